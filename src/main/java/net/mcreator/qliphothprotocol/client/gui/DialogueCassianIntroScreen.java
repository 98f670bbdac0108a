/*
 * Draws a dialogue panel made of a fixed texture, three NPC lines and a player-choice line, all
 * fetched from procedures on each label pass, plus fixed labels. One plain-text button sits under
 * the choice line. Clicking it sends index 0 and the menu's x, y, z to the server, then runs the
 * same action locally. The button is recorded in guistate, which is shared with
 * DialogueCassianIntroMenu.
 */
package net.mcreator.qliphothprotocol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.network.DialogueCassianIntroButtonMessage;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueThreeProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnNPCDialogueTwoProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnPlayerChoiceProcedure;
import net.mcreator.qliphothprotocol.world.inventory.DialogueCassianIntroMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DialogueCassianIntroScreen extends AbstractContainerScreen<DialogueCassianIntroMenu> {
	/**
	 * This holds a reference to the menu's static map, so all instances of this screen read and
	 * write the same entries.
	 */
	private final static HashMap<String, Object> guistate = DialogueCassianIntroMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;

	public DialogueCassianIntroScreen(DialogueCassianIntroMenu container, Inventory inventory, Component text) {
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
		// The texture starts 68 below f_97736_ and is drawn as 275 by 100 from a texture of the
		// same size, so it is shown unscaled.
		guiGraphics.m_280163_(new ResourceLocation("qliphoth_protocol:textures/screens/dialogue_box.png"), this.f_97735_ + 0, this.f_97736_ + 68, 0, 0, 275, 100, 275, 100);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed with a true return and never reaches super.m_7933_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.dialogue_cassian_intro.label_dialogue_dummy"), 4, 72, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueProcedure.execute(entity), 7, 88, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueTwoProcedure.execute(entity), 7, 102, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnNPCDialogueThreeProcedure.execute(entity), 7, 117, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.dialogue_cassian_intro.label_empty3"), 163, 156, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.dialogue_cassian_intro.label_lcorp_remnant"), 190, 72, -6710887, false);
		// The choice text at 7, 146 has the button's x of 7 and lies 5 below its y of 141, which
		// puts it inside the button's 20-unit height.
		guiGraphics.m_280056_(this.f_96547_, ReturnPlayerChoiceProcedure.execute(entity), 7, 146, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Index 0 goes both to the server message and to the local handleButtonAction call, so the
		// two must stay matched.
		this.button_empty = new PlainTextButton(this.f_97735_ + 7, this.f_97736_ + 141, 71, 20, Component.m_237115_("gui.qliphoth_protocol.dialogue_cassian_intro.button_empty"), e -> {
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new DialogueCassianIntroButtonMessage(0, x, y, z));
			DialogueCassianIntroButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.f_96547_)
		;
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
	}
}
