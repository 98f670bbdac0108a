// Stand-in for Forge's ForgeRegistries: the registries mods register into, in the order their RegisterEvents are
// posted (blocks, then items, then the rest).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
	public static final IForgeRegistry<Block> BLOCKS = make(Registries.BLOCK);
	public static final IForgeRegistry<Item> ITEMS = make(Registries.ITEM);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make(key("sound_event"));
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make(key("mob_effect"));
	public static final IForgeRegistry<Attribute> ATTRIBUTES = make(key("attribute"));
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make(Registries.f_256939_);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make(key("particle_type"));
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make(key("block_entity_type"));
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make(key("menu"));
	/**
	 * Forge has no such field: creative tabs go through the game's own registry by its key.
	 */
	static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = (ForgeRegistry<CreativeModeTab>) make(Registries.f_279569_);

	/**
	 * Forge's Keys has a key for every registry; this stub has only these three.
	 */
	public static class Keys {
		public static final ResourceKey<Registry<Block>> BLOCKS = Registries.BLOCK;
		public static final ResourceKey<Registry<Item>> ITEMS = Registries.ITEM;
		public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = ((ForgeRegistry<BlockEntityType<?>>) ForgeRegistries.BLOCK_ENTITY_TYPES)
				.getRegistryKey();
	}

	private static <T> ResourceKey<Registry<T>> key(String name) {
		return ResourceKey.m_135788_(new ResourceLocation(name));
	}

	/**
	 * Each registry is also put into RegistryAccess.INSTANCE, so the game's lookups reach this
	 * same map rather than a registry Forge wraps.
	 */
	private static <T> IForgeRegistry<T> make(ResourceKey<Registry<T>> key) {
		ForgeRegistry<T> registry = new ForgeRegistry<>(key);
		ALL.add(registry);
		RegistryAccess.INSTANCE.add(key, registry);
		return registry;
	}

	/** Every registry, in the order RegisterEvent is posted for them. */
	public static List<ForgeRegistry<?>> all() {
		return ALL;
	}

	@SuppressWarnings("unchecked")
	static <T> ForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
		for (ForgeRegistry<?> registry : ALL)
			if ((Object) registry.getRegistryKey() == key)
				return (ForgeRegistry<T>) registry;
		throw new IllegalArgumentException("No registry " + key);
	}
}
