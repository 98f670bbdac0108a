/*
 * A single-count EPIC item with food properties that plays the DRINK animation and returns 64 from
 * its duration-style override. A client-only override always returns true. When use finishes, the
 * base finishing logic runs first and its resulting stack is kept, then CoreRebirthWipeProcedure
 * acts on the consuming entity in that world. The tooltip adds three translation-keyed lines.
 */
package net.mcreator.qliphothprotocol.item;

import java.util.List;

import net.mcreator.qliphothprotocol.procedures.CoreRebirthWipeProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class UnrefinedCogitoItem extends Item {
	public UnrefinedCogitoItem() {
		// The food builder gets only zero values plus two argument-less calls. The real effect of
		// using this item comes from the override at the end of the class.
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC).m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0f).m_38765_().m_38767_()));
	}

	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	public int m_8105_(ItemStack itemstack) {
		// A fixed 64 for every stack, whatever its contents.
		return 64;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.qliphoth_protocol.unrefined_cogito.description_0"));
		list.add(Component.m_237115_("item.qliphoth_protocol.unrefined_cogito.description_1"));
		list.add(Component.m_237115_("item.qliphoth_protocol.unrefined_cogito.description_2"));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// super runs first, so the base handling of the stack is complete before the procedure
		// acts on the entity. The value returned to the caller is super's stack.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		CoreRebirthWipeProcedure.execute(world, entity);
		return retval;
	}
}
