// Stand-in for Minecraft's GuiGraphics: draws nothing, but records each text it is asked to draw, with where it lands
// after the pose's translation and scale, so the launcher can show what a screen or the HUD shows. Text drawn a piece
// at a time along a line is kept as one text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	/** One text drawn: where, and what. */
	public record Text(int x, int y, String text) {
		@Override
		public String toString() {
			return "(" + x + "," + y + ") " + text;
		}
	}

	private final PoseStack pose = new PoseStack();
	public final List<Text> texts = new ArrayList<>();

	/** guiWidth */
	public int m_280182_() {
		return net.minecraft.client.Minecraft.m_91087_().m_91268_().m_85445_();
	}

	/** guiHeight */
	public int m_280206_() {
		return net.minecraft.client.Minecraft.m_91087_().m_91268_().m_85446_();
	}

	/** pose */
	public PoseStack m_280168_() {
		return pose;
	}

	private float lastEnd;

	private int record(String text, int x, int y) {
		PoseStack.Pose p = pose.m_85850_();
		float left = x * p.sx + p.tx;
		float top = y * p.sy + p.ty;
		Text last = texts.isEmpty() ? null : texts.get(texts.size() - 1);
		// text drawn a piece at a time (a typewriter draws each character) joins the text it continues on its line
		if (last != null && Math.abs(left - lastEnd) <= 3 && Math.abs(top - last.y()) <= 3)
			texts.set(texts.size() - 1, new Text(last.x(), last.y(), last.text() + text));
		else
			texts.add(new Text(Math.round(left), Math.round(top), text));
		lastEnd = left + text.replaceAll("\u00a7.", "").length() * 6 * p.sx;
		return x + text.length() * 6;
	}

	/** drawString(Font, String, x, y, color, shadow) */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		return text == null ? x : record(text, x, y);
	}

	/** drawString(Font, String, x, y, color) */
	public int m_280488_(Font font, String text, int x, int y, int color) {
		return m_280056_(font, text, x, y, color, true);
	}

	/** drawString(Font, Component, x, y, color, shadow) */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return record(text.getString(), x, y);
	}

	/** drawString(Font, Component, x, y, color) */
	public int m_280430_(Font font, Component text, int x, int y, int color) {
		return m_280614_(font, text, x, y, color, true);
	}

	/** drawCenteredString(Font, String, x, y, color) */
	public void m_280137_(Font font, String text, int x, int y, int color) {
		record(text, x - font.m_92895_(text) / 2, y);
	}

	/** drawCenteredString(Font, Component, x, y, color) */
	public void m_280653_(Font font, Component text, int x, int y, int color) {
		m_280137_(font, text.getString(), x, y, color);
	}

	/** drawWordWrap */
	public void m_280554_(Font font, Component text, int x, int y, int width, int color) {
		for (String line : font.wrap(text.getString(), width)) {
			record(line, x, y);
			y += font.f_92710_;
		}
	}

	/** setColor */
	public void m_280246_(float r, float g, float b, float a) {
	}

	/** blit(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight) */
	public void m_280411_(net.minecraft.resources.ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth,
			int textureHeight) {
	}

	/** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
	public void m_280163_(net.minecraft.resources.ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	/** renderItem: items are not drawn */
	public void m_280480_(net.minecraft.world.item.ItemStack stack, int x, int y) {
	}

	/** fill */
	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
	}

	/** fillGradient */
	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
	}

	/** renderOutline */
	public void m_280637_(int x, int y, int width, int height, int color) {
	}

	/** enableScissor */
	public void m_280588_(int x1, int y1, int x2, int y2) {
	}

	/** disableScissor */
	public void m_280618_() {
	}
}
