/*
 * Deals bleeding damage once every 20 values of the entity's f_19797_ counter and spawns particles
 * at its position on the server. Entity types tagged has_resistances take damage scaled by the
 * entity's stored resist_red value.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BleedingOnEffectActiveTickProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Any other count returns without effect. For example, counts 20 and 40 deal damage, but
        // 21 to 39 do not.
        if (entity.f_19797_ % 20 == 0) {
            // Tagged types take twice resist_red, so 1.5 gives 3 and a missing key reads 0 and
            // gives 0. Untagged types take a flat 2.
            if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
                entity.m_6469_(
                        new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)),
                        (float) (2 * entity.getPersistentData().m_128459_("resist_red")));
            } else {
                entity.m_6469_(
                        new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)),
                        2);
            }
            // Particles are spawned only through a ServerLevel; on any other level the damage
            // still applies but nothing is shown.
            if (world instanceof ServerLevel level)
                level.m_8767_(ParticleTypes.f_123798_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 2, 0.25, 0.75, 0.25, 0.5);
        }
    }
}
