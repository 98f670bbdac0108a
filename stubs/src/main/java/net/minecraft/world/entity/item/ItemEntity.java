// Stand-in for Minecraft's ItemEntity: a dropped stack, picked up by a player who comes within a block once its
// pickup delay is over.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack stack;
	private int pickupDelay;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.stack = stack;
	}

	/** getItem */
	public ItemStack m_32055_() {
		return stack;
	}

	/** setPickUpDelay */
	public void m_32010_(int ticks) {
		pickupDelay = ticks;
	}

	/** setUnlimitedLifetime */
	public void m_149678_() {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (pickupDelay > 0) {
			pickupDelay--;
			return;
		}
		for (Player player : m_9236_().m_6907_())
			if (player.m_20238_(m_20182_()) <= 2.25 && player.m_150109_().m_36054_(stack)) {
				m_146870_();
				return;
			}
	}
}
