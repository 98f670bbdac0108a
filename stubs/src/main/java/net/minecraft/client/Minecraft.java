// Stand-in for Minecraft's Minecraft: the client, with its level, its player, its Gui and its link to the
// integrated server. Its tick posts Forge's ClientTickEvent around the player's tick and its level's clock, and draws a frame of the HUD and
// the open screen. A screen opening posts Forge's
// ScreenEvent.Opening, and a frame of it ScreenEvent.Render.Post; a menu the server opens gets the screen registered for its type.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/** player */
	public LocalPlayer f_91074_;
	/** level */
	public ClientLevel f_91073_;
	/** gui */
	public final Gui f_91065_ = new net.minecraftforge.client.gui.overlay.ForgeGui();
	/** font */
	public final Font f_91062_ = new Font();
	/** screen */
	public Screen f_91080_;
	/** gameRenderer */
	public final net.minecraft.client.renderer.GameRenderer f_91063_ = new net.minecraft.client.renderer.GameRenderer();
	/** particleEngine */
	public final ParticleEngine f_91061_ = new ParticleEngine();
	private final Window window = new Window();
	private final ResourceManager resourceManager = new ResourceManager("assets");
	private final SoundManager soundManager = new SoundManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	/** The renderer made for each entity type. */
	public final java.util.Map<net.minecraft.world.entity.EntityType<?>, net.minecraft.client.renderer.entity.EntityRenderer<?>> entityRenderers = new java.util.HashMap<>();
	private Connection connection;
	/** Where the mouse pointer is on the window, in GUI pixels. */
	public double mouseX, mouseY;
	/** mouseHandler */
	public final MouseHandler f_91067_ = new MouseHandler(this);
	/** Set once the game is told to stop. */
	public boolean stopped;
	/** options */
	public final Options f_91066_ = new Options();
	/** The key mappings the options hold, mods' included. */
	public final java.util.List<KeyMapping> keyMappings = new java.util.ArrayList<>(java.util.List.of(f_91066_.f_92096_, f_91066_.f_92095_, f_91066_.f_92090_));

	/** getInstance */
	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** getResourceManager */
	public ResourceManager m_91098_() {
		return resourceManager;
	}

	private final net.minecraft.client.sounds.MusicManager musicManager = new net.minecraft.client.sounds.MusicManager();
	private final net.minecraft.client.renderer.RenderBuffers renderBuffers = new net.minecraft.client.renderer.RenderBuffers();

	private final net.minecraft.client.renderer.texture.TextureManager textureManager = new net.minecraft.client.renderer.texture.TextureManager();

	/** getTextureManager */
	public net.minecraft.client.renderer.texture.TextureManager m_91097_() {
		return textureManager;
	}

	/** getMusicManager */
	public net.minecraft.client.sounds.MusicManager m_91397_() {
		return musicManager;
	}

	/** renderBuffers */
	public net.minecraft.client.renderer.RenderBuffers m_91269_() {
		return renderBuffers;
	}

	/** execute: a task for the client's thread, which in the stand-in is this one */
	public void execute(Runnable task) {
		task.run();
	}

	/** getSoundManager */
	public SoundManager m_91106_() {
		return soundManager;
	}

	/** getWindow */
	public Window m_91268_() {
		return window;
	}

	/** getEntityModels */
	public EntityModelSet m_167973_() {
		return entityModels;
	}

	private final java.util.Queue<Runnable> tasks = new java.util.ArrayDeque<>();

	/** tell: the task waits for the client's next frame */
	public void m_6937_(Runnable task) {
		tasks.add(task);
	}

	/** The tasks told to the client run, as at the start of a frame. */
	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
	}

	/** setScreen: the old screen is removed, the new one sized to the window and initialised */
	public void m_91152_(Screen screen) {
		if (screen != null) {
			ScreenEvent.Opening opening = new ScreenEvent.Opening(screen);
			if (MinecraftForge.EVENT_BUS.post(opening))
				return;
			screen = opening.getNewScreen();
		}
		if (f_91080_ != null && f_91080_ != screen)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null) {
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
			f_91065_.shown.add("[screen] " + screen.getClass().getSimpleName());
		}
	}

	/** stop */
	public void m_91395_() {
		stopped = true;
	}

	/** The open screen draws a frame, followed by Forge's ScreenEvent.Render.Post. */
	public void renderScreen(net.minecraft.client.gui.GuiGraphics graphics) {
		Screen screen = f_91080_;
		screen.m_88315_(graphics, (int) mouseX, (int) mouseY, 0);
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, (int) mouseX, (int) mouseY, 0));
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/** handleKeybinds: a click of the attack or use key is Forge's interaction event first; nothing else acts on it here */
	private void handleKeybinds() {
		while (f_91066_.f_92096_.m_90859_())
			MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.InputEvent.InteractionKeyMappingTriggered(true));
		while (f_91066_.f_92095_.m_90859_())
			MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.InputEvent.InteractionKeyMappingTriggered(false));
	}

	/** The server opened a menu: the client makes its own copy from the data sent with it. */
	public void openMenu(MenuType<?> type, int id, Component title, FriendlyByteBuf extraData) {
		if (f_91074_ == null)
			return;
		f_91074_.f_36096_ = type.create(id, f_91074_.m_150109_(), extraData);
		f_91065_.shown.add("[menu] " + ForgeRegistries.MENU_TYPES.getKey(type));
		Screen screen = MenuScreens.create(type, f_91074_.f_36096_, f_91074_.m_150109_(), title);
		if (screen != null)
			m_91152_(screen);
	}

	public void tick() {
		runTasks();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91073_ != null)
			f_91073_.m_6106_().tick();
		if (f_91074_ != null)
			f_91074_.m_8119_();
		handleKeybinds();
		if (f_91080_ != null)
			f_91080_.m_86600_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
		if (f_91074_ != null)
			f_91065_.render(new net.minecraft.client.gui.GuiGraphics(), window);
		if (f_91080_ != null)
			renderScreen(new net.minecraft.client.gui.GuiGraphics());
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
		f_91061_.m_107388_();
		soundManager.m_120389_(false);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
