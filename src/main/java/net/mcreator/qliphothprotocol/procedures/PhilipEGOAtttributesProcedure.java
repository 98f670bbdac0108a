/*
 * Adds two chestplate effects to damage events, each gated on a chest item tag and the player's
 * EGO_Active flag. A player victim wearing a plumed_escutcheon item ignites the attacker. A player
 * attacker wearing a flaring_brand item ignites the target and, if the target is already burning,
 * deals 2 more damage. That extra hit re-enters this handler, so a persistent-data lock on the
 * target stops it chaining.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PhilipEGOAtttributesProcedure {
	@SubscribeEvent
	public static void entityTakesDamage(LivingDamageEvent event) {
		if (event != null && event.getEntity() != null) {
			// The damage source's entity becomes sourceentity; damage with no source entity
			// arrives as null and the private execute returns early.
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double order_count = 0;
		if (entity instanceof Player) {
            if ((((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:plumed_escutcheon"))))
					&& (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active)) {
				sourceentity.m_20254_(8);
			}
        }
		if (sourceentity instanceof Player) {
            if ((((sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:flaring_brand"))))
					&& (sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active)) {
				// Fire ticks of at least 1 mean the target is already burning, so the bonus only
				// hits targets lit earlier, for example by a previous flaring_brand hit.
				if (!entity.getPersistentData().m_128471_("volatile_lock") && entity.m_20094_() >= 1) {
					entity.getPersistentData().m_128379_("volatile_lock", true);
					// Clearing the invulnerability timer lets the 2-point hit land right after the
					// triggering one instead of being absorbed.
					entity.f_19802_ = 0;
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), sourceentity), 2);
					entity.getPersistentData().m_128379_("volatile_lock", false);
				}
				// Ignition happens on each such hit, whether or not the target was burning,
				// including the nested hit made while the lock is set.
				entity.m_20254_(8);
			}
        }
	}
}
