/*
 * Runs when the rifle is right-clicked, but only if it is not on cooldown. A player with the
 * player_fixer_ranged flag gets one of four swing setups written to the stack's tag, each with its
 * own cooldown length and geckoAnim string. A player without the flag only gets an italic message.
 * The two flame branches also take BULLET_FLAME from the inventory: 1 for the sneaking thrust and
 * 3 for the standing slashes.
 */
package net.mcreator.qliphothprotocol.procedures;


import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.item.EasternThumbRifleItem;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Picks one of four actions from two inputs: whether the sneak key is held and whether a BULLET_FLAME
 * is in the inventory. Every action writes East_Swing_Timer as 1 and a distinct East_Swing_Type
 * code.
 */
public class EasternThumbRifleRightClicked2Procedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a Player passes this guard, because the cooldown test needs a
		// Player. While the item is cooling down, nothing at all happens.
		if (!(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.m_36335_().m_41519_(itemstack.m_41720_()))) {
			// When the capability is missing, a fresh PlayerVariables supplies the flag, so it
			// reads whatever a new instance holds.
			if (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()).player_fixer_ranged) {
				// The sneak state is synced to the server; sneak is bound to left shift by default
				if (entity.m_6144_()) {
					// This only checks that the item is present, so one flame is enough to pick
					// this branch.
					if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(new ItemStack(QliphothProtocolModItems.BULLET_FLAME.get()))) {
						itemstack.m_41784_().m_128347_("East_Swing_Timer", 1);
						itemstack.m_41784_().m_128347_("East_Swing_Type", (1));
						// Cooldowns are counted in ticks, so this thrust locks the item for 75
						// ticks.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 75);
						if (itemstack.m_41720_() instanceof EasternThumbRifleItem) {
							itemstack.m_41784_().m_128359_("geckoAnim", ("animation.EasternThumb.ThrustPro"));
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(QliphothProtocolModItems.BULLET_FLAME.get());
							// Removes up to 1 item that matches BULLET_FLAME by item identity. The
							// crafting-grid container is passed too, so its slots are searched as
							// well as the main inventory.
							_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					} else {
						itemstack.m_41784_().m_128347_("East_Swing_Timer", 1);
						itemstack.m_41784_().m_128347_("East_Swing_Type", (3));
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 68);
						if (itemstack.m_41720_() instanceof EasternThumbRifleItem) {
							itemstack.m_41784_().m_128359_("geckoAnim", ("animation.EasternThumb.Thrust"));
						}
					}
				} else {
					// A single flame is enough here as well. The removal below takes up to 3, so a
					// player holding fewer loses all of them.
					if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(new ItemStack(QliphothProtocolModItems.BULLET_FLAME.get()))) {
						itemstack.m_41784_().m_128347_("East_Swing_Timer", 1);
						itemstack.m_41784_().m_128347_("East_Swing_Type", (2));
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 95);
						if (itemstack.m_41720_() instanceof EasternThumbRifleItem) {
							itemstack.m_41784_().m_128359_("geckoAnim", ("animation.EasternThumb.slashespro"));
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(QliphothProtocolModItems.BULLET_FLAME.get());
							_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 3, _player.f_36095_.m_39730_());
						}
					} else {
						itemstack.m_41784_().m_128347_("East_Swing_Timer", 1);
						itemstack.m_41784_().m_128347_("East_Swing_Type", (4));
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 75);
						if (itemstack.m_41720_() instanceof EasternThumbRifleItem) {
							itemstack.m_41784_().m_128359_("geckoAnim", ("animation.EasternThumb.slashes"));
						}
					}
				}
			} else {
				// The message is sent only on the server side and shown on the action bar, so it
				// appears once and not twice.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A7oI don't know how to use this...")), (true));
			}
		}
	}
}
