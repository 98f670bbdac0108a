// The stand-in host: boots the loader with the mod, starts the integrated server, and logs the player in on both
// sides (an operator, as the owner of a single-player world with cheats on). Its methods are the host's part of each
// launcher action, each a call or two into the game, as the game's own input handling would make them.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import top.theillusivec4.curios.common.CuriosInventory;

public final class Host {
	public static final String PLAYER_NAME = "Dev";
	public static MinecraftServer server;
	public static ServerPlayer player;

	private Host() {
	}

	/** Boots once per process: the game's static state (buses, registries, channels) cannot be made twice. */
	public static synchronized void boot() {
		if (server != null)
			return;
		try {
			Loader.load();
		} catch (Exception e) {
			throw new IllegalStateException("the mod failed to load", e);
		}
		server = new MinecraftServer();
		ServerLifecycleHooks.setCurrentServer(server);
		player = join(new ServerPlayer(server, server.m_129783_(), PLAYER_NAME));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		player.syncToClient();
	}

	/** A server player enters its level, with its connection, and the client makes its own copy. */
	private static ServerPlayer join(ServerPlayer joining) {
		Connection connection = new Connection(joining);
		joining.f_8906_ = new ServerGamePacketListenerImpl(connection, joining);
		server.m_6846_().m_11314_().add(joining);
		joining.m_9236_().m_7967_(joining);

		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = new ClientLevel(joining.m_9236_().m_46472_());
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, PLAYER_NAME, joining.getPermissionLevel());
		minecraft.f_91073_.m_7967_(minecraft.f_91074_);
		minecraft.setConnection(connection);
		ClientCommandHandler.mergeServerCommands();
		return joining;
	}

	/** A game tick: the server's, then the client's. */
	public static void tick() {
		server.tick();
		Minecraft.m_91087_().tick();
	}

	/** A command typed by the player, sent as the chat screen sends it: the client's own commands first, then the server's. */
	public static void command(String line) {
		Minecraft.m_91087_().f_91074_.f_108617_.m_246623_(line.startsWith("/") ? line.substring(1) : line);
	}

	private static <T> T lookup(net.minecraftforge.registries.IForgeRegistry<T> registry, String id, String what) {
		T value = registry.getValue(new ResourceLocation(id));
		if (value == null)
			throw new IllegalArgumentException("Unknown " + what + ": " + id);
		return value;
	}

	/** give: the stack goes into the inventory, as /give puts it. */
	public static void give(String item, int count) {
		player.m_150109_().m_36054_(new ItemStack(lookup(ForgeRegistries.ITEMS, item, "item"), count));
		player.syncToClient();
	}

	/** Puts a new stack of the item in the hand. */
	public static void hold(String item) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(lookup(ForgeRegistries.ITEMS, item, "item")));
		player.syncToClient();
	}

	/**
	 * use: a right-click with the held item, first on the client and then on the server, as the game sends it; an item
	 * on cooldown is not used. An item used over time is held until it finishes.
	 */
	public static void use() {
		Minecraft minecraft = Minecraft.m_91087_();
		for (Player side : List.of(minecraft.f_91074_, player)) {
			ItemStack stack = side.m_21120_(InteractionHand.MAIN_HAND);
			if (stack.m_41619_() || side.m_36335_().m_41519_(stack.m_41720_()))
				continue;
			InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(side.m_9236_(), side, InteractionHand.MAIN_HAND);
			if (result.m_19095_() != stack)
				side.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
		}
		for (int guard = 0; player.m_6117_() && guard < 72000; guard++)
			tick();
		player.syncToClient();
	}

	/** wear: a new stack of the item in its armour slot, or else in a curio slot that takes it. */
	public static void wear(String id) {
		ItemStack stack = new ItemStack(lookup(ForgeRegistries.ITEMS, id, "item"));
		if (stack.m_41720_() instanceof ArmorItem armor)
			player.m_8061_(armor.m_40402_(), stack);
		else if (!CuriosInventory.of(player).map(curios -> ((CuriosInventory) curios).equip(stack)).orElse(false))
			throw new IllegalArgumentException("Nowhere to wear " + id);
		player.syncToClient();
	}

	/** The entity of the type nearest the player, or an error. */
	public static Entity nearest(String type) {
		EntityType<?> entityType = lookup(ForgeRegistries.ENTITY_TYPES, type, "entity type");
		return player.m_9236_().allEntities().stream().filter(e -> e.m_6095_() == entityType && e.m_6084_())
				.min(Comparator.comparingDouble(e -> e.m_20238_(player.m_20182_()))).orElseThrow(() -> new IllegalArgumentException("No " + type + " nearby"));
	}

	/** spawn: as /summon does, two blocks east of the player unless a place is given. */
	public static Entity spawn(String type, Vec3 at) {
		EntityType<?> entityType = lookup(ForgeRegistries.ENTITY_TYPES, type, "entity type");
		Vec3 pos = at != null ? at : player.m_20182_().m_82520_(2, 0, 0);
		Entity entity = entityType.m_262496_((ServerLevel) player.m_9236_(), BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_), MobSpawnType.COMMAND);
		if (entity != null)
			entity.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
		return entity;
	}

	/** hit: the player attacks the nearest entity of the type with the held item. */
	public static void hit(String type) {
		player.m_5706_(nearest(type));
		player.syncToClient();
	}

	/** interact: a right-click on the nearest entity of the type. */
	public static void interact(String type) {
		if (nearest(type) instanceof Mob mob)
			mob.m_6096_(player, InteractionHand.MAIN_HAND);
		player.syncToClient();
	}

	/** effect: as /effect give does. */
	public static void effect(String id, int ticks, int amplifier) {
		MobEffect effect = lookup(ForgeRegistries.MOB_EFFECTS, id, "effect");
		player.m_7292_(new MobEffectInstance(effect, ticks, amplifier));
		player.syncToClient();
	}

	/** hurt: damage of the type to the player, dealt by the nearest mob within 16 blocks if there is one, as a mob's attack is. */
	public static void hurt(float amount, String damageType) {
		var type = player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(damageType)));
		Entity attacker = player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(16), Entity::m_6084_).stream()
				.min(Comparator.comparingDouble(e -> e.m_20238_(player.m_20182_()))).orElse(null);
		player.m_6469_(new DamageSource(type, attacker), amount);
		player.syncToClient();
	}

	/** die: as /kill does. */
	public static void die() {
		player.m_6074_();
		player.syncToClient();
	}

	/** respawn: the server makes a new player from the dead one (Forge's clone event), then the respawn event. */
	public static void respawn() {
		ServerPlayer old = player;
		if (!old.isDead())
			throw new IllegalStateException("The player is not dead");
		server.m_6846_().m_11314_().remove(old);
		old.m_146870_();
		ServerPlayer reborn = new ServerPlayer(server, server.m_129783_(), PLAYER_NAME);
		reborn.m_9015_(old, false);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, old, true));
		player = join(reborn);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(reborn, false));
		player.syncToClient();
	}

	/** dim: the player goes into the dimension, where it stands. */
	public static void dimension(String id) {
		ServerLevel to = server.m_129880_(ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation(id)));
		if (to == null)
			throw new IllegalArgumentException("Unknown dimension: " + id);
		player.m_8999_(to, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
	}

	/** xp: the player touches an experience orb; Forge's event may take it away. */
	public static void xp(int amount) {
		ExperienceOrb orb = new ExperienceOrb(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), amount);
		if (!MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, orb)))
			player.m_6756_(orb.m_20801_());
		player.syncToClient();
	}

	/** place: the player puts the block there, unless Forge's place event is cancelled. */
	public static void place(String block, BlockPos pos) {
		BlockState state = lookup(ForgeRegistries.BLOCKS, block, "block").m_49966_();
		if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player.m_9236_(), pos, state, player)))
			player.m_9236_().m_46597_(pos, state);
	}

	/** break: the player breaks the block there, unless Forge's break event is cancelled; one with a negative hardness only in creative mode. */
	public static void breakBlock(BlockPos pos) {
		if (player.m_9236_().m_8055_(pos).m_60800_(player.m_9236_(), pos) < 0 && !player.m_7500_())
			return;
		if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.m_9236_(), pos, player.m_9236_().m_8055_(pos), player)))
			player.m_9236_().m_7471_(pos, false);
	}

	/** useblock: a right-click on the block there, first on the client's copy and then on the server, each behind Forge's event. */
	public static void useBlock(BlockPos pos) {
		for (Player side : List.of(Minecraft.m_91087_().f_91074_, player)) {
			if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(side, InteractionHand.MAIN_HAND, pos)))
				continue;
			BlockState state = side.m_9236_().m_8055_(pos);
			state.m_60734_().m_6227_(state, side.m_9236_(), pos, side, InteractionHand.MAIN_HAND, new BlockHitResult(pos.m_252807_(), Direction.UP, pos, false));
		}
		player.syncToClient();
	}

	/** title: the title screen opens. */
	public static void title() {
		Minecraft.m_91087_().m_91152_(new net.minecraft.client.gui.screens.TitleScreen());
	}

	/** The server stops, as when the player leaves the single-player world. */
	public static void stop() {
		MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
	}

	/** The text the open screen draws in a frame, with where, or nothing when no screen is open. */
	public static List<GuiGraphics.Text> screen() {
		Minecraft minecraft = Minecraft.m_91087_();
		GuiGraphics graphics = new GuiGraphics();
		if (minecraft.f_91080_ != null)
			minecraft.renderScreen(graphics);
		return graphics.texts;
	}

	/**
	 * key: a key mapping (its name, or the end of it) goes down, is held for some ticks and comes up, as the keyboard
	 * sets it, each change followed by Forge's key event. While a screen is open the screen takes the key instead.
	 */
	public static void key(String name, int ticks) {
		Minecraft minecraft = Minecraft.m_91087_();
		KeyMapping key = minecraft.keyMappings.stream().filter(k -> k.m_90860_().equals(name) || k.m_90860_().endsWith("." + name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unknown key: " + name));
		if (minecraft.f_91080_ != null) {
			minecraft.f_91080_.m_7933_(key.keyCode(), 0, 0);
			MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.keyCode(), 0, GLFW.GLFW_PRESS, 0));
		} else {
			key.press();
			MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.keyCode(), 0, GLFW.GLFW_PRESS, 0));
			for (int i = 0; i < ticks; i++)
				tick();
			key.m_7249_(false);
			MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.keyCode(), 0, GLFW.GLFW_RELEASE, 0));
		}
		player.syncToClient();
	}

	private static Screen openScreen() {
		Screen screen = Minecraft.m_91087_().f_91080_;
		if (screen == null)
			throw new IllegalStateException("No screen is open");
		return screen;
	}

	/** The pointer moves to a point of the open screen, which draws a frame with it there. */
	private static Screen pointAt(double x, double y) {
		Minecraft minecraft = Minecraft.m_91087_();
		Screen screen = openScreen();
		minecraft.mouseX = x;
		minecraft.mouseY = y;
		screen.m_94757_(x, y);
		minecraft.renderScreen(new GuiGraphics());
		return screen;
	}

	/** click: the pointer moves there, and a mouse button is pressed and released; the press is behind Forge's event. */
	public static void click(double x, double y, int button) {
		Screen screen = pointAt(x, y);
		mousePress(screen, x, y, button);
		screen.m_6348_(x, y, button);
		player.syncToClient();
	}

	private static void mousePress(Screen screen, double x, double y, int button) {
		if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, button)))
			screen.m_6375_(x, y, button);
	}

	/** hold: a mouse button held down at a point of the open screen for some milliseconds of game time, then released. */
	public static void hold(double x, double y, int millis) {
		mousePress(pointAt(x, y), x, y, 0);
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			tick();
		}
		if (Minecraft.m_91087_().f_91080_ != null)
			Minecraft.m_91087_().f_91080_.m_6348_(x, y, 0);
		player.syncToClient();
	}

	/** type: each character typed into the open screen. */
	public static void type(String text) {
		Screen screen = openScreen();
		text.chars().forEach(c -> screen.m_5534_((char) c, 0));
	}

	private static final Map<String, Integer> KEYS = Map.of("ESCAPE", GLFW.GLFW_KEY_ESCAPE, "SPACE", GLFW.GLFW_KEY_SPACE, "ENTER", GLFW.GLFW_KEY_ENTER, "TAB", GLFW.GLFW_KEY_TAB, "BACKSPACE",
			GLFW.GLFW_KEY_BACKSPACE, "UP", GLFW.GLFW_KEY_UP, "DOWN", GLFW.GLFW_KEY_DOWN, "LEFT", GLFW.GLFW_KEY_LEFT, "RIGHT", GLFW.GLFW_KEY_RIGHT);

	/** press: a key, by GLFW code, name (ENTER, ESCAPE, UP...) or letter, pressed on the open screen. */
	public static void press(String key) {
		String name = key.toUpperCase();
		int code = name.matches("\\d{2,}") ? Integer.parseInt(name) : name.matches("[A-Z0-9]") ? name.charAt(0) : KEYS.getOrDefault(name, -1);
		if (code < 0)
			throw new IllegalArgumentException("Unknown key: " + key);
		openScreen().m_7933_(code, 0, 0);
		player.syncToClient();
	}

	/** scroll: the mouse wheel turned where the pointer is on the open screen; with none, Forge's event, then the hotbar. */
	public static void scroll(double delta) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_6050_(minecraft.mouseX, minecraft.mouseY, delta);
		else if (!MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)))
			minecraft.f_91074_.m_150109_().f_35977_ = Math.floorMod(minecraft.f_91074_.m_150109_().f_35977_ - (int) Math.signum(delta), 9);
	}

	/** The text the HUD draws in a frame, with where; the textures it binds are left in RenderSystem.boundTextures. */
	public static List<GuiGraphics.Text> hud() {
		com.mojang.blaze3d.systems.RenderSystem.boundTextures.clear();
		GuiGraphics graphics = new GuiGraphics();
		Minecraft.m_91087_().f_91065_.render(graphics, Minecraft.m_91087_().m_91268_());
		return graphics.texts;
	}

	/** tooltip: the held item's tooltip as the client shows it, with Shift and Alt held as asked. */
	public static List<String> tooltip(boolean shift, boolean alt) {
		Minecraft minecraft = Minecraft.m_91087_();
		java.util.Set<Integer> held = minecraft.m_91268_().heldKeys;
		if (shift)
			held.add(GLFW.GLFW_KEY_LEFT_SHIFT);
		if (alt)
			held.add(GLFW.GLFW_KEY_LEFT_ALT);
		try {
			LocalPlayer client = minecraft.f_91074_;
			return client.m_21205_().m_41651_(client, TooltipFlag.f_256752_).stream().map(line -> line.getString()).toList();
		} finally {
			held.clear();
		}
	}

	/** rename: the held item is named, as an anvil names it; an empty hand is not. */
	public static void rename(String name) {
		if (player.m_21205_().m_41619_())
			return;
		player.m_21205_().m_41714_(net.minecraft.network.chat.Component.m_237113_(name));
		player.syncToClient();
	}

	/** The player's saved NBT. */
	public static CompoundTag data() {
		return player.saveWithoutId(new CompoundTag());
	}

	/** What the player was shown since the last call. */
	public static List<String> shown() {
		List<String> shown = Minecraft.m_91087_().f_91065_.shown;
		List<String> lines = new ArrayList<>(shown);
		shown.clear();
		return lines;
	}
}
