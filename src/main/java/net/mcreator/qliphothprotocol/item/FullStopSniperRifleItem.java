/*
 * A GeckoLib-rendered item whose one animation controller plays animation names handed over
 * through the item stack. When m_6883_ runs with world.m_5776_() true and the stack selected, a
 * non-empty "geckoAnim" string is moved into animationprocedure and the entry is blanked. The
 * controller predicate then starts that animation once and resets the field to "empty". The
 * pending name sits on the Item object, not on a stack, so all stacks of this item share it.
 */
package net.mcreator.qliphothprotocol.item;

import java.util.List;
import java.util.function.Consumer;

import net.mcreator.qliphothprotocol.item.model.FullStopSniperRifleItemModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FullStopSniperRifleItem extends Item implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * The string "empty" means nothing is queued, so a geckoAnim value of exactly "empty" is
	 * copied in but never played.
	 */
	public String animationprocedure = "empty";

	public FullStopSniperRifleItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// Created once per extension object; every getCustomRenderer call hands back this same
			// instance.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new FullStopSniperRifleItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	/** Its description line, under the name: the rifle's tooltip lines are added below these two. */
	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.qliphoth_protocol.full_stop_sniper_rifle.description_0"));
	}

	private PlayState procedurePredicate(AnimationState<FullStopSniperRifleItem> event) {
		if (!this.animationprocedure.equals("empty")) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// Clearing the field means each queued name reaches setAnimation in only one predicate
			// call.
			this.animationprocedure = "empty";
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition time of 0 makes a newly set animation take over with no blend ticks.
		data.add(new AnimationController<>(this, "procedureController", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// The animation a procedure asked for through the stack's "geckoAnim" entry plays on the client
		if (world.m_5776_() && selected && !itemstack.m_41784_().m_128461_("geckoAnim").isEmpty()) {
			this.animationprocedure = itemstack.m_41784_().m_128461_("geckoAnim");
			// Blanking the entry consumes the request: if it held "fire", the next tick reads an
			// empty string and skips, until something writes the entry again.
			itemstack.m_41784_().m_128359_("geckoAnim", "");
		}
	}
}
