/*
 * Draws an animated stats screen on top of the container menu, showing four stat labels with
 * values and buttons, an asset and rank panel, and a footer that changes over time. The
 * constructor copies world, x, y, z and entity from the menu and records the open time. Every
 * frame, the background method uses that time and the last button click to animate scanlines, a
 * fading highlight and an opening flash, and the labels method asks the Return procedures for
 * fresh text. Each of the four buttons, created during setup, records the click for the highlight,
 * sends its index to the server and runs the same action locally.
 */
package net.mcreator.qliphothprotocol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.network.LCorpGUIButtonMessage;
import net.mcreator.qliphothprotocol.procedures.PEBoxReturnProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnAgentRankProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnAssetIDProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnFortitudeProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnJusticeProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnPrudenceProcedure;
import net.mcreator.qliphothprotocol.procedures.ReturnTemperanceProcedure;
import net.mcreator.qliphothprotocol.world.inventory.LCorpGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LCorpGUIScreen extends AbstractContainerScreen<LCorpGUIMenu> {
	/**
	 * This is the same static map the menu class holds, so the buttons stored under "button:..."
	 * keys are visible through LCorpGUIMenu.guistate, and each new screen overwrites the previous
	 * screen's entries.
	 */
	private final static HashMap<String, Object> guistate = LCorpGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_empty2;
	Button button_empty3;
	
	//Animation Vars
	private long screenOpenTime;
	/**
	 * Starting at 0 makes the time since the last click huge, so no highlight is drawn until a
	 * button sets this.
	 */
	private long lastClickTime = 0;
	/**
	 * Holds 0 to 3 for the button last pressed, matching the button's message index and the
	 * highlight branches in the background method; -1 means no button has been pressed.
	 */
	private int clickedStat = -1;

	public LCorpGUIScreen(LCorpGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
		// The scanline scroll, footer values and opening flash all measure from this moment.
		this.screenOpenTime = System.currentTimeMillis();
	}
	
	/**
	 * Draw order matters because later calls paint over earlier ones, so tooltips must come last
	 * to stay on top of the widgets.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// 1. Draw the background (Shading)
		this.m_280273_(guiGraphics);
		
		// 2. Draw the widgets (Buttons)
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		
		// 3. Draw tooltips
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
	
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Elapsed milliseconds since the screen opened drive every time-based effect below.
		long timeAlive = System.currentTimeMillis() - screenOpenTime;
		
		// Document position
		int xPos = this.f_97735_ - 64;
		// The 300x180 document is wider than the 176x166 size set in the constructor, so it starts
		// 64 left of and 11 above the f_97735_/f_97736_ point.
		int yPos = this.f_97736_ - 11;

		// Document size
		int docWidth = 300;
		int docHeight = 180;

		// =========================================================
		// 1. DOCUMENT BACKGROUND (Paper + Scanlines)
		// =========================================================

		// Background: Dark Paper gradient (0xFF150A0A -> black)
		guiGraphics.m_280024_(xPos, yPos, xPos + docWidth, yPos + docHeight, 0xFF150A0A, 0xFF000000);

		// HORIZONTAL Scanlines (CRT Screen Effect)
		int scanlineOffset = (int)((timeAlive / 40) % 4);
		// Lines are 4 px apart, and the offset moves one step every 40 ms through 0 to 3, so the
		// lines appear to scroll. For example, at 1000 ms the offset is 25 % 4 = 1. Because 180
		// divides by 4, the last line ends at most at the document's bottom edge.
		for (int i = yPos; i < yPos + docHeight; i += 4) {
			guiGraphics.m_280509_(xPos, i + scanlineOffset, xPos + docWidth, i + scanlineOffset + 1, 0x15AA0000);
		}

		// Vertical Separator
		guiGraphics.m_280509_(xPos + 200, yPos + 10, xPos + 201, yPos + docHeight - 20, 0x55888888);

		// =========================================================
		// 2. LOGIC: MORPH HIGHLIGHT (The "Blink" Effect)
		// =========================================================
		long timeSinceClick = System.currentTimeMillis() - lastClickTime;
		// The highlight fades out over 500 ms. At 250 ms, clickAlpha is 255 × 0.5 = 127.
		if (timeSinceClick < 500) {
			float clickProgress = timeSinceClick / 500.0f;
			int clickAlpha = (int)(255 * (1.0f - clickProgress));
			int statColor = 0xFFFFFF;
			// Each branch places the 26 px band 4 px above its button (buttons at +15, +48, +83
			// and +113), so it covers the 20 px button with some margin.
			int clickY = yPos; // Default to top

			// Logic to align highlight with buttons
			if (clickedStat == 0) { statColor = 0xFF3333; clickY = this.f_97736_ + 11; }      // Fortitude
			else if (clickedStat == 1) { statColor = 0xDDDDDD; clickY = this.f_97736_ + 44; } // Prudence 
			else if (clickedStat == 2) { statColor = 0xB033FF; clickY = this.f_97736_ + 79; } // Temperance 
			else if (clickedStat == 3) { statColor = 0x00FFCC; clickY = this.f_97736_ + 109; }// Justice 
			
			// The alpha is shifted into the top byte to build an ARGB colour. It fades to 0, which
			// is fully transparent, across the band.
			guiGraphics.m_280024_(xPos + 10, clickY, xPos + 180, clickY + 26, (clickAlpha << 24) | statColor, 0);
		}

		// =========================================================
		// 3. PE BOX ICON
		// =========================================================
		RenderSystem.enableBlend();
		// Using the Icon as a decorative stamp
		guiGraphics.m_280163_(new ResourceLocation("qliphoth_protocol:textures/screens/pe_box.png"), this.f_97735_ + 90, this.f_97736_ + 123, 0.0F, 0.0F, 16, 16, 16, 16);
		// Blending is switched on only around the icon, presumably so the texture's transparency
		// shows, and is switched off again before the other fills.
		RenderSystem.disableBlend();

		// =========================================================
		// 4. FOOTER
		// =========================================================
		
		// Footer Math
		String memHex = "0x" + Integer.toHexString((int)(timeAlive/100 % 0xFFFFF) + 0x40000).toUpperCase();
		// The MEM value changes every 100 ms: at 5000 ms it is 50 + 0x40000, shown as "0x40032".
		// Latency cycles through 12 to 19, stepping every 500 ms.
		int latency = 12 + (int)((timeAlive/500) % 8);
		String footerText = "MEM: " + memHex + " | PING: " + latency + "ms | UPLINK: SECURE";

		// Draw Tiny Info
		guiGraphics.m_280168_().m_85836_();
		// The call scales x and y by 0.5, so the coordinates below are doubled to land at (xPos +
		// 5, yPos + docHeight − 8) in half-size text.
		guiGraphics.m_280168_().m_85841_(0.5f, 0.5f, 1.0f);

		guiGraphics.m_280056_(this.f_96547_, footerText, (xPos + 5) * 2, (yPos + docHeight - 8) * 2, 0xFF555555, false);

		// This must follow the scaled draw, or the half scale would carry over to everything drawn
		// afterwards.
		guiGraphics.m_280168_().m_85849_();

		// =========================================================
		// 5. VIGNETTE + FRAME
		// =========================================================

		// Top and bottom shading
		guiGraphics.m_280024_(xPos, yPos, xPos + docWidth, yPos + 40, 0xAA000000, 0);
		// The two gradients darken the top and bottom 40 px and fade to transparent toward the
		// middle.
		guiGraphics.m_280024_(xPos, yPos + docHeight - 40, xPos + docWidth, yPos + docHeight, 0, 0xAA000000);

		// Side shading
		guiGraphics.m_280509_(xPos, yPos, xPos + 8, yPos + docHeight, 0x55000000);
		guiGraphics.m_280509_(xPos + 8, yPos, xPos + 16, yPos + docHeight, 0x22000000);
		guiGraphics.m_280509_(xPos + docWidth - 8, yPos, xPos + docWidth, yPos + docHeight, 0x55000000);
		// The two-step side bands (0x55, then 0x22, each 8 px) darken the left and right edges
		// more strongly at the rim.
		guiGraphics.m_280509_(xPos + docWidth - 16, yPos, xPos + docWidth - 8, yPos + docHeight, 0x22000000);

		// Outlines
		guiGraphics.m_280637_(xPos, yPos, docWidth, docHeight, 0xFF111111);
		guiGraphics.m_280637_(xPos - 1, yPos - 1, docWidth + 2, docHeight + 2, 0xFF000000);
		// These outlines sit 1 and 2 px outside the inner outline, which thickens the black
		// border.
		guiGraphics.m_280637_(xPos - 2, yPos - 2, docWidth + 4, docHeight + 4, 0xFF000000);
		
		// Fade Out Opening Animation (Dark Red Flash)
		if (timeAlive < 200) {
			float flashProgress = timeAlive / 200.0f;
			int flashAlpha = (int)(255 * (1.0f - flashProgress));
			// This is drawn last in the method, so it covers the whole document. Its alpha falls
			// from 255 to 0 over the first 200 ms, for example 127 at 100 ms.
			guiGraphics.m_280509_(xPos, yPos, xPos + docWidth, yPos + docHeight, (flashAlpha << 24) | 0x8B0000);
		}
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and returns true, so the superclass never receives it.
		// Every other key falls through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// -------------------------------------------------------------------------
		// STATS SCREEN
		// -------------------------------------------------------------------------

		// Stat labels
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.label_fortitude"), -50 , 16, 0xFFFF3333, false);
		// The label colours match the highlight colours in the background method, so each label
		// glows in its own colour when its button is pressed.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.label_prudence"), -49, 49, 0xFFDDDDDD, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.label_temperance"), -49, 84, 0xFFB033FF, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.label_justice"), -48, 115, 0xFF00FFCC, false);
		// The procedures are called on every frame, so the text reflects the entity's current
		// state without any refresh step.
		guiGraphics.m_280056_(this.f_96547_, PEBoxReturnProcedure.execute(world, entity), 111, 127, 0xFFFFE47A, false);
		
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.label_agent_info"), 158, 6, 0xFFFF3333, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnAssetIDProcedure.execute(entity), 153, 26, -7829368, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnAgentRankProcedure.execute(entity), 149, 37, -7829368, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnFortitudeProcedure.execute(entity), 150, 66, 0xFFFF3333, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPrudenceProcedure.execute(entity), 150, 84, 0xFFDDDDDD, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnTemperanceProcedure.execute(entity), 150, 103, 0xFFB033FF, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnJusticeProcedure.execute(entity), 150, 121, 0xFF00FFCC, false);
	}

	@Override
	public void m_7856_() {
		// The superclass setup runs first because it sets the f_97735_/f_97736_ values that every
		// button position below is offset from.
		super.m_7856_();
		// -------------------------------------------------------------------------
		// CUSTOM TEXT BUTTONS
		// -------------------------------------------------------------------------

		// FORTITUDE MORPH (Top)
		this.button_empty = new PlainTextButton(this.f_97735_ + 19, this.f_97736_ + 15, 25, 20,
			Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.button_empty"), e -> {
			// Trigger Red Flash
			lastClickTime = System.currentTimeMillis();
			// Setting the time and index together starts the 500 ms highlight in the background
			// method.
			clickedStat = 0;

			// Send Packet + Local Update
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new LCorpGUIButtonMessage(0, x, y, z));
			// The action also runs on the client straight away, alongside the packet, so the local
			// entity reflects the change before the server replies.
			LCorpGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.f_96547_);

		// The button is stored in the shared map and then passed to m_142416_. The other three
		// buttons follow the same pattern with indices 1 to 3, and those indices must stay in step
		// with the highlight branches.
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);

		// PRUDENCE MORPH
		this.button_empty1 = new PlainTextButton(this.f_97735_ + 19, this.f_97736_ + 48, 50, 20,
			Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.button_empty1"), e -> {
			// Trigger White Flash
			lastClickTime = System.currentTimeMillis();
			clickedStat = 1;

			// Server Communication
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new LCorpGUIButtonMessage(1, x, y, z));
			LCorpGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.f_96547_);

		guistate.put("button:button_empty1", this.button_empty1);
		this.m_142416_(this.button_empty1);
		
		// TEMPERANCE MORPH
		this.button_empty2 = new PlainTextButton(this.f_97735_ + 19, this.f_97736_ + 83, 50, 20,
			Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.button_empty2"), e -> {
			// Trigger Purple Flash
			lastClickTime = System.currentTimeMillis();
			clickedStat = 2;

			// Server Communication
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new LCorpGUIButtonMessage(2, x, y, z));
			LCorpGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, this.f_96547_);

		guistate.put("button:button_empty2", this.button_empty2);
		this.m_142416_(this.button_empty2);

		// JUSTICE MORPH
		this.button_empty3 = new PlainTextButton(this.f_97735_ + 19, this.f_97736_ + 113, 50, 20,
			Component.m_237115_("gui.qliphoth_protocol.l_corp_gui.button_empty3"), e -> {
			// Trigger Cyan Flash
			lastClickTime = System.currentTimeMillis();
			clickedStat = 3;

			// Server Communication
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new LCorpGUIButtonMessage(3, x, y, z));
			LCorpGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}, this.f_96547_);

		guistate.put("button:button_empty3", this.button_empty3);
		this.m_142416_(this.button_empty3);
	}
}
