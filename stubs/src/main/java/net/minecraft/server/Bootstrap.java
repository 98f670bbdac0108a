// Stand-in for Minecraft's Bootstrap: registers the game's own content the mod uses, and the damage types the data
// packs on the class path define (data/<namespace>/damage_type/<path>.json).
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Bootstrap {
	private static boolean done;

	/** bootStrap */
	public static synchronized void m_135870_() {
		if (done)
			return;
		done = true;
		// Only the entries listed here exist; Minecraft's bootstrap registers every vanilla block,
		// item, entity type, sound, effect and attribute.
		ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("apple"), Items.f_42410_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("bread"), Items.f_42406_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("cooked_beef"), Items.f_42580_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("cookie"), Items.f_42572_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("golden_apple"), Items.f_42436_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("potion"), Items.f_42589_);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.f_20532_);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("item"), EntityType.f_20461_);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("lightning_bolt"), EntityType.f_20465_);
		DefaultAttributes.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
		for (String sound : new String[] { "ambient.underwater.enter", "ambient.underwater.exit", "block.slime_block.break", "item.armor.equip_generic", "ui.button.click" })
			ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(sound), net.minecraft.sounds.SoundEvent.m_262824_(new ResourceLocation(sound)));
		effect("speed", MobEffects.f_19596_);
		effect("slowness", MobEffects.f_19597_);
		effect("strength", MobEffects.f_19600_);
		effect("jump_boost", MobEffects.f_19603_);
		effect("regeneration", MobEffects.f_19605_);
		effect("resistance", MobEffects.f_19606_);
		effect("fire_resistance", MobEffects.f_19607_);
		effect("blindness", MobEffects.f_19610_);
		effect("weakness", MobEffects.f_19613_);
		effect("health_boost", MobEffects.f_19616_);
		effect("saturation", MobEffects.f_19618_);
		effect("glowing", MobEffects.f_19619_);
		effect("darkness", MobEffects.f_216964_);
		attribute("generic.max_health", Attributes.f_22276_);
		attribute("generic.follow_range", Attributes.f_22277_);
		attribute("generic.knockback_resistance", Attributes.f_22278_);
		attribute("generic.movement_speed", Attributes.f_22279_);
		attribute("generic.attack_damage", Attributes.f_22281_);
		attribute("generic.attack_speed", Attributes.f_22283_);
		attribute("generic.armor", Attributes.f_22284_);
		attribute("generic.armor_toughness", Attributes.f_22285_);
		attribute("generic.luck", Attributes.f_22286_);
		ForgeRegistry<DamageType> damageTypes = new ForgeRegistry<>(Registries.f_268580_);
		for (String vanilla : new String[] { "generic", "magic", "mob_attack", "player_attack", "on_fire", "fall", "out_of_world", "arrow", "generic_kill", "lightning_bolt" })
			damageTypes.register(new ResourceLocation(vanilla), new DamageType(vanilla, 0.1F));
		loadDamageTypes(damageTypes);
		RegistryAccess.INSTANCE.add(Registries.f_268580_, damageTypes);
	}

	private static void effect(String name, MobEffect effect) {
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), effect);
	}

	private static void attribute(String name, Attribute attribute) {
		ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(name), attribute);
	}

	private static void loadDamageTypes(ForgeRegistry<DamageType> registry) {
		try {
			Enumeration<URL> roots = Bootstrap.class.getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				// Resources inside jar files are skipped; Minecraft also reads data packs packed
				// in jars.
				if (!root.getProtocol().equals("file"))
					continue;
				File[] namespaces = new File(root.toURI()).listFiles(File::isDirectory);
				for (File namespace : namespaces == null ? new File[0] : namespaces) {
					Path dir = namespace.toPath().resolve("damage_type");
					if (!Files.isDirectory(dir))
						continue;
					try (Stream<Path> files = Files.list(dir)) {
						for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
							try (Reader in = Files.newBufferedReader(file)) {
								JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
								String name = file.getFileName().toString().replace(".json", "");
								// Only message_id and exhaustion are read; Minecraft's codec also
								// requires scaling and reads the optional effects and
								// death_message_type.
								registry.register(new ResourceLocation(namespace.getName(), name),
										new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
							}
						}
					}
				}
			}
		} catch (IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("cannot read the damage types", e);
		}
	}
}
