// Stand-in for Forge's ScreenEvent: posted as the client opens a screen, which a listener may swap for another, after a
// screen's init, after it draws a frame, and before a mouse press reaches it, which a listener may cancel.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
	private final Screen screen;

	public ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	@Cancelable
	public static class Opening extends ScreenEvent {
		private Screen newScreen;

		public Opening(Screen screen) {
			super(screen);
			this.newScreen = screen;
		}

		public Screen getNewScreen() {
			return newScreen;
		}

		public void setNewScreen(Screen newScreen) {
			this.newScreen = newScreen;
		}
	}

	/**
	 * Only Post is declared here. Forge also posts a cancelable Init.Pre before the screen's init
	 * runs.
	 */
	public static class Init extends ScreenEvent {
		private final List<Object> listeners;

		public Init(Screen screen, List<Object> listeners) {
			super(screen);
			this.listeners = listeners;
		}

		public List<Object> getListenersList() {
			return listeners;
		}

		public static class Post extends Init {
			public Post(Screen screen, List<Object> listeners) {
				super(screen, listeners);
			}
		}
	}

	/**
	 * Only Post is declared here. Forge also posts a cancelable Render.Pre before the screen draws
	 * its frame.
	 */
	public static class Render extends ScreenEvent {
		private final GuiGraphics guiGraphics;
		private final int mouseX, mouseY;
		private final float partialTick;

		public Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
			super(screen);
			this.guiGraphics = guiGraphics;
			this.mouseX = mouseX;
			this.mouseY = mouseY;
			this.partialTick = partialTick;
		}

		public GuiGraphics getGuiGraphics() {
			return guiGraphics;
		}

		public int getMouseX() {
			return mouseX;
		}

		public int getMouseY() {
			return mouseY;
		}

		public float getPartialTick() {
			return partialTick;
		}

		public static class Post extends Render {
			public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				super(screen, guiGraphics, mouseX, mouseY, partialTick);
			}
		}
	}

	public static class MouseButtonPressed extends ScreenEvent {
		private final double mouseX, mouseY;
		private final int button;

		public MouseButtonPressed(Screen screen, double mouseX, double mouseY, int button) {
			super(screen);
			this.mouseX = mouseX;
			this.mouseY = mouseY;
			this.button = button;
		}

		public double getMouseX() {
			return mouseX;
		}

		public double getMouseY() {
			return mouseY;
		}

		public int getButton() {
			return button;
		}

		@Cancelable
		public static class Pre extends MouseButtonPressed {
			public Pre(Screen screen, double mouseX, double mouseY, int button) {
				super(screen, mouseX, mouseY, button);
			}
		}
	}
}
