/*
 * Gives a player one random bullet on every third hit with a weapon stack, provided their chest
 * and head items meet an armor condition. The hit count is kept on the weapon's own tag under
 * ammo_supply_count, so each weapon stack counts separately.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class ThumbMusketLivingEntityIsHitWithItemProcedure {
	public static void execute(Entity sourceentity, ItemStack itemstack) {
		if (sourceentity == null)
			return;
		double randomint = 0;
		// The two booleans are compared with ==, so this passes when the chest item has the
		// ammo_supply tag and the head item is not BORIS_GLASSES_HELMET, or when the chest lacks
		// the tag and that helmet is worn.
		if ((((sourceentity instanceof LivingEntity _plrCldCheck1 ? _plrCldCheck1.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:ammo_supply")))) == ((
				(sourceentity instanceof LivingEntity _plrCldCheck2 ? _plrCldCheck2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() != QliphothProtocolModItems.BORIS_GLASSES_HELMET.get())))) {
			// Every third hit hands out one random bullet
			if ((itemstack.m_41784_().m_128459_("ammo_supply_count")) >= 2) {
				{
					// The counter resets before the draw, whether or not the attacker is a Player
					// who can receive the bullet.
					double _setval = 0;
					itemstack.m_41784_().m_128347_("ammo_supply_count", _setval);
				}
				// A randomint of 3 picks the frost bullet, 2 the flame bullet, and anything else
				// the normal bullet.
				randomint = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
				if (randomint == 3) {
					if (sourceentity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(QliphothProtocolModItems.BULLET_FROST.get()).m_41777_();
						_setstack.m_41764_(1);
						// giveItemToPlayer adds the bullet to the inventory and drops it near the
						// player if it does not fit.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (randomint == 2) {
					if (sourceentity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(QliphothProtocolModItems.BULLET_FLAME.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else {
					if (sourceentity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(QliphothProtocolModItems.BULLET_NORMAL.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else {
				{
					double _setval = (itemstack.m_41784_().m_128459_("ammo_supply_count")) + 1;
					itemstack.m_41784_().m_128347_("ammo_supply_count", _setval);
				}
			}
		}
	}
}
