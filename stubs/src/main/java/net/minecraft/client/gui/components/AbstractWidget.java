// Stand-in for Minecraft's AbstractWidget: a box on a screen with a message; drawn while visible, clicked while
// active and visible.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable {
	private int x;
	private int y;
	/** width */
	protected int f_93618_;
	/** height */
	protected int f_93619_;
	/** active */
	public boolean f_93623_ = true;
	/** visible */
	public boolean f_93624_ = true;
	private Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	/** getX */
	public int m_252754_() {
		return x;
	}

	/** getY */
	public int m_252907_() {
		return y;
	}

	/** setX */
	public void m_252865_(int x) {
		this.x = x;
	}

	/** setY */
	public void m_253211_(int y) {
		this.y = y;
	}

	/** getWidth */
	public int m_5711_() {
		return f_93618_;
	}

	/** getHeight */
	public int m_93694_() {
		return f_93619_;
	}

	/** getMessage */
	public Component m_6035_() {
		return message;
	}

	/** setMessage */
	public void m_93666_(Component message) {
		this.message = message;
	}

	/** render */
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (f_93624_)
			m_87963_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/** renderWidget */
	public abstract void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

	/** mouseClicked: a left click inside, while active and visible */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (!f_93623_ || !f_93624_ || button != 0 || mouseX < x || mouseY < y || mouseX >= x + f_93618_ || mouseY >= y + f_93619_)
			return false;
		m_5716_(mouseX, mouseY);
		return true;
	}

	/** onClick */
	public void m_5716_(double mouseX, double mouseY) {
	}
}
