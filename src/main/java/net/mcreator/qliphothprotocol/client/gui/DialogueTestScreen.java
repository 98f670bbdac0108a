/*
 * Draws the dialogue panel with three NPC lines fetched from procedures, plus one "hello" button
 * whose visibility and click both depend on ShowResponseHelloProcedure. The button is an anonymous
 * PlainTextButton subclass that re-evaluates the procedure before each draw. Its click handler
 * evaluates the procedure again, and only then sends index 0 with x, y, z to the server and runs
 * the local action. The button is stored in guistate, which is shared with DialogueTestMenu.
 */
package net.mcreator.qliphothprotocol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.network.DialogueTestButtonMessage;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueThreeProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueTwoProcedure;
import net.mcreator.qliphothprotocol.procedures.ShowResponseHelloProcedure;
import net.mcreator.qliphothprotocol.world.inventory.DialogueTestMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DialogueTestScreen extends AbstractContainerScreen<DialogueTestMenu> {
	/**
	 * This is the menu's static map, so entries put here are shared across every instance of this
	 * screen.
	 */
	private final static HashMap<String, Object> guistate = DialogueTestMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_hello;

	public DialogueTestScreen(DialogueTestMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 275;
		this.f_97727_ = 100;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The panel texture is offset 68 down from f_97736_ and drawn 275 by 100 from a texture of
		// the same size, so no scaling occurs.
		guiGraphics.m_280163_(new ResourceLocation("qliphoth_protocol:textures/screens/dialogue_box.png"), this.f_97735_ + 0, this.f_97736_ + 68, 0, 0, 275, 100, 275, 100);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here with a true return, and every other key falls through to
		// the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.dialogue_test.label_dialogue_dummy"), 4, 72, -1, false);
		// Each procedure is called with the player on every label pass, so the text changes as
		// soon as the value it returns changes.
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueProcedure.execute(entity), 7, 88, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueTwoProcedure.execute(entity), 7, 102, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueThreeProcedure.execute(entity), 7, 117, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.dialogue_test.label_empty3"), 163, 154, -3355444, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.button_hello = new PlainTextButton(this.f_97735_ + 6, this.f_97736_ + 145, 66, 20, Component.m_237115_("gui.qliphoth_protocol.dialogue_test.button_hello"), e -> {
			// The procedure is asked again at click time, so a message goes out only if it returns
			// true then, whatever the last draw stored in f_93624_.
			if (ShowResponseHelloProcedure.execute(entity)) {
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new DialogueTestButtonMessage(0, x, y, z));
				DialogueTestButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}, this.f_96547_) {

			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// f_93624_ is reset before every draw of this button, so visibility follows the
				// procedure frame by frame. It is set in render, which checks it, not in
				// renderWidget, which a hidden button never reaches. DialogueTestScreen.this picks
				// the screen's entity field from inside the anonymous subclass.
				this.f_93624_ = ShowResponseHelloProcedure.execute(DialogueTestScreen.this.entity);
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// The stored instance is the anonymous subclass, so code reading this guistate entry gets
		// a button that updates its own visibility as it draws.
		guistate.put("button:button_hello", button_hello);
		this.m_142416_(button_hello);
	}
}
