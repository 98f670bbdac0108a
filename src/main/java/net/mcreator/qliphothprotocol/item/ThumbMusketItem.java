/*
 * GeckoLib-rendered sword on the same animation pattern as the Sunshower weapon, with 3f instead
 * of 4f as the Tier's second float. While the item is selected and world.m_5776_() holds, m_6883_
 * copies a non-empty "geckoAnim" tag string into animationprocedure and blanks it. The controller
 * predicate plays that name once and restores "empty". In place of a right-click hook, m_7579_
 * forwards the attacker and stack to ThumbMusketLivingEntityIsHitWithItemProcedure. The pending
 * name sits on the shared Item object, not on any single stack.
 */
package net.mcreator.qliphothprotocol.item;

import java.util.function.Consumer;

import net.mcreator.qliphothprotocol.item.model.ThumbMusketItemModel;
import net.mcreator.qliphothprotocol.procedures.ThumbMusketLivingEntityIsHitWithItemProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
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

public class ThumbMusketItem extends SwordItem implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Sentinel "empty" means no request; any other value is one animation name waiting for
	 * procedurePredicate.
	 */
	public String animationprocedure = "empty";

	public ThumbMusketItem() {
		// The Tier returns constants only; the 3 and -2.4f after it are SwordItem's damage and
		// speed arguments.
		super(new Tier() {
			public int m_6609_() {
				return 1000;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 3f;
			}

			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 2;
			}

			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 3, -2.4f, new Item.Properties());
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// Created together with the extension, so one GeoItemRenderer serves every render of
			// this item.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new ThumbMusketItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	private PlayState procedurePredicate(AnimationState<ThumbMusketItem> event) {
		// The field is either the sentinel or a non-empty name, because m_6883_ never copies an
		// empty string.
		if (!this.animationprocedure.equals("empty")) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// Cleared straight after setAnimation so the same name is not applied again on the
			// next predicate call.
			this.animationprocedure = "empty";
		}
		// Returned whether or not a name was pending, which lets a running animation finish.
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A 0-tick transition, so a requested animation replaces the current one without blending.
		data.add(new AnimationController<>(this, "procedureController", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The parent's boolean is captured first and returned unchanged. The procedure receives
		// the attacker and the stack, not the entity that was hit.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		ThumbMusketLivingEntityIsHitWithItemProcedure.execute(sourceentity, itemstack);
		return retval;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// The animation a procedure asked for through the stack's "geckoAnim" entry plays on the client
		if (world.m_5776_() && selected && !itemstack.m_41784_().m_128461_("geckoAnim").isEmpty()) {
			this.animationprocedure = itemstack.m_41784_().m_128461_("geckoAnim");
			// Emptied after copying so one request is not picked up again on later ticks.
			itemstack.m_41784_().m_128359_("geckoAnim", "");
		}
	}
}
