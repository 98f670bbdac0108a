// Stand-in for the Curios mod's inventory: a player's curio slots (the slot types that data/*/curios/entities/*.json
// give players), attached as a capability. Each tick the items worn are ticked as Curios does (inventoryTick, then
// curioTick), the attribute modifiers in their "CurioAttributeModifiers" NBT for that slot are applied to the wearer,
// and the client's copy of the player is given the same curios.
package top.theillusivec4.curios.common;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosInventory implements ICuriosItemHandler, ICapabilityProvider {
	public static final Capability<ICuriosItemHandler> INVENTORY = CapabilityManager.get(new CapabilityToken<>() {
	});
	private static List<String> playerSlots;
	private final LivingEntity wearer;
	private final List<String> identifiers;
	private final ItemStackHandler stacks;
	private final Map<Integer, List<AttributeModifier>> applied = new HashMap<>();
	private final LazyOptional<ICuriosItemHandler> optional = LazyOptional.of(() -> this);

	private CuriosInventory(LivingEntity wearer, List<String> identifiers) {
		this.wearer = wearer;
		this.identifiers = identifiers;
		this.stacks = new ItemStackHandler(identifiers.size());
	}

	public static LazyOptional<ICuriosItemHandler> of(LivingEntity entity) {
		return entity.getCapability(INVENTORY);
	}

	@Override
	public IItemHandlerModifiable getEquippedCurios() {
		return stacks;
	}

	@Override
	public List<String> getSlotIdentifiers() {
		return identifiers;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return cap == INVENTORY ? optional.cast() : LazyOptional.empty();
	}

	/** Puts the stack in the first empty slot whose type (data/curios/tags/items/<type>.json) takes it; false if none does. */
	public boolean equip(ItemStack stack) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		for (int i = 0; i < identifiers.size(); i++) {
			String type = identifiers.get(i);
			boolean fits = TagKey.m_203882_(Registries.ITEM, new ResourceLocation("curios", type)).contains(id)
					|| TagKey.m_203882_(Registries.ITEM, new ResourceLocation("curios", "curio")).contains(id);
			if (fits && stacks.getStackInSlot(i).m_41619_()
					&& (!(stack.m_41720_() instanceof ICurioItem curio) || curio.canEquip(new SlotContext(type, wearer, i, false, true), stack))) {
				stacks.setStackInSlot(i, stack);
				return true;
			}
		}
		return false;
	}

	@SubscribeEvent
	public static void attach(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof Player player)
			event.addCapability(new ResourceLocation("curios", "inventory"), new CuriosInventory(player, slotsForPlayers()));
	}

	@SubscribeEvent
	public static void tick(LivingEvent.LivingTickEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.m_9236_().m_5776_())
			return;
		of(entity).ifPresent(handler -> ((CuriosInventory) handler).tickWorn());
	}

	private void tickWorn() {
		for (int i = 0; i < identifiers.size(); i++) {
			ItemStack stack = stacks.getStackInSlot(i);
			if (!stack.m_41619_()) {
				stack.m_41720_().m_6883_(stack, wearer.m_9236_(), wearer, -1, false);
				if (stack.m_41720_() instanceof ICurioItem curio)
					curio.curioTick(new SlotContext(identifiers.get(i), wearer, i, false, true), stack);
			}
			applyModifiers(i, stack);
		}
		// Curios sends worn curios to clients in network packets, but this copies them straight
		// into the local client player, which exists only when client and server run in one
		// process.
		if (wearer instanceof ServerPlayer serverPlayer && serverPlayer.f_8906_ != null && Minecraft.m_91087_().f_91074_ != null)
			of(Minecraft.m_91087_().f_91074_).ifPresent(client -> {
				for (int i = 0; i < identifiers.size(); i++)
					client.getEquippedCurios().setStackInSlot(i, stacks.getStackInSlot(i).m_41777_());
			});
	}

	private void applyModifiers(int slot, ItemStack stack) {
		List<AttributeModifier> wanted = new ArrayList<>();
		Map<AttributeModifier, Attribute> attributes = new HashMap<>();
		CompoundTag tag = stack.m_41783_();
		if (tag != null) {
			ListTag list = tag.m_128437_("CurioAttributeModifiers", Tag.TAG_COMPOUND);
			for (int i = 0; i < list.size(); i++) {
				CompoundTag entry = list.m_128728_(i);
				if (!entry.m_128461_("Slot").equals(identifiers.get(slot)))
					continue;
				Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(entry.m_128461_("AttributeName")));
				if (attribute == null)
					continue;
				String name = entry.m_128461_("Name");
				AttributeModifier modifier = new AttributeModifier(UUID.nameUUIDFromBytes((identifiers.get(slot) + slot + name).getBytes(StandardCharsets.UTF_8)), name,
						entry.m_128459_("Amount"), AttributeModifier.Operation.values()[entry.m_128451_("Operation")]);
				wanted.add(modifier);
				attributes.put(modifier, attribute);
			}
		}
		List<AttributeModifier> old = applied.getOrDefault(slot, List.of());
		for (AttributeModifier modifier : old)
			for (AttributeInstance instance : instancesOf(modifier))
				instance.m_22130_(modifier);
		for (AttributeModifier modifier : wanted) {
			AttributeInstance instance = wearer.m_21051_(attributes.get(modifier));
			if (instance != null)
				instance.m_22125_(modifier);
		}
		applied.put(slot, wanted);
	}

	private List<AttributeInstance> instancesOf(AttributeModifier modifier) {
		List<AttributeInstance> found = new ArrayList<>();
		for (Attribute attribute : ForgeRegistries.ATTRIBUTES.getValues()) {
			AttributeInstance instance = wearer.m_21051_(attribute);
			if (instance != null && instance.m_22111_(modifier.m_22209_()) != null)
				found.add(instance);
		}
		return found;
	}

	/** The slot types data/<namespace>/curios/entities/*.json give "player", in the order first named. */
	private static synchronized List<String> slotsForPlayers() {
		if (playerSlots != null)
			return playerSlots;
		Set<String> slots = new LinkedHashSet<>();
		try {
			// Curios reads these JSON files from data packs on each reload, but this scans only
			// class-path folders, skips jars, and keeps its first result for as long as the class
			// stays loaded.
			Enumeration<URL> roots = CuriosInventory.class.getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if (!root.getProtocol().equals("file"))
					continue;
				try (Stream<Path> files = Files.walk(Path.of(root.toURI()))) {
					for (Path file : files.filter(f -> f.toString().replace('\\', '/').matches(".*/curios/entities/[^/]+\\.json")).sorted().toList()) {
						try (InputStream in = Files.newInputStream(file)) {
							JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
							boolean forPlayers = false;
							for (JsonElement e : json.getAsJsonArray("entities"))
								forPlayers |= e.getAsString().equals("player") || e.getAsString().equals("minecraft:player");
							if (forPlayers)
								for (JsonElement e : json.getAsJsonArray("slots"))
									slots.add(e.getAsString());
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read the curio slots", e);
		}
		playerSlots = List.copyOf(slots);
		return playerSlots;
	}
}
