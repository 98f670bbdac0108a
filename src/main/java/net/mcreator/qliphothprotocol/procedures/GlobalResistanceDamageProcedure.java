/*
 * Rescales damage on LivingHurtEvent by a damage type, which it takes from item tags on the
 * attacker's main-hand stack, and by resistance multipliers kept in the target's persistent data.
 * The Forge subscriber passes the hurt entity, the source's causing entity and the original
 * amount. The overload without an event runs the same checks but changes nothing, because every
 * write goes through the event. Each branch computes from the original amount, so if a held item
 * carries several damage tags, the last matching branch's setAmount wins.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GlobalResistanceDamageProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// When the damage source yields no causing entity, the null check below returns and
			// the amount stays as it was.
			execute(event, event.getEntity(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	public static void execute(Entity entity, Entity sourceentity, double amount) {
		execute(null, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity, double amount) {
		if (entity == null || sourceentity == null)
			return;
		// A non-living source contributes the empty stack, which has no tags, so no branch
		// matches. Example: 10 red damage against resist_red 0.5 becomes 5.
		if ((sourceentity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:red_damage"))) && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
			if (event instanceof LivingHurtEvent _hurtEvent) {
				_hurtEvent.setAmount((float) (amount * entity.getPersistentData().m_128459_("resist_red")));
			}
		}
		if ((sourceentity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:white_damage"))) && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
			if (event instanceof LivingHurtEvent _hurtEvent) {
				_hurtEvent.setAmount((float) (amount * entity.getPersistentData().m_128459_("resist_white")));
			}
		}
		if ((sourceentity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:black_damage"))) && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
			if (event instanceof LivingHurtEvent _hurtEvent) {
				// Black damage is doubled before the resistance applies, so 10 damage against
				// resist_black 0.5 stays at 10.
				_hurtEvent.setAmount((float) (amount * 2 * entity.getPersistentData().m_128459_("resist_black")));
			}
		}
		// Pale damage scales with the target's maximum health, but never drops below the base amount
		if ((sourceentity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:pale_damage"))) && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
			// The factor is maximum health divided by 100, and -1 for a non-living target.
			// Example: max health 200, amount 10 and resist_pale 1 give 20, which exceeds 10 and
			// is applied; max health 50 gives 5, so the amount stays 10.
			if ((entity instanceof LivingEntity _livingEntity7 ? _livingEntity7.m_21233_() : -1) / 100 * amount * entity.getPersistentData().m_128459_("resist_pale") > amount) {
				if (event instanceof LivingHurtEvent _hurtEvent) {
					_hurtEvent.setAmount((float) ((entity instanceof LivingEntity _livingEntity8 ? _livingEntity8.m_21233_() : -1) / 100 * amount * entity.getPersistentData().m_128459_("resist_pale")));
				}
			} else {
				if (event instanceof LivingHurtEvent _hurtEvent) {
					_hurtEvent.setAmount((float) (amount));
				}
			}
		}
		// Players whose type lacks the has_resistances tag keep the original damage. Other
		// untagged targets get the pale and black rules below, without any resistance multiplier.
		if (!(entity instanceof Player)) {
			if ((sourceentity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:pale_damage"))) && !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
				// Example: max health 300 and amount 6 give 18, which is applied. At a max health
				// of 100 or less the product never exceeds the amount, so the base amount is kept.
				if ((entity instanceof LivingEntity _livingEntity17 ? _livingEntity17.m_21233_() : -1) / 100 * amount > amount) {
					if (event instanceof LivingHurtEvent _hurtEvent) {
						_hurtEvent.setAmount((float) ((entity instanceof LivingEntity _livingEntity18 ? _livingEntity18.m_21233_() : -1) / 100 * amount));
					}
				} else {
					if (event instanceof LivingHurtEvent _hurtEvent) {
						_hurtEvent.setAmount((float) (amount));
					}
				}
			}
			if ((sourceentity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:black_damage"))) && !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
				if (event instanceof LivingHurtEvent _hurtEvent) {
					// Untagged non-player targets take double black damage; for example, 7 becomes
					// 14.
					_hurtEvent.setAmount((float) (amount * 2));
				}
			}
		}
	}
}
