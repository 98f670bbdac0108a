/*
 * Shows a choice screen with four plain-text buttons that bob up and down on a timer. Each button
 * sends its index (0 to 3) and the menu's x, y, z to the server and runs the same action locally.
 * m_7856_ builds the buttons and records them in guistate. m_88315_ then moves each button every
 * frame from its base offset plus a sine term.
 */
package net.mcreator.qliphothprotocol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.network.CrumblingArmorGUIButtonMessage;
import net.mcreator.qliphothprotocol.world.inventory.CrumblingArmorGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrumblingArmorGUIScreen extends AbstractContainerScreen<CrumblingArmorGUIMenu> {
	/**
	 * This is the same map object as CrumblingArmorGUIMenu.guistate, not a copy, so every instance
	 * of this screen writes into one shared map.
	 */
	private final static HashMap<String, Object> guistate = CrumblingArmorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * These fields stay null until m_7856_ assigns them, which is why m_88315_ checks each one
	 * before moving it.
	 */
	Button button_examine_the_chest_piece;
	Button button_speak_to_the_motionless_armor;
	Button button_stand_your_ground_and_meet_its_g;
	Button button_back_away_slowly;

	public CrumblingArmorGUIScreen(CrumblingArmorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 343;
		this.f_97727_ = 206;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The button offsets are updated between m_280273_ and super.m_88315_, so the frame being
		// drawn already uses the shifted positions.
		this.m_280273_(guiGraphics);
		
		// Dividing milliseconds by 800 means one full sine cycle (2π) takes about 5027 ms. The
		// timing comes from the wall clock rather than partialTicks, so the speed does not depend
		// on frame rate.
		double time = (double) System.currentTimeMillis() / 800.0D;
		// Sine times 3 lies in -3..3, and the int cast truncates toward zero: sin 0.9 gives (int)
		// 2.7 = 2 and sin -0.5 gives (int) -1.5 = -1.
		int amplitude = 3; // Altezza su e giù in pixel
		
		// Applica l'oscillazione continua partendo dalla coordinata Y originaria, sfasata per ogni pulsante
		if (button_examine_the_chest_piece != null)
			button_examine_the_chest_piece.m_253211_(f_97736_ + 9 + (int) (Math.sin(time) * amplitude));
		// Each later button adds 1.5 to the argument, putting it 1200 ms behind the one above. The
		// bases 9, 45, 126 and 171 must stay equal to the y offsets used in m_7856_.
		if (button_speak_to_the_motionless_armor != null)
			button_speak_to_the_motionless_armor.m_253211_(f_97736_ + 45 + (int) (Math.sin(time + 1.5D) * amplitude));
			
		if (button_stand_your_ground_and_meet_its_g != null)
			button_stand_your_ground_and_meet_its_g.m_253211_(f_97736_ + 126 + (int) (Math.sin(time + 3.0D) * amplitude));
			
		if (button_back_away_slowly != null)
			button_back_away_slowly.m_253211_(f_97736_ + 171 + (int) (Math.sin(time + 4.5D) * amplitude));
		
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here and returns true, so super.m_7933_ never receives it;
		// every other key is passed to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The packet and the local handleButtonAction call carry the same index and x, y, z. Index
		// 0 belongs to this button and 1 to 3 to the ones below.
		this.button_examine_the_chest_piece = new PlainTextButton(this.f_97735_ + 9, this.f_97736_ + 9, 160, 20, Component.m_237115_("gui.qliphoth_protocol.crumbling_armor_gui.button_examine_the_chest_piece"), e -> {
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new CrumblingArmorGUIButtonMessage(0, x, y, z));
			CrumblingArmorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.f_96547_);
		// Each call to m_7856_ builds new buttons, so each call replaces the stored entry under
		// the "button:" key with the newest instance.
		guistate.put("button:button_examine_the_chest_piece", button_examine_the_chest_piece);
		this.m_142416_(button_examine_the_chest_piece);
		
		this.button_speak_to_the_motionless_armor = new PlainTextButton(this.f_97735_ + 144, this.f_97736_ + 45, 192, 20, Component.m_237115_("gui.qliphoth_protocol.crumbling_armor_gui.button_speak_to_the_motionless_armor"), e -> {
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new CrumblingArmorGUIButtonMessage(1, x, y, z));
			CrumblingArmorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.f_96547_);
		guistate.put("button:button_speak_to_the_motionless_armor", button_speak_to_the_motionless_armor);
		this.m_142416_(button_speak_to_the_motionless_armor);
		
		this.button_stand_your_ground_and_meet_its_g = new PlainTextButton(this.f_97735_ + 18, this.f_97736_ + 126, 223, 20, Component.m_237115_("gui.qliphoth_protocol.crumbling_armor_gui.button_stand_your_ground_and_meet_its_g"), e -> {
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new CrumblingArmorGUIButtonMessage(2, x, y, z));
			CrumblingArmorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, this.f_96547_);
		guistate.put("button:button_stand_your_ground_and_meet_its_g", button_stand_your_ground_and_meet_its_g);
		this.m_142416_(button_stand_your_ground_and_meet_its_g);
		
		this.button_back_away_slowly = new PlainTextButton(this.f_97735_ + 207, this.f_97736_ + 171, 108, 20, Component.m_237115_("gui.qliphoth_protocol.crumbling_armor_gui.button_back_away_slowly"), e -> {
			QliphothProtocolMod.PACKET_HANDLER.sendToServer(new CrumblingArmorGUIButtonMessage(3, x, y, z));
			CrumblingArmorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}, this.f_96547_);
		guistate.put("button:button_back_away_slowly", button_back_away_slowly);
		this.m_142416_(button_back_away_slowly);
	}
}
