/*
 * Holds the block entity type register for the "qliphoth_protocol" namespace. The CRUMBLING_ARMOR
 * supplier runs only when the deferred register fires and reads
 * QliphothProtocolModBlocks.CRUMBLING_ARMOR.get(), so that block must be registered by then. The
 * resulting type ties CrumblingArmorTileEntity::new to that single block.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.block.entity.CrumblingArmorTileEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class QliphothProtocolModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "qliphoth_protocol");
	public static final RegistryObject<BlockEntityType<CrumblingArmorTileEntity>> CRUMBLING_ARMOR = REGISTRY.register("crumbling_armor",
			() -> BlockEntityType.Builder.m_155273_(CrumblingArmorTileEntity::new, QliphothProtocolModBlocks.CRUMBLING_ARMOR.get()).m_58966_(null));
}
