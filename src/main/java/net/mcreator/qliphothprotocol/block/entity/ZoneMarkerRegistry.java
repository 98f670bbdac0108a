/*
 * Registers the zone marker block, its BlockItem and its BlockEntityType under the same id during
 * Forge's RegisterEvent, then sets up networking and zone and shop configs on common setup. The
 * three registry callbacks share the static ZONE_MARKER_BLOCK field, so the item and type
 * callbacks only work after the block callback has assigned it. ZONE_MARKER_BE must be set before
 * any ZoneMarkerBlockEntity is built, because that constructor passes it to its superclass.
 */
package net.mcreator.qliphothprotocol.block.entity;

import net.mcreator.qliphothprotocol.block.ZoneMarkerBlock;
import net.mcreator.qliphothprotocol.network.AnchorNetworking;
import net.mcreator.qliphothprotocol.network.ZoneMarkerNetworking;
import net.mcreator.qliphothprotocol.shop.ShopNetworking;
import net.mcreator.qliphothprotocol.shop.ShopRegistry;
import net.mcreator.qliphothprotocol.zone.ZoneConfigs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Регистрация блока {@code qliphoth_protocol:zone_marker},
 * его BlockItem, BlockEntityType и сетевых пакетов.
 *
 * EventBusSubscriber на mod bus.
 */
@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZoneMarkerRegistry {

	/** Зарегистрированный блок — нужен BlockItem и BlockEntityType. */
	public static Block ZONE_MARKER_BLOCK;

	/** Тип BlockEntity — используется конструктором ZoneMarkerBlockEntity. */
	public static BlockEntityType<ZoneMarkerBlockEntity> ZONE_MARKER_BE;

	@SubscribeEvent
	public static void onRegister(RegisterEvent event) {
		// --- Блок ----------------------------------------------------------------------------
		event.register(ForgeRegistries.Keys.BLOCKS, helper -> {
			// The instance is kept in the static field so the item and block entity callbacks can
			// reference the same block object.
			ZONE_MARKER_BLOCK = new ZoneMarkerBlock();
			helper.register(new ResourceLocation("qliphoth_protocol", "zone_marker"), ZONE_MARKER_BLOCK);
		});

		// --- BlockItem -----------------------------------------------------------------------
		event.register(ForgeRegistries.Keys.ITEMS, helper -> {
			// If the block callback has not run yet, the field is still null and no item is
			// registered.
			if (ZONE_MARKER_BLOCK != null) {
				helper.register(new ResourceLocation("qliphoth_protocol", "zone_marker"),
					new BlockItem(ZONE_MARKER_BLOCK, new Item.Properties()));
			}
		});

		// --- BlockEntity type ----------------------------------------------------------------
		event.register(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, helper -> {
			// Same guard as for the item: without the block, neither the type nor ZONE_MARKER_BE
			// is created, and later ZoneMarkerBlockEntity construction would get a null type.
			if (ZONE_MARKER_BLOCK != null) {
				// The type is bound to this single block, and null is passed as the builder's
				// data-fixer type.
				ZONE_MARKER_BE = BlockEntityType.Builder
					.m_155273_(ZoneMarkerBlockEntity::new, ZONE_MARKER_BLOCK)
					.m_58966_(null);
				helper.register(new ResourceLocation("qliphoth_protocol", "zone_marker"), ZONE_MARKER_BE);
			}
		});
	}

	/** На common setup регистрируем сетевые пакеты и инициализируем конфиги зон и магазина. */
	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		// enqueueWork defers the five calls to a queued task run on the main thread, where they
		// execute in the order listed.
		event.enqueueWork(() -> {
			ZoneMarkerNetworking.register();
			ZoneConfigs.init();
			ShopNetworking.register();
			ShopRegistry.init();
			AnchorNetworking.register();
		});
	}
}
