/*
 * Builds a client-side selection screen on top of a RebirthScreenMenu container, with a fixed
 * backdrop image, four section headings, a grid of text buttons and hover-only tooltip regions.
 * The constructor copies world and position data from the menu and fixes the panel size; m_7856_
 * then creates every button and also stores it in the guistate map shared with the menu class;
 * each frame m_88315_ draws through the superclass and then checks the mouse against hard-coded
 * squares to draw tooltips. All geometry is offsets from f_97735_ and f_97736_, except the
 * headings in m_280003_, which use plain constants. The escape key is handled here rather than by
 * the superclass.
 */
package net.mcreator.qliphothprotocol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.qliphothprotocol.world.inventory.RebirthScreenMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Holds one field per button so each stays reachable after m_7856_ creates it; none of the shown
 * methods reads these fields back after adding the buttons.
 */
public class RebirthScreenScreen extends AbstractContainerScreen<RebirthScreenMenu> {
	/**
	 * The same static map object as RebirthScreenMenu.guistate, so entries put here are visible to
	 * any code holding that map, and they outlive this screen instance.
	 */
	private final static HashMap<String, Object> guistate = RebirthScreenMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_hcorp;
	Button button_jcorp;
	Button button_kcorp;
	Button button_m_corp;
	Button button_n_corp;
	Button button_p_corp;
	Button button_r_corp;
	Button button_s_corp;
	Button button_t_corp;
	Button button_u_corp;
	Button button_w_corp;
	Button button_x_corp;
	Button button_the_thumb;
	Button button_the_index;
	Button button_the_middle;
	Button button_the_ring;
	Button button_the_pinky;
	Button button_blade_lineage;
	Button button_kurokumo_clan;
	Button button_hana;
	Button button_zwei;
	Button button_shi;
	Button button_cinq;
	Button button_liu;
	Button button_seven;
	Button button_devyat;
	Button button_dieci;
	Button button_oufi;
	Button button_a_corp;
	Button button_b_corp;
	Button button_c_corp;
	Button button_distortion;
	Button button_the_library;
	Button button_bloodfiends;

	/**
	 * Takes world, block position and player from the menu rather than from the inventory
	 * argument, so the container must already carry them when the screen is built.
	 */
	public RebirthScreenScreen(RebirthScreenMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values, 398 and 223, are set here before any init or render pass runs; the
		// backdrop drawn in m_7286_ is 400 by 225, two pixels larger in each direction.
		this.f_97726_ = 398;
		this.f_97727_ = 223;
	}

	/**
	 * The order matters: the superclass draw comes after m_280273_ and before m_280072_, and the
	 * tooltip checks run last, so any tooltip is painted above everything drawn earlier in this
	 * method.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Each region is a square tested with strict inequalities, so only the interior counts;
		// here mouseX must be 345 to 367 past f_97735_ and mouseY 138 to 160 past f_97736_, a 23
		// by 23 hot zone inside a 24-wide span.
		if (mouseX > f_97735_ + 344 && mouseX < f_97735_ + 368 && mouseY > f_97736_ + 137 && mouseY < f_97736_ + 161)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssothe_claws_the_executioners_of"), mouseX, mouseY);
		if (mouseX > f_97735_ + 286 && mouseX < f_97735_ + 310 && mouseY > f_97736_ + 137 && mouseY < f_97736_ + 161)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssothe_beholders_the_eye_of_the"), mouseX, mouseY);
		// The checks are independent ifs, not else-if, so overlapping squares each draw; this
		// square (231 to 255 by 136 to 160) and the next one (250 to 274 by 157 to 181) share
		// mouseX 251 to 254 with mouseY 158 to 159, where both tooltips are drawn, the later one
		// on top.
		if (mouseX > f_97735_ + 231 && mouseX < f_97735_ + 255 && mouseY > f_97736_ + 136 && mouseY < f_97736_ + 160)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssothe_arbiters_the_absolute_law"), mouseX, mouseY);
		if (mouseX > f_97735_ + 250 && mouseX < f_97735_ + 274 && mouseY > f_97736_ + 157 && mouseY < f_97736_ + 181)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssothe_mind_snaps_the_ego_fail"), mouseX, mouseY);
		if (mouseX > f_97735_ + 327 && mouseX < f_97735_ + 351 && mouseY > f_97736_ + 157 && mouseY < f_97736_ + 181)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssomay_you_find_your_book_in_this"), mouseX, mouseY);
		if (mouseX > f_97735_ + 286 && mouseX < f_97735_ + 310 && mouseY > f_97736_ + 177 && mouseY < f_97736_ + 201)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssothe_timeless_hunger"), mouseX, mouseY);
		// The three squares at x 19 and 18 sit above the lower-left button column that starts at x
		// 20, but their y ranges (132, 155, 177) are shifted against the button rows (142, 162,
		// 182), so a tooltip can appear when the pointer is only near a button.
		if (mouseX > f_97735_ + 19 && mouseX < f_97735_ + 43 && mouseY > f_97736_ + 132 && mouseY < f_97736_ + 156)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssosection_1_the_apex_of_the_fix"), mouseX, mouseY);
		if (mouseX > f_97735_ + 19 && mouseX < f_97735_ + 43 && mouseY > f_97736_ + 155 && mouseY < f_97736_ + 179)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoyour_shield_in_the_backstreets"), mouseX, mouseY);
		if (mouseX > f_97735_ + 18 && mouseX < f_97735_ + 42 && mouseY > f_97736_ + 177 && mouseY < f_97736_ + 201)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoassassination_and_stealth_ove"), mouseX, mouseY);
		if (mouseX > f_97735_ + 80 && mouseX < f_97735_ + 104 && mouseY > f_97736_ + 132 && mouseY < f_97736_ + 156)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoduelists_of_the_rapier_profes"), mouseX, mouseY);
		if (mouseX > f_97735_ + 80 && mouseX < f_97735_ + 104 && mouseY > f_97736_ + 155 && mouseY < f_97736_ + 179)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssototal_warfare_the_roaring_fla"), mouseX, mouseY);
		if (mouseX > f_97735_ + 80 && mouseX < f_97735_ + 104 && mouseY > f_97736_ + 178 && mouseY < f_97736_ + 202)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoinformation_is_power"), mouseX, mouseY);
		if (mouseX > f_97735_ + 134 && mouseX < f_97735_ + 158 && mouseY > f_97736_ + 132 && mouseY < f_97736_ + 156)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssocourier_specialists_they_will"), mouseX, mouseY);
		if (mouseX > f_97735_ + 134 && mouseX < f_97735_ + 158 && mouseY > f_97736_ + 155 && mouseY < f_97736_ + 179)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoknowledge_has_physical_weight"), mouseX, mouseY);
		if (mouseX > f_97735_ + 134 && mouseX < f_97735_ + 158 && mouseY > f_97736_ + 178 && mouseY < f_97736_ + 202)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssocontract_enforcement_and_trans"), mouseX, mouseY);
		// From here the squares cover the upper-right area around the arc of buttons starting at y
		// 29 or 23; their positions are independent of the button rectangles created in m_7856_.
		if (mouseX > f_97735_ + 250 && mouseX < f_97735_ + 274 && mouseY > f_97736_ + 29 && mouseY < f_97736_ + 53)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoto_exist_is_to_obey_the_messe"), mouseX, mouseY);
		if (mouseX > f_97735_ + 226 && mouseX < f_97735_ + 250 && mouseY > f_97736_ + 46 && mouseY < f_97736_ + 70)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssohierarchy_is_absolute_respect"), mouseX, mouseY);
		if (mouseX > f_97735_ + 288 && mouseX < f_97735_ + 312 && mouseY > f_97736_ + 23 && mouseY < f_97736_ + 47)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoblood_for_blood_the_book_of_v"), mouseX, mouseY);
		if (mouseX > f_97735_ + 330 && mouseX < f_97735_ + 354 && mouseY > f_97736_ + 29 && mouseY < f_97736_ + 53)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoart_requires_sacrifice_the_ca"), mouseX, mouseY);
		if (mouseX > f_97735_ + 349 && mouseX < f_97735_ + 373 && mouseY > f_97736_ + 48 && mouseY < f_97736_ + 72)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoinfiltration_and_secrecy"), mouseX, mouseY);
		if (mouseX > f_97735_ + 246 && mouseX < f_97735_ + 270 && mouseY > f_97736_ + 74 && mouseY < f_97736_ + 98)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssoexiles_of_the_sword"), mouseX, mouseY);
		if (mouseX > f_97735_ + 327 && mouseX < f_97735_ + 351 && mouseY > f_97736_ + 74 && mouseY < f_97736_ + 98)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.tooltip_ssodark_clouds_gather"), mouseX, mouseY);
	}

	/**
	 * Draws only the backdrop; gx and gy are not read, so the image stays fixed relative to
	 * f_97735_ and f_97736_ whatever the pointer does.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader color to opaque white keeps any tint left over from an earlier draw
		// from colouring the backdrop.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture is 400 by 225 and is drawn whole, starting at texel 0,0 and placed one pixel
		// left and two pixels up from f_97735_ and f_97736_.
		guiGraphics.m_280163_(new ResourceLocation("qliphoth_protocol:textures/screens/rebirth_menu.png"), this.f_97735_ - 1, this.f_97736_ - 2, 0, 0, 400, 225, 400, 225);
		// Blending is turned off again so the state enabled above does not carry into later draws
		// in the same frame.
		RenderSystem.disableBlend();
	}

	/**
	 * Only key code 256 is intercepted; every other key, and the modifier values b and c, pass to
	 * the superclass unchanged.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the escape key
		if (key == 256) {
			// Reached only for escape; the call goes through f_96541_.f_91074_, which is read
			// without a null check, so that field must be set while the screen is open.
			this.f_96541_.f_91074_.m_6915_();
			// Returning true reports the key as handled, so the superclass handler is not called
			// for escape.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The headings use constant coordinates, not f_97735_ and f_97736_ offsets like the buttons
	 * and tooltips, so they rely on the drawing being offset already when this runs.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The final false argument turns off text shadow; -1 is passed as the colour for this and
		// the next two headings.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.label_wings"), 81, 13, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.label_syndicates"), 274, 13, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.label_associations"), 62, 124, -1, false);
		// The only heading given a colour other than -1, which sets it apart from the other three.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.label_redacted"), 274, 123, -10092544, false);
	}

	/**
	 * Runs again whenever the screen is re-initialised, creating fresh buttons each time.
	 */
	@Override
	public void m_7856_() {
		// The superclass init runs first, and the button positions below are read from f_97735_
		// and f_97736_ after it returns, so they are fixed until the next call of this method.
		super.m_7856_();
		// Every button follows the same three steps: build a PlainTextButton at an offset with a
		// translation key and an empty click handler, store it in guistate, then register it with
		// m_142416_; removing the last step would keep a button out of the screen's widget
		// handling.
		button_hcorp = new PlainTextButton(this.f_97735_ + 18, this.f_97736_ + 26, 56, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_hcorp"), e -> {
		}, this.f_96547_);
		// The map key is "button:" followed by the field name; because HashMap.put replaces the
		// value for an existing key, a second init overwrites the entry with the new button
		// instead of adding one.
		guistate.put("button:button_hcorp", button_hcorp);
		this.m_142416_(button_hcorp);
		// The first block is a four by three grid: columns at x 18, 75 and 135 and rows at y 26,
		// 44, 62 and 80. The rows step by 18 while each button is 20 high, so buttons in one
		// column overlap by two pixels vertically.
		button_jcorp = new PlainTextButton(this.f_97735_ + 18, this.f_97736_ + 44, 56, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_jcorp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_jcorp", button_jcorp);
		this.m_142416_(button_jcorp);
		button_kcorp = new PlainTextButton(this.f_97735_ + 18, this.f_97736_ + 62, 56, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_kcorp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_kcorp", button_kcorp);
		this.m_142416_(button_kcorp);
		button_m_corp = new PlainTextButton(this.f_97735_ + 18, this.f_97736_ + 80, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_m_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_m_corp", button_m_corp);
		this.m_142416_(button_m_corp);
		button_n_corp = new PlainTextButton(this.f_97735_ + 75, this.f_97736_ + 26, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_n_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_n_corp", button_n_corp);
		this.m_142416_(button_n_corp);
		button_p_corp = new PlainTextButton(this.f_97735_ + 75, this.f_97736_ + 44, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_p_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_p_corp", button_p_corp);
		this.m_142416_(button_p_corp);
		button_r_corp = new PlainTextButton(this.f_97735_ + 75, this.f_97736_ + 62, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_r_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_r_corp", button_r_corp);
		this.m_142416_(button_r_corp);
		button_s_corp = new PlainTextButton(this.f_97735_ + 75, this.f_97736_ + 80, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_s_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_s_corp", button_s_corp);
		this.m_142416_(button_s_corp);
		button_t_corp = new PlainTextButton(this.f_97735_ + 135, this.f_97736_ + 26, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_t_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_t_corp", button_t_corp);
		this.m_142416_(button_t_corp);
		button_u_corp = new PlainTextButton(this.f_97735_ + 135, this.f_97736_ + 44, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_u_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_u_corp", button_u_corp);
		this.m_142416_(button_u_corp);
		button_w_corp = new PlainTextButton(this.f_97735_ + 135, this.f_97736_ + 62, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_w_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_w_corp", button_w_corp);
		this.m_142416_(button_w_corp);
		button_x_corp = new PlainTextButton(this.f_97735_ + 135, this.f_97736_ + 80, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_x_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_x_corp", button_x_corp);
		this.m_142416_(button_x_corp);
		// The next five buttons form an arc over the upper right: x rises 216, 241, 274, 320, 337
		// while y goes 52, 40, 29, 40, 52, symmetric in height around the middle one.
		button_the_thumb = new PlainTextButton(this.f_97735_ + 216, this.f_97736_ + 52, 72, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_the_thumb"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_the_thumb", button_the_thumb);
		this.m_142416_(button_the_thumb);
		button_the_index = new PlainTextButton(this.f_97735_ + 241, this.f_97736_ + 40, 72, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_the_index"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_the_index", button_the_index);
		this.m_142416_(button_the_index);
		button_the_middle = new PlainTextButton(this.f_97735_ + 274, this.f_97736_ + 29, 77, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_the_middle"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_the_middle", button_the_middle);
		this.m_142416_(button_the_middle);
		button_the_ring = new PlainTextButton(this.f_97735_ + 320, this.f_97736_ + 40, 66, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_the_ring"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_the_ring", button_the_ring);
		this.m_142416_(button_the_ring);
		button_the_pinky = new PlainTextButton(this.f_97735_ + 337, this.f_97736_ + 52, 72, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_the_pinky"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_the_pinky", button_the_pinky);
		this.m_142416_(button_the_pinky);
		// These two share y 80 with the last row of the left grid; at width 93 the first spans x
		// 225 to 318 and overlaps the second, which starts at 306.
		button_blade_lineage = new PlainTextButton(this.f_97735_ + 225, this.f_97736_ + 80, 93, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_blade_lineage"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_blade_lineage", button_blade_lineage);
		this.m_142416_(button_blade_lineage);
		button_kurokumo_clan = new PlainTextButton(this.f_97735_ + 306, this.f_97736_ + 80, 93, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_kurokumo_clan"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_kurokumo_clan", button_kurokumo_clan);
		this.m_142416_(button_kurokumo_clan);
		// The lower-left block is three columns of three, at x 20 or 21, 81 and 135, with rows
		// stepping by 20 (142, 162, 182), so these buttons touch rather than overlap; the last one
		// sits at y 183 instead of 182.
		button_hana = new PlainTextButton(this.f_97735_ + 20, this.f_97736_ + 142, 46, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_hana"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_hana", button_hana);
		this.m_142416_(button_hana);
		button_zwei = new PlainTextButton(this.f_97735_ + 20, this.f_97736_ + 162, 46, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_zwei"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_zwei", button_zwei);
		this.m_142416_(button_zwei);
		button_shi = new PlainTextButton(this.f_97735_ + 21, this.f_97736_ + 182, 40, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_shi"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_shi", button_shi);
		this.m_142416_(button_shi);
		button_cinq = new PlainTextButton(this.f_97735_ + 81, this.f_97736_ + 142, 46, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_cinq"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_cinq", button_cinq);
		this.m_142416_(button_cinq);
		button_liu = new PlainTextButton(this.f_97735_ + 81, this.f_97736_ + 162, 40, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_liu"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_liu", button_liu);
		this.m_142416_(button_liu);
		button_seven = new PlainTextButton(this.f_97735_ + 81, this.f_97736_ + 182, 51, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_seven"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_seven", button_seven);
		this.m_142416_(button_seven);
		button_devyat = new PlainTextButton(this.f_97735_ + 135, this.f_97736_ + 142, 56, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_devyat"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_devyat", button_devyat);
		this.m_142416_(button_devyat);
		button_dieci = new PlainTextButton(this.f_97735_ + 135, this.f_97736_ + 162, 51, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_dieci"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_dieci", button_dieci);
		this.m_142416_(button_dieci);
		button_oufi = new PlainTextButton(this.f_97735_ + 135, this.f_97736_ + 183, 46, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_oufi"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_oufi", button_oufi);
		this.m_142416_(button_oufi);
		// Three buttons share y 143 at x 226, 282 and 340; each is 61 wide, so the first runs to
		// 287 and overlaps the second by five pixels, and the second runs to 343, overlapping the
		// third.
		button_a_corp = new PlainTextButton(this.f_97735_ + 226, this.f_97736_ + 143, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_a_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_a_corp", button_a_corp);
		this.m_142416_(button_a_corp);
		button_b_corp = new PlainTextButton(this.f_97735_ + 282, this.f_97736_ + 143, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_b_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_b_corp", button_b_corp);
		this.m_142416_(button_b_corp);
		button_c_corp = new PlainTextButton(this.f_97735_ + 340, this.f_97736_ + 143, 61, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_c_corp"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_c_corp", button_c_corp);
		this.m_142416_(button_c_corp);
		button_distortion = new PlainTextButton(this.f_97735_ + 236, this.f_97736_ + 162, 77, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_distortion"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_distortion", button_distortion);
		this.m_142416_(button_distortion);
		button_the_library = new PlainTextButton(this.f_97735_ + 309, this.f_97736_ + 162, 82, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_the_library"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_the_library", button_the_library);
		this.m_142416_(button_the_library);
		// The last button is placed alone below the two at y 162, at x 270; as with the rest, it
		// is added to guistate and to the screen in that order.
		button_bloodfiends = new PlainTextButton(this.f_97735_ + 270, this.f_97736_ + 181, 82, 20, Component.m_237115_("gui.qliphoth_protocol.rebirth_screen.button_bloodfiends"), e -> {
		}, this.f_96547_);
		guistate.put("button:button_bloodfiends", button_bloodfiends);
		this.m_142416_(button_bloodfiends);
	}
}
