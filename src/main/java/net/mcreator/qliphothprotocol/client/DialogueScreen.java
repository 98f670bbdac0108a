/*
 * Draws a dialogue box along the bottom of the screen for DialogueManager's active session and
 * turns key presses and mouse clicks into advance or choose calls on that manager. Each frame the
 * render entry works out the box origin from the screen size, updates the hovered choice, then
 * picks one of three styles from the speaker name and faction; every style ends in
 * renderBodyAndChoices and the per-character renderTextString. Session state such as phase,
 * current node, typewriter index and parsed lines lives in DialogueManager.activeSession and this
 * class only reads it directly. The periodic callback closes the screen once the manager reports
 * no active session, and closing ends the session before the superclass call.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class DialogueScreen extends Screen {

	/**
	 * The box is 480 by 110 pixels, centred horizontally with its bottom edge 20 pixels above the
	 * screen bottom; for an 854 by 480 screen the origin is (187, 350).
	 */
	private static final int BOX_W = 480;
	private static final int BOX_H = 110;
	private static final int BOX_MARGIN_Y = 20;

	private static final int AVATAR_OUTER_X = 10;
	private static final int AVATAR_OUTER_Y = 10;
	private static final int AVATAR_SIZE = 48;

	/**
	 * Offsets below are relative to the box origin, so text starts 72 pixels right of the box's
	 * left edge, past the 48 pixel avatar and its 10 pixel margin.
	 */
	private static final int TEXT_START_X = 72;
	private static final int HEADER_Y = 8;
	private static final int HEADER_DIVIDER_Y = 20;
	private static final int BODY_Y = 25;
	private static final int CHOICE_SPLIT_Y = 72;
	private static final int CHOICE_REGION_Y = 76;
	private static final int CHOICE_START_X = 72;
	private static final int CHOICE_LINE_H = 13;

	/**
	 * Remembers per sanitized speaker key whether an avatar texture resource exists, so the
	 * resource manager is asked only once per key; it is static and never cleared in this class,
	 * so the answer lasts as long as the class does.
	 */
	private static final Map<String, Boolean> AVATAR_CACHE = new HashMap<>();

	private long openTime;
	/**
	 * Index of the choice row under the mouse, or -1 for none; updateHoveredChoice rewrites it on
	 * every mouse move and every frame.
	 */
	private int hoveredChoice = -1;
	/**
	 * Together with lastClickedLine, records the last typewriter position that played a click, so
	 * a sound plays once per revealed character rather than once per frame.
	 */
	private int lastClickedIndex = -1;
	private List<DialogueManager.RenderChar> lastClickedLine;

	public DialogueScreen() {
		super(Component.m_237119_());
		this.openTime = System.currentTimeMillis();
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	@Override
	public void m_86600_() {
		super.m_86600_();
		// Once the manager has no active session, m_7379_ runs, which also calls endSession, and
		// tick is skipped.
		if (!DialogueManager.isActive()) {
			m_7379_();
			return;
		}
		DialogueManager.tick();
	}

	@Override
	public void m_7379_() {
		DialogueManager.endSession();
		super.m_7379_();
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Both codes advance the dialogue; the key is always reported as handled.
		if (keyCode == 32 || keyCode == 257) {
			handleAdvance();
			return true;
		}
		// Codes 49 to 52 map to choice indexes 0 to 3, so 51 gives index 2; handleChoice drops
		// indexes with no matching choice.
		if (keyCode >= 49 && keyCode <= 52) {
			int index = keyCode - 49;
			handleChoice(index);
			return true;
		}
		// Every other key is also reported as handled, so no key reaches the default screen
		// handling.
		return true;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// Only button 0 is acted on; any other button is reported as unhandled.
		if (button != 0) return false;
		DialogueManager.DialogueSession s = DialogueManager.activeSession;
		if (s == null) return false;

		// In the choice phase a click counts only inside a row; row i spans startY + 13i to startY
		// + 13i + 13, so with boxY 350 the second row covers 439 to 452. The first matching row
		// wins.
		if (s.phase == DialogueManager.DialogueSession.Phase.CHOICE) {
			int boxX = (this.f_96543_ - BOX_W) / 2;
			int boxY = this.f_96544_ - BOX_H - BOX_MARGIN_Y;
			int startY = boxY + CHOICE_REGION_Y;
			for (int i = 0; i < s.currentNode.choices.size(); i++) {
				int choiceY = startY + i * CHOICE_LINE_H;
				if (mouseX >= boxX + CHOICE_START_X && mouseX <= boxX + BOX_W - AVATAR_OUTER_X
						&& mouseY >= choiceY && mouseY <= choiceY + CHOICE_LINE_H) {
					handleChoice(i);
					return true;
				}
			}
			return false;
		} else {
			// Outside the choice phase a left click anywhere advances, just like the advance keys.
			handleAdvance();
			return true;
		}
	}

	@Override
	public void m_94757_(double mouseX, double mouseY) {
		updateHoveredChoice(mouseX, mouseY);
	}

	@Override
	public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
		DialogueManager.DialogueSession s = DialogueManager.activeSession;
		if (s == null) return;

		// The hover is recomputed here as well, because the session can enter the choice phase
		// without the mouse moving.
		updateHoveredChoice(mouseX, mouseY);

		long time = System.currentTimeMillis();
		Minecraft mc = Minecraft.m_91087_();

		int boxX = (this.f_96543_ - BOX_W) / 2;
		int boxY = this.f_96544_ - BOX_H - BOX_MARGIN_Y;

		renderDialogueBox(gui, mc, s, boxX, boxY, time);

		super.m_88315_(gui, mouseX, mouseY, partialTick);
	}

	
	private void renderDialogueBox(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int boxY, long time) {
		// The speaker-name check comes first, so a speaker named malachi (in any letter case) gets
		// that style even when the faction would select the redacted style.
		String name = s.speakerName.toLowerCase();
		if (name.equals("malachi")) {
			renderMalachi(gui, mc, s, boxX, boxY, time);
		} else if (isRedactedFaction(s.faction)) {
			renderRedacted(gui, mc, s, boxX, boxY, time);
		} else {
			renderDefault(gui, mc, s, boxX, boxY, time);
		}
	}

	
	private static boolean isRedactedFaction(String faction) {
		if (faction == null) return false;
		// Matches are exact and case-sensitive, so a variant spelling falls through to the default
		// style.
		return faction.equals("A Corp.") || faction.equals("B Corp.") || faction.equals("C Corp.")
				|| faction.equals("Distortion") || faction.equals("The Library")
				|| faction.equals("Bloodfiends");
	}

	
	private void renderDefault(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int boxY, long time) {
		int factionColor = resolveFactionColor(s.faction);

		// Layers: a near-opaque dark fill, a 2 pixel faction-coloured strip on the left, and faint
		// lines along the top and bottom edges.
		gui.m_280509_(boxX, boxY, boxX + BOX_W, boxY + BOX_H, 0xF0060606);
		gui.m_280509_(boxX, boxY, boxX + 2, boxY + BOX_H, factionColor);
		gui.m_280509_(boxX + 2, boxY, boxX + BOX_W, boxY + 1, 0x33FFFFFF);
		gui.m_280509_(boxX + 2, boxY + BOX_H - 1, boxX + BOX_W, boxY + BOX_H, 0x22FFFFFF);

		renderAvatarPanel(gui, mc, s, boxX, boxY,
				0xFF222222, 0xFF000000, factionColor);

		renderHeaderAndBody(gui, mc, s, boxX, boxY, time, factionColor, 0xFFFFFFFF, 0xFFAAAAAA);
	}

	
	private void renderMalachi(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int boxY, long time) {
		// Palette for the light-background style; its text is drawn without drop shadows (false
		// passed to renderBodyAndChoices), while the header still uses the shadowed overload.
		final int WHITE = 0xFFEEEEEE;
		final int LIGHT_GREY = 0xFFCCCCCC;
		final int MID_GREY = 0xFF999999;
		final int DARK_GREY = 0xFF333333;
		final int BLACK = 0xFF0A0A0A;
		final int GOLD = 0xFFD4AA00;
		final int RED = 0xFFCC1111;

		/* background and frame */
		gui.m_280509_(boxX, boxY, boxX + BOX_W, boxY + BOX_H, 0xF0DDDDDD);
		gui.m_280509_(boxX, boxY, boxX + BOX_W, boxY + 1, GOLD);
		gui.m_280509_(boxX, boxY + BOX_H - 1, boxX + BOX_W, boxY + BOX_H, DARK_GREY);
		gui.m_280509_(boxX, boxY, boxX + 2, boxY + BOX_H, LIGHT_GREY);

		/* avatar */
		int avX = boxX + AVATAR_OUTER_X;
		int avY = boxY + AVATAR_OUTER_Y;
		gui.m_280509_(avX, avY, avX + AVATAR_SIZE + 2, avY + AVATAR_SIZE + 2, DARK_GREY);
		gui.m_280509_(avX + 1, avY + 1, avX + AVATAR_SIZE + 1, avY + AVATAR_SIZE + 1, BLACK);
		// A 2 by 2 red square marks the avatar frame's bottom-right corner.
		gui.m_280509_(avX + AVATAR_SIZE, avY + AVATAR_SIZE,
				avX + AVATAR_SIZE + 2, avY + AVATAR_SIZE + 2, RED);

		renderAvatarTexture(gui, mc, s, avX, avY);

		/* faction tag */
		String factionTag = "[" + s.faction + "]";
		gui.m_280056_(mc.f_91062_, factionTag,
				boxX + BOX_W - mc.f_91062_.m_92895_(factionTag) - 5, boxY + HEADER_Y,
				MID_GREY, false);

		renderTextString(gui, mc, s.parsedHeader, s.parsedHeader.size(),
				boxX + TEXT_START_X, boxY + HEADER_Y, BOX_W - TEXT_START_X - 80, time);

		gui.m_280509_(boxX + TEXT_START_X, boxY + HEADER_DIVIDER_Y,
				boxX + BOX_W - AVATAR_OUTER_X / 2, boxY + HEADER_DIVIDER_Y + 1, GOLD);

		/* body and choices */
		int bodyX = boxX + TEXT_START_X;
		int bodyY = boxY + BODY_Y;
		int bodyMaxW = BOX_W - TEXT_START_X - 10;

		renderBodyAndChoices(gui, mc, s, boxX, boxY, bodyX, bodyY, bodyMaxW, time,
				DARK_GREY, GOLD, false);
	}

	
	private void renderRedacted(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int boxY, long time) {
		// Seeding by time / 80 keeps every glitch decision fixed for an 80 ms window; the four
		// nextFloat draws below happen in a fixed order, so adding a draw earlier changes the
		// outcome of every later one.
		Random glitch = new Random(time / 80);
		long flicker = time / 120;

		/* background with flickering edges */
		gui.m_280509_(boxX, boxY, boxX + BOX_W, boxY + BOX_H, 0xF2050508);
		// The top and bottom edges are cut into 4 pixel steps (3 pixels drawn, 1 gap); each step
		// shows when its noise clears a threshold, about 82% of the time on top and 75% on the
		// bottom, and the pattern changes every 120 ms.
		for (int x = boxX; x < boxX + BOX_W; x += 4) {
			if (segmentNoise(flicker + x) > 0.18f) {
				gui.m_280509_(x, boxY, x + 3, boxY + 1, 0xFF6600AA);
			}
			if (segmentNoise(flicker * 3 + x) > 0.25f) {
				gui.m_280509_(x, boxY + BOX_H - 1, x + 3, boxY + BOX_H, 0xFF440077);
			}
		}

		if (glitch.nextFloat() > 0.1f) {
			gui.m_280509_(boxX, boxY, boxX + 2, boxY + BOX_H, 0xFF6600AA);
		}
		if (glitch.nextFloat() > 0.7f) {
			gui.m_280509_(boxX + BOX_W - 2, boxY, boxX + BOX_W, boxY + BOX_H, 0x556600AA);
		}

		/* avatar with scan overlay */
		int avX = boxX + AVATAR_OUTER_X;
		int avY = boxY + AVATAR_OUTER_Y;
		int frameColor = glitch.nextFloat() > 0.92f ? 0xFF6600AA : 0xFF221133;
		gui.m_280509_(avX, avY, avX + AVATAR_SIZE + 2, avY + AVATAR_SIZE + 2, frameColor);
		gui.m_280509_(avX + 1, avY + 1, avX + AVATAR_SIZE + 1, avY + AVATAR_SIZE + 1, 0xFF000000);
		// Faint horizontal scan lines every 3 pixels sit under the avatar texture, which is drawn
		// after them.
		for (int sy = avY + 1; sy < avY + AVATAR_SIZE; sy += 3) {
			gui.m_280509_(avX + 1, sy, avX + AVATAR_SIZE + 1, sy + 1, 0x11AA00FF);
		}

		renderAvatarTexture(gui, mc, s, avX, avY);

		String factionTag = "[" + s.faction + "]";
		int tagColor = glitch.nextFloat() > 0.85f ? 0xFF9900CC : 0xFF664477;
		gui.m_280056_(mc.f_91062_, factionTag,
				boxX + BOX_W - mc.f_91062_.m_92895_(factionTag) - 5, boxY + HEADER_Y,
				tagColor, true);

		// The header divider becomes a dashed line of 5 pixel dashes every 6 pixels, each shown
		// about 85% of the time.
		for (int x = boxX + TEXT_START_X; x < boxX + BOX_W - AVATAR_OUTER_X / 2; x += 6) {
			if (segmentNoise(flicker * 7 + x) > 0.15f) {
				gui.m_280509_(x, boxY + HEADER_DIVIDER_Y,
						x + 5, boxY + HEADER_DIVIDER_Y + 1, 0xFF440066);
			}
		}

		renderTextString(gui, mc, s.parsedHeader, s.parsedHeader.size(),
				boxX + TEXT_START_X, boxY + HEADER_Y, BOX_W - TEXT_START_X - 80, time);

		/* body and choices */
		int bodyX = boxX + TEXT_START_X;
		int bodyY = boxY + BODY_Y;
		int bodyMaxW = BOX_W - TEXT_START_X - 10;

		renderBodyAndChoices(gui, mc, s, boxX, boxY, bodyX, bodyY, bodyMaxW, time,
				0xFF6600AA, 0xFF9900CC);
	}

	
	private static float segmentNoise(long seed) {
		// A fresh Random per call makes the value depend only on the seed, so the same seed gives
		// the same float in every frame; the multiplier spreads neighbouring seeds such as x and x
		// + 4 apart before seeding.
		return new Random(seed * 0x9E3779B97F4A7C15L).nextFloat();
	}

	private void renderAvatarPanel(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int boxY, int outerColor, int innerColor, int factionColor) {
		int avX = boxX + AVATAR_OUTER_X;
		int avY = boxY + AVATAR_OUTER_Y;
		// The outer rectangle is 50 pixels square and the inner one inset by 1 pixel, leaving a 1
		// pixel border in outerColor around the 48 pixel picture area.
		gui.m_280509_(avX, avY, avX + AVATAR_SIZE + 2, avY + AVATAR_SIZE + 2, outerColor);
		gui.m_280509_(avX + 1, avY + 1, avX + AVATAR_SIZE + 1, avY + AVATAR_SIZE + 1, innerColor);
		renderAvatarTexture(gui, mc, s, avX, avY);
	}

	
	private void renderAvatarTexture(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int avX, int avY) {
		// Letters are lowercased and anything outside a-z, 0-9, slash, dot, underscore and hyphen
		// becomes an underscore, so "Dr Kim" gives key "dr_kim" and the path
		// textures/screens/dr_kim_avatar.png.
		String avatarKey = s.speakerName.toLowerCase().replaceAll("[^a-z0-9/._-]", "_");
		ResourceLocation avatarLoc = new ResourceLocation("qliphoth_protocol",
				"textures/screens/" + avatarKey + "_avatar.png");

		if (!AVATAR_CACHE.containsKey(avatarKey)) {
			boolean exists = mc.m_91098_().m_213713_(avatarLoc).isPresent();
			AVATAR_CACHE.put(avatarKey, exists);
		}

		// With no texture, the first character of the speaker name is drawn near the panel centre
		// in the faction colour as a placeholder.
		if (AVATAR_CACHE.get(avatarKey)) {
			gui.m_280411_(avatarLoc, avX + 1, avY + 1, AVATAR_SIZE, AVATAR_SIZE,
					0, 0, 32, 32, 32, 32);
		} else {
			int factionColor = resolveFactionColor(s.faction);
			gui.m_280056_(mc.f_91062_,
					String.valueOf(s.speakerName.charAt(0)),
					avX + AVATAR_SIZE / 2 - 3, avY + AVATAR_SIZE / 2 - 4,
					factionColor, true);
		}
	}
	private void renderHeaderAndBody(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int boxY, long time, int factionColor, int bodyTextColor, int factionTagColor) {
		/* Faction tag */
		String factionTag = "[" + s.faction + "]";
		// The tag is right-aligned 5 pixels from the box's right edge; the header below is capped
		// at 480 - 72 - 80 = 328 pixels so it stays clear of the tag.
		gui.m_280056_(mc.f_91062_, factionTag,
				boxX + BOX_W - mc.f_91062_.m_92895_(factionTag) - 5, boxY + HEADER_Y,
				factionTagColor, true);

		/* Speaker header */
		renderTextString(gui, mc, s.parsedHeader, s.parsedHeader.size(),
				boxX + TEXT_START_X, boxY + HEADER_Y, BOX_W - TEXT_START_X - 80, time);

		/* Header divider */
		gui.m_280509_(boxX + TEXT_START_X, boxY + HEADER_DIVIDER_Y,
				boxX + BOX_W - AVATAR_OUTER_X / 2, boxY + HEADER_DIVIDER_Y + 1,
				0x33FFFFFF);

		/* Choice divider */
		DialogueManager.DialogueSession.Phase phase = s.phase;
		// The line separating body text from the choice rows is drawn only while choices are
		// shown.
		if (phase == DialogueManager.DialogueSession.Phase.CHOICE) {
			gui.m_280509_(boxX + AVATAR_OUTER_X / 2, boxY + CHOICE_SPLIT_Y,
					boxX + BOX_W - AVATAR_OUTER_X / 2, boxY + CHOICE_SPLIT_Y + 1,
					0x22FFFFFF);
		}

		/* Body and choices */
		int bodyX = boxX + TEXT_START_X;
		int bodyY = boxY + BODY_Y;
		int bodyMaxW = BOX_W - TEXT_START_X - 10;

		// The faction colour is used both as the accent (the waiting hint) and as the hovered
		// choice number colour.
		renderBodyAndChoices(gui, mc, s, boxX, boxY, bodyX, bodyY, bodyMaxW, time,
				factionColor, factionColor);
	}

	
	private void renderBodyAndChoices(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int boxY, int bodyX, int bodyY, int bodyMaxW, long time,
			int accentColor, int choiceHoverColor) {
		// Defaults to drop shadows on; only the light-background style passes false.
		renderBodyAndChoices(gui, mc, s, boxX, boxY, bodyX, bodyY, bodyMaxW, time,
				accentColor, choiceHoverColor, true);
	}

	private void renderBodyAndChoices(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int boxY, int bodyX, int bodyY, int bodyMaxW, long time,
			int accentColor, int choiceHoverColor, boolean dropShadow) {
		// While choosing, the previous line is shown in full from lastCompletedLine, since the
		// current line is no longer being typed.
		if (s.phase == DialogueManager.DialogueSession.Phase.CHOICE) {
			if (s.lastCompletedLine != null) {
				renderTextString(gui, mc, s.lastCompletedLine, s.lastCompletedLine.size(),
						bodyX, bodyY, bodyMaxW, time, dropShadow);
			}
			int choiceY = boxY + CHOICE_REGION_Y;
			renderChoicesColored(gui, mc, s, boxX, bodyX, choiceY, time,
					accentColor, choiceHoverColor, dropShadow);
		} else {
			List<DialogueManager.RenderChar> line = s.currentLine();
			// Only the first typewriterIndex characters are drawn, so the line appears as the
			// manager advances that index.
			renderTextString(gui, mc, line, s.typewriterIndex, bodyX, bodyY, bodyMaxW, time, dropShadow);

			// The list is compared by reference, so a new line that happens to reach the same
			// index as the last one still plays its click.
			if (s.phase == DialogueManager.DialogueSession.Phase.TYPING
					&& s.typewriterIndex > 0 && s.typewriterIndex <= line.size()
					&& (s.typewriterIndex != lastClickedIndex || line != lastClickedLine)) {
				lastClickedIndex = s.typewriterIndex;
				lastClickedLine = line;
				DialogueManager.RenderChar rc = line.get(s.typewriterIndex - 1);
				// Spaces and corrupt characters reveal silently.
				if (rc.letter != ' ' && !rc.corrupt) {
					playClick();
				}
			}

			if (s.phase == DialogueManager.DialogueSession.Phase.WAITING) {
				// The hint blinks on and off every 500 ms, using the accent colour at alpha 0x88,
				// so 0xFF6600AA becomes 0x886600AA.
				boolean visible = (time / 500) % 2 == 0;
				if (visible) {
					gui.m_280056_(mc.f_91062_, "[SPACE]",
							boxX + BOX_W - mc.f_91062_.m_92895_("[SPACE]") - 6,
							boxY + BOX_H - 12, (accentColor & 0x00FFFFFF) | 0x88000000, dropShadow);
				}
			}
		}
	}

	private void renderChoicesColored(GuiGraphics gui, Minecraft mc, DialogueManager.DialogueSession s,
			int boxX, int bodyX, int startY, long time, int accentColor, int hoverColor, boolean dropShadow) {
		// Rows are 13 pixels apart from startY, with the number prefix 10 pixels left of the text,
		// so the third row reads "3." at y = startY + 26.
		for (int i = 0; i < s.currentNode.choices.size(); i++) {
			DialogueManager.DialogueChoice choice = s.currentNode.choices.get(i);
			int choiceY = startY + i * CHOICE_LINE_H;
			boolean hovered = i == hoveredChoice;

			// The highlight spans from 2 pixels left of the text to 10 pixels inside the box's
			// right edge, matching the hover hit area's vertical extent of choiceY - 1 to choiceY
			// + 11.
			if (hovered) {
				gui.m_280509_(bodyX - 2, choiceY - 1,
						boxX + BOX_W - AVATAR_OUTER_X,
						choiceY + CHOICE_LINE_H - 2, 0x22FFFFFF);
			}

			int prefixColor = hovered ? hoverColor : 0xFF666666;
			gui.m_280056_(mc.f_91062_, (i + 1) + ".", bodyX - 10, choiceY, prefixColor, dropShadow);
			renderTextString(gui, mc, choice.parsed, choice.parsed.size(),
					bodyX, choiceY, BOX_W - TEXT_START_X - 10, time, dropShadow);
		}
	}
	private void handleAdvance() {
		// Advancing needs both f_96541_ and its f_91074_, since that value is what
		// DialogueManager.advance receives.
		if (this.f_96541_ == null || this.f_96541_.f_91074_ == null) return;
		DialogueManager.advance(this.f_96541_.f_91074_);
		playClick();
	}

	private void handleChoice(int index) {
		if (this.f_96541_ == null || this.f_96541_.f_91074_ == null) return;
		DialogueManager.DialogueSession s = DialogueManager.activeSession;
		if (s == null || s.phase != DialogueManager.DialogueSession.Phase.CHOICE) return;
		// Indexes beyond the node's choices are ignored, e.g. index 3 when only two choices exist;
		// callers only pass indexes of 0 or more.
		if (index >= s.currentNode.choices.size()) return;
		DialogueManager.choose(this.f_96541_.f_91074_, index);
		playClick();
	}

	private void updateHoveredChoice(double mouseX, double mouseY) {
		// Resetting first means nothing is highlighted outside the choice phase or when the mouse
		// is over no row.
		hoveredChoice = -1;
		DialogueManager.DialogueSession s = DialogueManager.activeSession;
		if (s == null || s.phase != DialogueManager.DialogueSession.Phase.CHOICE) return;

		int boxX = (this.f_96543_ - BOX_W) / 2;
		int boxY = this.f_96544_ - BOX_H - BOX_MARGIN_Y;
		int startY = boxY + CHOICE_REGION_Y;

		for (int i = 0; i < s.currentNode.choices.size(); i++) {
			int choiceY = startY + i * CHOICE_LINE_H;
			// The hover area starts 12 pixels left of the choice text so the number prefix counts,
			// and rows span choiceY - 1 to choiceY + 11, so adjacent rows never overlap.
			if (mouseX >= boxX + CHOICE_START_X - 12 && mouseX <= boxX + BOX_W - AVATAR_OUTER_X
					&& mouseY >= choiceY - 1 && mouseY <= choiceY + CHOICE_LINE_H - 2) {
				hoveredChoice = i;
				break;
			}
		}
	}

	private void playClick() {
		Minecraft mc = Minecraft.m_91087_();
		// Looks up the standard button click sound from the Forge sound registry on every call.
		mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.button.click")), 1.0F, 0.1F));
	}

	
	private static void renderTextString(GuiGraphics gui, Minecraft mc,
			List<DialogueManager.RenderChar> text, int limit, int startX, int startY, int maxWidth, long time) {
		renderTextString(gui, mc, text, limit, startX, startY, maxWidth, time, true);
	}

	private static void renderTextString(GuiGraphics gui, Minecraft mc,
			List<DialogueManager.RenderChar> text, int limit, int startX, int startY, int maxWidth, long time,
			boolean dropShadow) {
		int currentX = 0;
		int currentY = 0;
		// One Random seeded by time / 50 drives shake, corruption and flicker, so those effects
		// hold steady for 50 ms and then change; draws happen per character in a fixed order, so
		// one character's effects shift the random values used by the following ones.
		Random glitchRand = new Random(time / 50);

		// The limit is clamped to the list size, so a typewriter index past the end is harmless.
		for (int i = 0; i < limit && i < text.size(); i++) {
			DialogueManager.RenderChar rc = text.get(i);

			// At the start of each word, wrap early if the whole word won't fit
			if (i == 0 || text.get(i - 1).letter == ' ') {
				int upcomingWordWidth = 0;
				for (int j = i; j < text.size(); j++) {
					DialogueManager.RenderChar check = text.get(j);
					if (check.letter == ' ') break;
					upcomingWordWidth += (int) (mc.f_91062_.m_92895_(String.valueOf(check.letter)) * check.scale);
				}
				if (currentX + upcomingWordWidth > maxWidth && currentX > 0) {
					currentX = 0;
					// Line height is 12 times the current character's scale, narrowed to int by
					// the compound assignment, so scale 1.5 moves down 18 pixels.
					currentY += 12 * rc.scale;
				}
			}

			// Each character gets its own pushed pose so its translate and scale never carry over
			// to the next one; the pop at the end of the loop is required.
			gui.m_280168_().m_85836_();

			float xOff = 0;
			float yOff = 0;
			if (rc.shake) {
				// Shake offsets are each -1, 0 or 1 pixel.
				xOff = glitchRand.nextInt(3) - 1;
				yOff = glitchRand.nextInt(3) - 1;
			}
			if (rc.wave) {
				// Wave adds up to 2 pixels of vertical sway, with each character 50 ms out of
				// phase with its neighbour.
				yOff += (float) Math.sin((time + i * 50) / 150.0) * 2.0f;
			}
			String charStr = String.valueOf(rc.letter);
			if (rc.corrupt && rc.letter != ' ') {
				// Corrupt characters are replaced with a random printable ASCII symbol from 33 to
				// 126, whose width is what the line advances by.
				charStr = String.valueOf((char) (glitchRand.nextInt(94) + 33));
			}

			int charWidth = (int) (mc.f_91062_.m_92895_(charStr) * rc.scale);

			if (currentX + charWidth > maxWidth && currentX > 0) {
				currentX = 0;
				currentY += 12 * rc.scale;
			}

			gui.m_280168_().m_252880_(startX + currentX + xOff, startY + currentY + yOff, 0);
			gui.m_280168_().m_85841_(rc.scale, rc.scale, 1.0f);

			int drawColor = rc.color;
			// Flicker dims about 15% of flagged characters per 50 ms window to alpha 0x26 while
			// keeping their RGB.
			if (rc.flicker && glitchRand.nextFloat() > 0.85f) {
				drawColor = (drawColor & 0x00FFFFFF) | 0x26000000;
			}
			if (rc.gradient) {
				int a = (drawColor >> 24) & 0xFF;
				int r = (drawColor >> 16) & 0xFF;
				int g = (drawColor >> 8) & 0xFF;
				int b = drawColor & 0xFF;
				// The RGB channels are multiplied by 1 + 0.4 * sin, a factor between 0.6 and 1.4,
				// then clamped; red 200 at factor 1.4 gives 280, clamped to 255. Alpha is kept.
				float wave = (float) Math.sin(time / 200.0 - i * 0.4);
				float mult = 1.0f + wave * 0.4f;
				int nr = Math.min(255, Math.max(0, (int) (r * mult)));
				int ng = Math.min(255, Math.max(0, (int) (g * mult)));
				int nb = Math.min(255, Math.max(0, (int) (b * mult)));
				drawColor = a << 24 | nr << 16 | ng << 8 | nb;
			}

			gui.m_280056_(mc.f_91062_, charStr, 0, 0, drawColor, dropShadow);

			gui.m_280168_().m_85849_();
			currentX += charWidth;
		}
	}

	/* accent color for a faction */
	private static int resolveFactionColor(String faction) {
		// Null or unrecognised factions get the same default accent; the L-Corp substring check
		// runs before the redacted list.
		if (faction == null) return 0xFF00FFFF;
		if (faction.contains("L-Corp")) return 0xFFFF0000;
		if (isRedactedFaction(faction)) return 0xFF6600AA;
		return 0xFF00FFFF;
	}
}
