/*
 * Draws the dialogue panel with three NPC lines and two player-choice texts, each fetched from a
 * procedure on every label pass. Two plain-text buttons sit under the choice texts. Their indices
 * 0 and 1 are sent with x, y, z to the server and also passed to the local handler, so each index
 * must match its button on both paths. Both buttons are recorded in guistate, which is shared with
 * DialogueXionGuideMenu.
 */
package net.mcreator.qliphothprotocol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.network.DialogueXionGuideButtonMessage;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueThreeProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueTwoProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnPlayerChoiceXionGuideButtonTwoProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnPlayerChoiceXionGuideProcedure;
import net.mcreator.qliphothprotocol.world.inventory.DialogueXionGuideMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DialogueXionGuideScreen extends AbstractContainerScreen<DialogueXionGuideMenu> {
	/**
	 * This holds a reference to the menu's static map, so every instance of this screen writes
	 * into the same entries.
	 */
	private final static HashMap<String, Object> guistate = DialogueXionGuideMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_empty1;

	public DialogueXionGuideScreen(DialogueXionGuideMenu container, Inventory inventory, Component text) {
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
		// The panel texture is placed 68 below f_97736_ at 275 by 100, the same size as its
		// source, so it is shown unscaled.
		guiGraphics.m_280163_(new ResourceLocation("qliphoth_protocol:textures/screens/dialogue_box.png"), this.f_97735_ + 0, this.f_97736_ + 68, 0, 0, 275, 100, 275, 100);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed and returns true, while every other key goes to super.m_7933_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.dialogue_xion_guide.label_dialogue_dummy"), 4, 72, -1, false);
		// These procedures run with the player on each label pass, so the three lines always show
		// their current return values.
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueProcedure.execute(entity), 7, 88, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueTwoProcedure.execute(entity), 7, 102, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueThreeProcedure.execute(entity), 7, 117, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.dialogue_xion_guide.label_empty3"), 163, 156, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.dialogue_xion_guide.label_lcorp_remnant"), 182, 72, -6710887, false);
		// The two choice texts start at x 8 and 96, one right of the buttons at 7 and 95, and at y
		// 147, six below the buttons' 141.
		guiGraphics.m_280056_(this.f_96547_, ReturnPlayerChoiceXionGuideProcedure.execute(entity), 8, 147, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPlayerChoiceXionGuideButtonTwoProcedure.execute(entity), 96, 147, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Index 0 is used both in the server message and in the local handleButtonAction call for
		// this first button.
		this.button_empty = new PlainTextButton(this.f_97735_ + 7, this.f_97736_ + 141, 71, 20, Component.m_237115_("gui.qliphoth_protocol.dialogue_xion_guide.button_empty"), e -> {
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new DialogueXionGuideButtonMessage(0, x, y, z));
			DialogueXionGuideButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.f_96547_)
		;
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// The second button uses index 1, so the handler can tell it apart from the first. Its
		// 25-unit width covers x offsets 95 to 120.
		this.button_empty1 = new PlainTextButton(this.f_97735_ + 95, this.f_97736_ + 141, 25, 20, Component.m_237115_("gui.qliphoth_protocol.dialogue_xion_guide.button_empty1"), e -> {
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new DialogueXionGuideButtonMessage(1, x, y, z));
			DialogueXionGuideButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.f_96547_)
		;
		// The key is "button:" plus the field name, and each m_7856_ call replaces the entry with
		// the newly built button.
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
	}
}
