package net.mcreator.qliphothprotocol.procedures;


import net.mcreator.qliphothprotocol.item.MiddleChainsItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MiddleChainsRightclickedProcedure {
	/**
	 * Reads the sneak state, which the server has as well as the client.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The sneak state is synced to the server; sneak is bound to left shift by default
		if (entity.m_6144_()) {
			if (itemstack.m_41720_() instanceof MiddleChainsItem) {
				itemstack.m_41784_().m_128359_("geckoAnim", "animation.middlechains.uppunch");
			}
			// Both NBT values are written even when the stack is not a MiddleChainsItem; only the
			// animation tag is gated. punch_type is 2 for the shift attack and 1 for the plain
			// punch.
			itemstack.m_41784_().m_128347_("punch_timer", 1);
			itemstack.m_41784_().m_128347_("punch_type", 2);
			// The shift attack's cooldown is 150, against 45 for the plain punch, in the units the
			// cooldown tracker takes.
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 150);
		} else {
			if (itemstack.m_41720_() instanceof MiddleChainsItem) {
				itemstack.m_41784_().m_128359_("geckoAnim", "animation.middlechains.punchone");
			}
			itemstack.m_41784_().m_128347_("punch_timer", 1);
			itemstack.m_41784_().m_128347_("punch_type", 1);
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 45);
		}
	}
}
