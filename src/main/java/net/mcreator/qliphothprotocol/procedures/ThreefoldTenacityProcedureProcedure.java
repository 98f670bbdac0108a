/*
 * Grants a player a short mob effect on every third damaging hit they deal while wearing a chest
 * item tagged qliphoth_protocol:threefold_tenacity. The event handler passes the damage source's
 * m_7639_ entity to execute, which counts qualifying hits in that entity's persistent data under
 * order_count.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ThreefoldTenacityProcedureProcedure {
	@SubscribeEvent
	public static void entityTakesDamage(LivingDamageEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource().m_7639_());
		}
	}

	/**
	 * Entry point for callers without an event; it passes a null event, which the private overload
	 * never reads.
	 */
	public static void execute(Entity sourceentity) {
		execute(null, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Every third hit while wearing the chestpiece grants a short effect
		if (sourceentity instanceof Player && (sourceentity instanceof LivingEntity _plrCldCheck1 ? _plrCldCheck1.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:threefold_tenacity")))) {
			// The counter runs 0, 1, 2: the first two qualifying hits only increment it, and the
			// third applies f_19600_ for 40 ticks at amplifier 0 and resets it to 0. It lives on
			// the player, so it carries over when swapping between tagged chestpieces.
			if ((sourceentity.getPersistentData().m_128459_("order_count")) >= 2) {
				if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 0, false, true));
				sourceentity.getPersistentData().m_128347_("order_count", 0);
			} else {
				sourceentity.getPersistentData().m_128347_("order_count", (sourceentity.getPersistentData().m_128459_("order_count")) + 1);
			}
		}
	}
}
