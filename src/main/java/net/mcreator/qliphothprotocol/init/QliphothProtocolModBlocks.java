/*
 * Declares the mod's blocks in a Forge deferred register. Each static entry pairs a registry path
 * with a supplier that builds the block, and the blocks are only constructed once the register is
 * attached to the mod event bus and the block registry event fires.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.block.ChiseledCogitoBlock;
import net.mcreator.qliphothprotocol.block.CogitoBricksBlock;
import net.mcreator.qliphothprotocol.block.CogitoCrackedBricksBlock;
import net.mcreator.qliphothprotocol.block.CrumblingArmorBlock;
import net.mcreator.qliphothprotocol.block.LCorpTerminalBlock;
import net.mcreator.qliphothprotocol.block.UnstableCogitoBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class QliphothProtocolModBlocks {
	/**
	 * All entries land under the "qliphoth_protocol" namespace, so each path below must be unique
	 * within it and becomes the second half of the id, e.g. qliphoth_protocol:crumbling_armor.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"qliphoth_protocol");
	public static final RegistryObject<Block> CRUMBLING_ARMOR = REGISTRY.register("crumbling_armor",
			() -> new CrumblingArmorBlock());
	public static final RegistryObject<Block> COGITO_BRICKS = REGISTRY.register("cogito_bricks",
			() -> new CogitoBricksBlock());
	public static final RegistryObject<Block> COGITO_CRACKED_BRICKS = REGISTRY.register("cogito_cracked_bricks",
			() -> new CogitoCrackedBricksBlock());
	public static final RegistryObject<Block> UNSTABLE_COGITO = REGISTRY.register("unstable_cogito",
			() -> new UnstableCogitoBlock());
	public static final RegistryObject<Block> CHISELED_COGITO = REGISTRY.register("chiseled_cogito",
			() -> new ChiseledCogitoBlock());
	public static final RegistryObject<Block> L_CORP_TERMINAL = REGISTRY.register("l_corp_terminal",
			() -> new LCorpTerminalBlock());
}
