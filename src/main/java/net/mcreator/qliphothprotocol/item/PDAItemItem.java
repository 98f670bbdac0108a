/*
 * A plain item whose m_7203_ defers to super and then runs PDAItemRightclickedProcedure.
 */
package net.mcreator.qliphothprotocol.item;

import net.mcreator.qliphothprotocol.procedures.PDAItemRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PDAItemItem extends Item {
	public PDAItemItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();
		// The procedure gets only the world, not the player or the stack, and super's holder is
		// returned unchanged whatever the procedure does.
		PDAItemRightclickedProcedure.execute(world);
		return ar;
	}
}
