/*
 * The block entity behind each placed crumbling armour block, giving GeckoLib an animation cache
 * for each position. Like the item form, it registers no animation controllers.
 */
package net.mcreator.qliphothprotocol.block.entity;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CrumblingArmorTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public CrumblingArmorTileEntity(BlockPos pos, BlockState state) {
		// Each instance reads its type from the mod's CRUMBLING_ARMOR block entity registry entry.
		super(QliphothProtocolModBlockEntities.CRUMBLING_ARMOR.get(), pos, state);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
