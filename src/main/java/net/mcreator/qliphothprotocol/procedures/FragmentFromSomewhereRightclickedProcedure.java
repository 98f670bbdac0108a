/*
 * Starts the slam ability on right-click. When the item is off cooldown and the entity has more
 * than 20 sanity, it deducts 20 and puts the item on a 350-tick cooldown. It then sets
 * echo_slam_timer to 1 so the inventory tick procedure begins counting, requests the echo
 * animation and briefly slows the user.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.item.FragmentFromSomewhereItem;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FragmentFromSomewhereRightclickedProcedure {

	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only players have cooldowns here; any other entity always counts as off cooldown.
		if (!(entity instanceof Player _plcheck6 ? _plcheck6.getCooldowns().isOnCooldown(itemstack.getItem()) : false)) {
			// The cost is taken only when the use goes ahead. For example, 15 stays 15 and the
			// message shows.
			if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp - 20 <= 0) {
				// Exactly 20 sanity is refused too, since 20 - 20 = 0. The message goes to the
				// action bar and is sent only from the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A7c\u00A7l\u00A7oInsufficient Sanity"), (true));
			} else {
				{
					double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp - 20;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 350);
				// The value 1 matters because the tick procedure only advances a positive counter
				// and fires when it reaches 27.
				itemstack.getOrCreateTag().putDouble("echo_slam_timer", 1);
				if (itemstack.getItem() instanceof FragmentFromSomewhereItem) {
					itemstack.getOrCreateTag().putString("geckoAnim", "animation.fragment.echo");
				}
				// The slowness lasts 30 ticks at amplifier 1, a shorter hold than the 350-tick
				// cooldown.
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 30, 1, false, false));
			}
		}
	}
}
