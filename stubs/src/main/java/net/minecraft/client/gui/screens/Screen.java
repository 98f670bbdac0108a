// Stand-in for Minecraft's Screen: a title, the client, its font and size, its widgets (drawn, and clicked in turn),
// and the input hooks a screen overrides. Its init ends with Forge's ScreenEvent.Init.Post.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component f_96539_;
	/** minecraft */
	protected Minecraft f_96541_;
	/** font */
	protected Font f_96547_;
	/** width */
	public int f_96543_;
	/** height */
	public int f_96544_;
	/** renderables: the widgets, drawn and clicked in turn */
	public final List<Renderable> f_169369_ = new ArrayList<>();

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public Minecraft getMinecraft() {
		return f_96541_;
	}

	/** getTitle */
	public Component m_96636_() {
		return f_96539_;
	}

	/** init(Minecraft, width, height): sets the client and size, then the screen's own init */
	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		f_169369_.clear();
		m_7856_();
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, new ArrayList<>(f_169369_)));
	}

	/** init */
	protected void m_7856_() {
	}

	/** tick */
	public void m_86600_() {
	}

	/** addRenderableWidget */
	protected <T extends AbstractWidget> T m_142416_(T widget) {
		f_169369_.add(widget);
		return widget;
	}

	/** render: the widgets */
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable widget : f_169369_)
			widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/** renderBackground */
	public void m_280273_(GuiGraphics guiGraphics) {
	}

	/** mouseClicked: the first widget that takes the click, which a text field the click leaves loses focus to */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (Renderable widget : f_169369_)
			if (widget instanceof EditBox box)
				box.m_93692_(false);
		for (Renderable widget : List.copyOf(f_169369_))
			if (widget instanceof AbstractWidget clickable && clickable.m_6375_(mouseX, mouseY, button))
				return true;
		return false;
	}

	/** mouseDragged */
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return false;
	}

	/** mouseReleased */
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		return false;
	}

	/** mouseMoved */
	public void m_94757_(double mouseX, double mouseY) {
	}

	/** mouseScrolled */
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		return false;
	}

	/** keyPressed: a focused text field takes it first; Escape closes the screen when it allows */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		for (Renderable widget : f_169369_)
			if (widget instanceof EditBox box && box.m_7933_(keyCode, scanCode, modifiers))
				return true;
		if (keyCode == 256 && m_6913_()) {
			m_7379_();
			return true;
		}
		return false;
	}

	/** charTyped: to the focused text field */
	public boolean m_5534_(char codePoint, int modifiers) {
		for (Renderable widget : f_169369_)
			if (widget instanceof EditBox box && box.m_5534_(codePoint, modifiers))
				return true;
		return false;
	}

	/** shouldCloseOnEsc */
	public boolean m_6913_() {
		return true;
	}

	/** onClose */
	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	/** removed */
	public void m_7861_() {
	}

	/** isPauseScreen */
	public boolean m_7043_() {
		return true;
	}

	public static boolean hasShiftDown() {
		return m_96638_();
	}

	public static boolean hasAltDown() {
		return m_96639_();
	}

	/** hasShiftDown */
	public static boolean m_96638_() {
		return held(340) || held(344);
	}

	/** hasControlDown */
	public static boolean m_96637_() {
		return held(341) || held(345);
	}

	/** hasAltDown */
	public static boolean m_96639_() {
		return held(342) || held(346);
	}

	private static boolean held(int key) {
		return Minecraft.m_91087_().m_91268_().heldKeys.contains(key);
	}
}
