// Stand-in for Forge's RenderTooltipEvent: Color is posted as a tooltip box is drawn on a screen; the stand-in draws
// no tooltip boxes, so it is never posted.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderTooltipEvent extends Event {
	private final ItemStack itemStack;
	private final GuiGraphics graphics;
	private final int x, y;

	public RenderTooltipEvent(ItemStack itemStack, GuiGraphics graphics, int x, int y) {
		this.itemStack = itemStack;
		this.graphics = graphics;
		this.x = x;
		this.y = y;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public GuiGraphics getGraphics() {
		return graphics;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public static class Color extends RenderTooltipEvent {
		private int backgroundStart, backgroundEnd, borderStart, borderEnd;

		public Color(ItemStack itemStack, GuiGraphics graphics, int x, int y) {
			super(itemStack, graphics, x, y);
		}

		public void setBackgroundStart(int color) {
			backgroundStart = color;
		}

		public void setBackgroundEnd(int color) {
			backgroundEnd = color;
		}

		public void setBorderStart(int color) {
			borderStart = color;
		}

		public void setBorderEnd(int color) {
			borderEnd = color;
		}
	}
}
