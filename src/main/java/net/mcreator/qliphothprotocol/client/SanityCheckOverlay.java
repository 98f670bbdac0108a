/*
 * Draws a hold-to-show sanity panel on top of the hotbar, once per rendered frame. onRenderOverlay
 * measures the frame delta and eases the static fade, unfold and slide values while the keybind is
 * held. It then reads SP and the EGO flag from the player capability and maps them to one of six
 * states. Next it advances the flipbook frame and the typewriter text. Last, it hands off to the
 * atmospheric, structured or simple layout chosen by guiMode. All state is static and carries over
 * between frames, and the updates must run before the layout draws, because every layout reads the
 * frame and text fields.
 */
package net.mcreator.qliphothprotocol.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Random;

import net.mcreator.qliphothprotocol.configuration.ClientConfig;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the client event bus, so the static handler runs with no instance, and every field
 * below lives for the whole client session.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class SanityCheckOverlay {
	/**
	 * Layout selector: 0 is atmospheric, 1 structured, 2 simple, and 3 returns before any work.
	 * Any other value still runs the state, flipbook and text updates but draws nothing.
	 */
	public static int guiMode = 0;

	/**
	 * Copies the client config value into guiMode. Until this is called, guiMode stays 0, the
	 * atmospheric layout.
	 */
	public static void loadConfig() {
		guiMode = ClientConfig.SANITY_GUI_MODE.get();
	}

	// =========================================================================
	// Spritesheet
	// =========================================================================
	private static final ResourceLocation PHI_FLIPBOOK = new ResourceLocation("qliphoth_protocol",
			"textures/screens/phi_flipbook.png");
	/**
	 * The sheet is 8 by 8 frames of 512 px, which is why the blits pass a 4096 by 4096 texture
	 * size (8 × 512). Frame n sits at column n % 8 and row n / 8.
	 */
	private static final int SHEET_COLS = 8;
	private static final int SHEET_ROWS = 8;
	/**
	 * Only frames 0 to 62 are cycled, because updateFlipbook wraps the index modulo this value.
	 */
	private static final int TOTAL_FRAMES = 63;
	private static final int FRAME_SIZE = 512;
	/**
	 * Each 512 px frame is drawn scaled down into a 48 px square.
	 */
	private static final int DISPLAY_SIZE = 48;

	// =========================================================================
	// Flipbook speed tables (indexed by state)
	// =========================================================================
	private static final long[] MS_PER_FRAME = { 55L, 50L, 45L, 32L, 22L, 16L };

	// =========================================================================
	// State constants
	// =========================================================================
	private static final int STATE_FULL = 0;
	/**
	 * State numbers are also indices into MS_PER_FRAME and MESSAGES, so both arrays need one entry
	 * per state in this order, 0 to 5.
	 */
	private static final int STATE_POSITIVE = 1;
	private static final int STATE_EGO = 2;
	private static final int STATE_CORROSION = 3;
	private static final int STATE_DEEP = 4;
	private static final int STATE_CRITICAL = 5;

	// =========================================================================
	// Messages
	// =========================================================================
	private static final String[][] MESSAGES = {
		    // FULL
		    { "I'm fine. This is fine.",
		      "I'm alright. I'm still here.",
		      "Nothing I can't handle.",
		      "Just keep moving.",
		      "I know where I am." },

		    // POSITIVE
		    { "Something feels wrong.",
		      "I need to stay focused.",
		      "Don't think about it.",
		      "I've been worse than this.",
		      "Keep it together.",
		      "I just need a moment.",
		      "It's manageable." },

		    // EGO
		    { "This is my armor.",
		      "I will not break.",
		      "The light remains.",
		      "Still me underneath.",
		      "Clear. Focused. Absolute.",
		      "I chose to carry this.",
		      "It listens to me." },

		    // CORROSION
		    { "I chose this. I can handle this.",
		      "Still me. Still here.",
		      "Hold on.",
		      "I remember who I am.",
		      "Don't let go.",
		      "Just breathe. In and out.",
		      "I've held worse than this.",
		      "My name is—I know my name.",
		      "It's getting loud in here.",
		      "I'm not gone yet.",
		      "Focus. You're still you.",
		      "The ground is real. I can feel it." },

		    // DEEP — player voice (even indices) and anomaly (odd indices) interleaved
		    { "i can hear it thinking.",
		      "MY COMPLETE SELF.",
		      "something is wearing my face.",
		      "EVERYTHING AT ONCE.",
		      "i don't know which thoughts are mine.",
		      "NO LONGER HELD BACK.",
		      "still here. i'm still—",
		      "BOW DOWN.",
		      "it's so loud.",
		      "I AM ALL.",
		      "please.",
		      "RAW POTENTIAL.",
		      "i remember my name.",
		      "THE SHELL CRACKS.",
		      "hold on hold on hold on",
		      "MANIFEST." },

		    // CRITICAL
		    { "I'LL NEVER FALL.",
		      "GRAAAHHHHHH!!!",
		      "THE END OF EVERYTHING.",
		      "COMPLETE ANNIHILATION!!!",
		      "NOT YET.",
		      "KILL THEM ALL!!!",
		      "HAHAHAHAHAHA!!!" },
		};

	// =========================================================================
	// Glyphs randomly swapped into text at deep corrosion
	// =========================================================================
	private static final char[] GHOST_CHARS = { '░', '·', '․', ' ' };

	// =========================================================================
	// SP dots
	// =========================================================================
	private static final String DOT_FILLED = "●";
	private static final String DOT_EMPTY = "○";
	/**
	 * Both dot rows draw exactly this many symbols, and the SP fraction is rounded onto this
	 * count.
	 */
	private static final int DOT_COUNT = 10;

	// =========================================================================
	// Panel dimensions
	// =========================================================================
	private static final int BG_W = 200;
	/**
	 * The structured panel is 200 × 88. Its centre is the pivot for the structScaleY unfold.
	 */
	private static final int BG_H = 88;

	// =========================================================================
	// Animation state
	// =========================================================================
	public static float overlayAlpha = 0.0F;
	/**
	 * phiAlpha lags overlayAlpha: it only starts rising PHI_DELAY_MS after opening, and it moves
	 * 1.2 times as fast. structScaleY runs from 0.5 to 1 and simpleSlideX from −10 to 0.
	 */
	private static float phiAlpha = 0.0F;
	private static float structScaleY = 0.5F;
	private static float simpleSlideX = -10F;
	/**
	 * Holds the previous frame's key state, so the press edge (held now, not before) is seen
	 * exactly once.
	 */
	private static boolean wasHeld = false;
	private static long openStartMs = 0L;
	private static final long PHI_DELAY_MS = 300L;

	// Flipbook
	private static int currentFrame = 0;
	/**
	 * Time the flipbook last advanced, compared against MS_PER_FRAME for the current state.
	 */
	private static long lastFrameMs = 0L;

	// Text
	private static String currentMessage = "";
	/**
	 * charsVisible counts the leading characters of currentMessage that are shown. typeAccumMs
	 * carries leftover milliseconds between frames, so typing speed does not depend on frame rate.
	 */
	private static int charsVisible = 0;
	private static int typeAccumMs = 0;
	/**
	 * Previous pick, which pickMessage avoids repeating. It is −1 after opening, so any line may
	 * come first.
	 */
	private static int lastMsgIdx = -1;

	// Countdown for the IDLE and HOLD text phases
	private static int messageHoldMs = 0;

	/**
	 * Phases of the typewriter cycle in updateText. messageHoldMs is the countdown used in IDLE
	 * and HOLD.
	 */
	private static enum TextPhase {
		IDLE, TYPE_IN, HOLD, FADE_OUT
	}

	private static TextPhase textPhase = TextPhase.IDLE;

	// Alternation for DEEP: toggle between anomaly (odd) and player (even)
	private static boolean lastWasAnomaly = false;

	/**
	 * borderPulse and dotPulse each bounce between 0 and 1, and their Dir fields flip sign at the
	 * ends. Both advance only inside renderStructured.
	 */
	private static float borderPulse = 0F;
	private static float borderPulseDir = 1F;
	private static float dotPulse = 0F;
	private static float dotPulseDir = 1F;

	// Typewriter pacing constants
	private static final int MS_PER_CHAR = 55;
	/**
	 * CRITICAL types at 140 ms per character, EGO at 28, and every other state at 55. Erasing uses
	 * half of whichever applies.
	 */
	private static final int MS_PER_CHAR_SLOW = 140;
	private static final int MS_PER_CHAR_FAST = 28;

	// How long to pause on empty between end of erase and next type start
	// (does NOT blank other elements — just delays between messages)
	private static final int FIRST_DELAY_MS = 200; // short delay on first open
	private static final int BETWEEN_MSG_MS = 280; // gap between messages
	/**
	 * The hold after typing is this base plus 30 ms per character, e.g. 2200 + 20 × 30 = 2800 ms
	 * for a 20-character line.
	 */
	private static final int MSG_HOLD_BASE = 2200; // ms to hold after full message shown

	// Timing
	private static long lastTickMs = 0L;
	/**
	 * One generator shared by flipbook skips, message picks and ghost glyphs.
	 */
	private static final Random RNG = new Random();

	// =========================================================================
	// Main render event
	// =========================================================================

	@SubscribeEvent
	public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
		// Drawn once per frame, after the hotbar.
		if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;
		// Mode 3 returns before lastTickMs is updated, so the first frame after switching back
		// gets a delta capped at 100 ms.
		if (guiMode == 3)
			return;
		Minecraft mc = Minecraft.m_91087_();
		// The capability is read from this player below. Without a player nothing is drawn, and
		// timing and fades do not advance.
		if (mc.f_91074_ == null)
			return;

		long now = System.currentTimeMillis();
		// Frame delta in ms: 16 on the very first call, otherwise the wall-clock gap capped at 100
		// so a stall cannot jump the animations. For example, a 250 ms hitch counts as 100.
		float deltaMs = lastTickMs == 0L ? 16F : (float) Math.min(100L, now - lastTickMs);
		lastTickMs = now;

		// Counts as held only while the keybind reports down and mc.f_91080_ is null.
		boolean held = SanityCheckKeybind.SANITY_CHECK.m_90857_() && mc.f_91080_ == null;

		// On the press edge every animation restarts from its closed value and the text cycle
		// restarts, even if the previous fade-out had not finished.
		if (held && !wasHeld) {
			// Opening: reset text, start all animations
			resetText();
			openStartMs = now;
			phiAlpha = 0F;
			structScaleY = 0.5F;
			simpleSlideX = -10F;
			overlayAlpha = 0F; // force reset so fade-in always starts from 0
		}
		wasHeld = held;

		// Every step is scaled by deltaMs / 16, so rates are per 16 ms. overlayAlpha gains 0.055,
		// taking about 19 steps (~300 ms) from 0 to 1. structScaleY needs 10 steps from 0.5 to 1,
		// and simpleSlideX needs 7 steps from −10 to 0.
		float fadeSpeed = 0.055F;
		if (held) {
			overlayAlpha = Math.min(1F, overlayAlpha + fadeSpeed * (deltaMs / 16F));
			structScaleY = Math.min(1F, structScaleY + 0.055F * (deltaMs / 16F));
			simpleSlideX = Math.min(0F, simpleSlideX + 1.5F * (deltaMs / 16F));
			// The symbol starts fading in 300 ms after opening, at 0.066 per step, so it reaches
			// full about half a second after the panel starts.
			if (now - openStartMs >= PHI_DELAY_MS) {
				phiAlpha = Math.min(1F, phiAlpha + fadeSpeed * 1.2F * (deltaMs / 16F));
			}
		} else {
			// All elements fade/hide together — no staggered delay
			overlayAlpha = Math.max(0F, overlayAlpha - fadeSpeed * (deltaMs / 16F));
			// On release every value eases back toward its closed bound at the same rate, and the
			// clamps stop any overshoot.
			phiAlpha = Math.max(0F, phiAlpha - fadeSpeed * 1.2F * (deltaMs / 16F));
			structScaleY = Math.max(0.5F, structScaleY - 0.055F * (deltaMs / 16F));
			simpleSlideX = Math.max(-10F, simpleSlideX - 1.5F * (deltaMs / 16F));
		}

		// Once fully faded nothing below runs, so the flipbook and text freeze until the next
		// press resets them.
		if (overlayAlpha <= 0.01F)
			return;

		mc.f_91074_.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(given -> {
			QliphothProtocolModVariables.PlayerVariables cap = given;
			// The SP values are truncated toward zero. So −0.5 becomes 0 and is not corrosion, and
			// −44.9 becomes −44, which is CORROSION rather than DEEP.
			int currentSP = (int) cap.current_sp;
			int maxSP = (int) cap.max_sp;
			boolean egoActive = cap.EGO_Active;
			int state = getState(currentSP, maxSP, egoActive);

			GuiGraphics gg = event.getGuiGraphics();
			int W = mc.m_91268_().m_85445_();
			int H = mc.m_91268_().m_85446_();

			// These updates run once per frame whatever the mode, before drawing, because each
			// layout reads currentFrame, currentMessage and charsVisible.
			updateFlipbook(now, state);
			updateText((int) deltaMs, state);

			if (guiMode == 0)
				renderAtmospheric(gg, mc, W, H, currentSP, maxSP, state, now, deltaMs);
			else if (guiMode == 1)
				renderStructured(gg, mc, W, H, currentSP, maxSP, state, deltaMs, now);
			else if (guiMode == 2)
				renderSimple(gg, mc, W, H, currentSP, maxSP, state);
		});
	}

	// =========================================================================
	// Rendering — atmospheric
	// =========================================================================

	private static void renderAtmospheric(GuiGraphics gg, Minecraft mc, int W, int H, int currentSP, int maxSP,
			int state, long now, float deltaMs) {
		// States 3 to 5 count as corrosion, 4 and 5 as deep, and only 2 as exalted.
		boolean inCorrosion = state >= 3;
		boolean isDeep = state >= 4;
		boolean exalted = state == 2;

		float heartbeat = 0F;
		if (inCorrosion) {
			// sin to the fourth power stays in 0..1 and sits near 0 most of the time. This gives
			// short sharp beats, one about every 628 ms (π / 0.005).
			heartbeat = (float) Math.pow(Math.sin(now * 0.005), 4.0);
		}

		// Background gradient
		int bgAlpha = (int) (overlayAlpha * 100F);
		if (inCorrosion)
			bgAlpha = (int) (overlayAlpha * (75F + heartbeat * 60F));
		int voidColor = inCorrosion ? bgAlpha << 24 | 0x330000 : bgAlpha << 24 | 0x050508;
		// A 160 px strip at the bottom of the screen that blends from a zero colour to voidColor,
		// dark red under corrosion and near-black otherwise.
		gg.m_280024_(0, H - 160, W, H, 0, voidColor);

		int phiX = (W - DISPLAY_SIZE) / 2;
		int phiY = H - 115;

		if (phiAlpha > 0.01F) {
			renderEtherealPhi(gg, phiX, phiY, inCorrosion, isDeep, exalted, now, heartbeat);
		}

		// Text — any text visible during HOLD or when chars are being shown/erased
		if (phiAlpha > 0.01F && !currentMessage.isEmpty() && charsVisible > 0) {
			// The min keeps substring in range if charsVisible exceeds the message length.
			String visible = currentMessage.substring(0, Math.min(charsVisible, currentMessage.length()));

			if (isDeep)
				visible = ghostText(visible, now);

			int textAlpha = (int) (phiAlpha * overlayAlpha * 230F);
			int textColor = buildAtmosphericTextColor(state, textAlpha, now);

			// A slow drift of up to ±4 px horizontally and ±3 px vertically. Deep states add a
			// faster wobble of ±3 and ±2.
			float driftX = (float) Math.sin(now * 0.0015) * 4F;
			float driftY = (float) Math.cos(now * 0.001) * 3F;
			if (isDeep) {
				driftX += (float) Math.sin(now * 0.007) * 3F;
				driftY += (float) Math.cos(now * 0.009) * 2F;
			}

			int textW = mc.f_91062_.m_92895_(visible);
			int textX = (int) ((W - textW) / 2.0F + driftX);
			int textY = phiY + DISPLAY_SIZE + 14 + (int) driftY;

			// Gradient scrim
			int fadeW = textW + 24;
			int fadeX = (W - fadeW) / 2;
			int fadeAlpha = (int) (phiAlpha * overlayAlpha * 0.45F * 255);
			fillHorizontalFade(gg, fadeX, textY - 2, fadeX + 12, textY + 10, 0, fadeAlpha);
			gg.m_280509_(fadeX + 12, textY - 2, fadeX + fadeW - 12, textY + 10, fadeAlpha << 24);
			fillHorizontalFade(gg, fadeX + fadeW - 12, textY - 2, fadeX + fadeW, textY + 10, fadeAlpha, 0);

			if (isDeep) {
				// Two faint critical-red copies 2 px to either side, drawn first so they sit
				// behind the main text.
				int shadow = buildAtmosphericTextColor(STATE_CRITICAL, (int) (textAlpha * 0.3F), now);
				gg.m_280056_(mc.f_91062_, visible, textX - 2, textY, shadow, false);
				gg.m_280056_(mc.f_91062_, visible, textX + 2, textY, shadow, false);
			}
			// Echoes are drawn before the main line, so it stays on top.
			if (exalted)
				renderCognitiveEcho(gg, visible, textX, textY, textW, textColor, textAlpha, now);

			gg.m_280056_(mc.f_91062_, visible, textX, textY, textColor, true);
		}
	}

	// =========================================================================
	// Rendering — structured
	// =========================================================================

	private static void renderStructured(GuiGraphics gg, Minecraft mc, int W, int H, int currentSP, int maxSP,
			int state, float deltaMs, long now) {
		boolean isDeep = state >= 4;
		boolean exalted = state == 2;

		int bgX = (W - BG_W) / 2;
		int bgY = H - BG_H - 67;
		int cx = bgX + BG_W / 2;
		int cy = bgY + BG_H / 2;

		// Push, move to the panel centre, scale Y, and move back. Everything up to the pop at the
		// end is squashed vertically about the centre, so the panel, text and dots unfold
		// together.
		gg.m_280168_().m_85836_();
		gg.m_280168_().m_252880_(cx, cy, 0.0F);
		gg.m_280168_().m_85841_(1F, structScaleY, 1F);
		gg.m_280168_().m_252880_(-cx, -cy, 0.0F);

		int bgAlpha = (int) (overlayAlpha * 0.88F * 255);
		// A black fill at 88% of overlayAlpha; the colour bits are zero.
		gg.m_280509_(bgX, bgY, bgX + BG_W, bgY + BG_H, bgAlpha << 24 | 0);

		// 0.012 per step, so one sweep from 0 to 1 takes about 83 steps, roughly 1.3 s, before
		// reversing.
		borderPulse += borderPulseDir * 0.012F * (deltaMs / 16F);
		if (borderPulse >= 1F) {
			borderPulse = 1F;
			borderPulseDir = -1F;
		}
		if (borderPulse <= 0F) {
			borderPulse = 0F;
			borderPulseDir = 1F;
		}

		// Border alpha pulses between 35% and 57% of overlayAlpha × 255. In EGO the colour comes
		// from the animated pearl palette.
		int borderAlpha = (int) (overlayAlpha * (0.35F + borderPulse * 0.22F) * 255);
		int borderColor = exalted ? buildPearlBorderColor(borderAlpha, now)
				: buildStructuredBorderColor(state, borderAlpha);
		gg.m_280509_(bgX, bgY, bgX + BG_W, bgY + 1, borderColor);
		gg.m_280509_(bgX, bgY + BG_H - 1, bgX + BG_W, bgY + BG_H, borderColor);
		gg.m_280509_(bgX, bgY, bgX + 1, bgY + BG_H, borderColor);
		gg.m_280509_(bgX + BG_W - 1, bgY, bgX + BG_W, bgY + BG_H, borderColor);

		// A second outline inset 2 px, at 30% of the border alpha.
		int innerAlpha = (int) (borderAlpha * 0.3F);
		int innerColor = exalted ? buildPearlBorderColor(innerAlpha, now)
				: buildStructuredBorderColor(state, innerAlpha);
		gg.m_280509_(bgX + 2, bgY + 2, bgX + BG_W - 2, bgY + 3, innerColor);
		gg.m_280509_(bgX + 2, bgY + BG_H - 3, bgX + BG_W - 2, bgY + BG_H - 2, innerColor);
		gg.m_280509_(bgX + 2, bgY + 2, bgX + 3, bgY + BG_H - 2, innerColor);
		gg.m_280509_(bgX + BG_W - 3, bgY + 2, bgX + BG_W - 2, bgY + BG_H - 2, innerColor);

		// Corner accents are 5 px L shapes at 1.6 times the border alpha, capped at 255 so the
		// value still fits the alpha byte.
		int accentAlpha = Math.min(255, (int) (borderAlpha * 1.6F));
		int accentColor = exalted ? buildPearlBorderColor(accentAlpha, now)
				: buildStructuredBorderColor(state, accentAlpha);
		int ac = 5;
		gg.m_280509_(bgX, bgY, bgX + ac, bgY + 1, accentColor);
		gg.m_280509_(bgX, bgY, bgX + 1, bgY + ac, accentColor);
		gg.m_280509_(bgX + BG_W - ac, bgY, bgX + BG_W, bgY + 1, accentColor);
		gg.m_280509_(bgX + BG_W - 1, bgY, bgX + BG_W, bgY + ac, accentColor);
		gg.m_280509_(bgX, bgY + BG_H - 1, bgX + ac, bgY + BG_H, accentColor);
		gg.m_280509_(bgX, bgY + BG_H - ac, bgX + 1, bgY + BG_H, accentColor);
		gg.m_280509_(bgX + BG_W - ac, bgY + BG_H - 1, bgX + BG_W, bgY + BG_H, accentColor);
		gg.m_280509_(bgX + BG_W - 1, bgY + BG_H - ac, bgX + BG_W, bgY + BG_H, accentColor);

		int phiX = (W - DISPLAY_SIZE) / 2;
		// The symbol sits 6 px below the panel top. The rule goes 5 px under the symbol and the
		// text 6 px under the rule.
		int phiY = bgY + 6;
		renderStructuredPhi(gg, phiX, phiY, state, now);

		int ruleY = phiY + DISPLAY_SIZE + 5;
		int ruleAlpha = (int) (overlayAlpha * 0.38F * 255);
		int ruleColor = exalted ? buildPearlBorderColor(ruleAlpha, now)
				: ruleAlpha << 24 | getStructuredRuleColor(state);
		gg.m_280509_(bgX + 14, ruleY, bgX + BG_W - 14, ruleY + 1, ruleColor);

		// Unlike the atmospheric layout, text here does not wait for phiAlpha.
		if (!currentMessage.isEmpty() && charsVisible > 0) {
			String visible = currentMessage.substring(0, Math.min(charsVisible, currentMessage.length()));
			int textAlpha = (int) (overlayAlpha * 210F);
			int textColor = exalted ? buildPearlTextColor(textAlpha, now)
					: buildStructuredTextColor(state, textAlpha);
			int textW = mc.f_91062_.m_92895_(visible);
			int textX = (W - textW) / 2;
			int textY = ruleY + 6;
			if (isDeep) {
				// A 1 px drop shadow in the critical colour at 40% of the text alpha.
				int shadow = buildStructuredTextColor(STATE_CRITICAL, (int) (textAlpha * 0.4F));
				gg.m_280056_(mc.f_91062_, visible, textX + 1, textY + 1, shadow, false);
			}
			gg.m_280056_(mc.f_91062_, visible, textX, textY, textColor, false);
		}

		// 0.018 per step gives about 56 steps, just under a second, per sweep. renderDots reads
		// dotPulse only in corrosion states.
		dotPulse += dotPulseDir * 0.018F * (deltaMs / 16F);
		if (dotPulse >= 1F) {
			dotPulse = 1F;
			dotPulseDir = -1F;
		}
		if (dotPulse <= 0F) {
			dotPulse = 0F;
			dotPulseDir = 1F;
		}
		renderDots(gg, mc, bgX, bgY, currentSP, maxSP, state);
		// Pops the vertical scale pushed at the start, so later drawing is unscaled.
		gg.m_280168_().m_85849_();
	}

	// =========================================================================
	// Rendering — simple
	// =========================================================================

	private static void renderSimple(GuiGraphics gg, Minecraft mc, int W, int H, int currentSP, int maxSP, int state) {
		// The panel sits 4 px from the top-left corner, shifted by the slide value, which starts
		// at −10 so the panel slides in from the left.
		int slideX = (int) simpleSlideX;
		int rectW = 72;
		int rectH = 24;
		int rectX = 4 + slideX;
		int rectY = 4;
		int bgAlpha = (int) (overlayAlpha * 0.70F * 255);
		gg.m_280509_(rectX, rectY, rectX + rectW, rectY + rectH, bgAlpha << 24 | 0);
		int accentAlpha = (int) (overlayAlpha * 255);
		int accentColor = accentAlpha << 24 | getSimpleAccentColor(state);
		gg.m_280509_(rectX, rectY, rectX + 1, rectY + rectH, accentColor);
		// Shows raw whole values, e.g. "37 / 100", or "-20 / 100" when negative.
		String spText = currentSP + " / " + maxSP;
		int textAlpha = (int) (overlayAlpha * 220F);
		int textColor = buildStructuredTextColor(state, textAlpha);
		gg.m_280056_(mc.f_91062_, spText, rectX + 5, rectY + 4, textColor, false);
		renderSimpleDots(gg, mc, rectX, rectY, rectW, currentSP, maxSP, state);
	}

	/**
	 * Uses the same fill rule as renderDots, packed into the small rectangle with 1 px spacing and
	 * a fixed fill alpha.
	 */
	private static void renderSimpleDots(GuiGraphics gg, Minecraft mc, int rectX, int rectY, int rectW, int currentSP,
			int maxSP, int state) {
		int dotY = rectY + 14;
		int dotAlpha = (int) (overlayAlpha * 0.38F * 255);
		int fillAlpha = (int) (overlayAlpha * 0.75F * 255);
		int emptyColor = dotAlpha << 24 | getDotEmptyColor(state);
		int fillColor = fillAlpha << 24 | getDotFillColor(state);

		int filled;
		boolean reverse = false;
		// Three cases decide the fill. At or above max, all ten dots fill. Above zero, dots fill
		// from the left by share of max: 37 of 100 gives 3.7, which rounds to 4. At zero or below,
		// dots fill from the right by |SP| out of 100, capped: −45 gives 4.5, rounds to 5, and
		// lights the last five. SP of exactly 0 takes this last branch and lights none.
		if (currentSP >= maxSP) {
			filled = DOT_COUNT;
		} else if (currentSP > 0) {
			// Here maxSP > currentSP > 0, so the divisor is positive.
			float pct = (float) currentSP / (float) maxSP;
			filled = Math.max(0, Math.min(DOT_COUNT, Math.round(pct * DOT_COUNT)));
		} else {
			float pct = Math.min(1F, Math.abs(currentSP) / 100F);
			filled = Math.max(0, Math.min(DOT_COUNT, Math.round(pct * DOT_COUNT)));
			reverse = true;
		}

		int dotW = mc.f_91062_.m_92895_(DOT_FILLED);
		int spacing = 1;
		int totalW = DOT_COUNT * dotW + (DOT_COUNT - 1) * spacing;
		int startX = rectX + (rectW - totalW) / 2;

		for (int i = 0; i < DOT_COUNT; i++) {
			// In reverse the rightmost `filled` dots light instead of the leftmost.
			boolean isFilled = reverse ? i >= DOT_COUNT - filled : i < filled;
			int dotX = startX + i * (dotW + spacing);
			gg.m_280056_(mc.f_91062_, isFilled ? DOT_FILLED : DOT_EMPTY, dotX, dotY,
					isFilled ? fillColor : emptyColor, false);
		}
	}

	// =========================================================================
	// Sub-renders — atmospheric helpers
	// =========================================================================

	private static void renderEtherealPhi(GuiGraphics gg, int x, int y, boolean inCorrosion, boolean isDeep,
			boolean exalted, long now, float heartbeat) {
		// Turns the frame index into sheet pixel offsets, e.g. frame 10 → column 2, row 1 → u
		// 1024, v 512.
		int col = currentFrame % SHEET_COLS;
		int row = currentFrame / SHEET_COLS;
		int u = col * FRAME_SIZE;
		int v = row * FRAME_SIZE;

		// Tint is pale blue-white normally and solid red in corrosion. In EGO the red and green
		// channels swing between 0.6 and 1.0, out of phase.
		float r = 0.9F, g = 0.95F, b = 1F;
		if (inCorrosion) {
			r = 1F;
			g = 0.2F;
			b = 0.2F;
		} else if (exalted) {
			r = 0.8F + (float) Math.sin(now * 0.002) * 0.2F;
			g = 0.8F + (float) Math.sin(now * 0.002 + 2.0F) * 0.2F;
			b = 1F;
		}

		PoseStack pose = gg.m_280168_();
		float breathe = (float) Math.sin(now * 0.003) * 0.05F;
		float cx = x + DISPLAY_SIZE / 2.0F;
		float cy = y + DISPLAY_SIZE / 2.0F;
		// The glow copy is scaled about the symbol's centre to 1.3 ± 0.05, plus up to 0.12 on a
		// heartbeat. Its alpha is 30% of the combined fade plus a heartbeat boost, capped at 1.
		float glowScale = 1.3F + breathe + (inCorrosion ? heartbeat * 0.12F : 0F);
		float glowAlpha = Math.min(1F, overlayAlpha * phiAlpha * 0.30F + (inCorrosion ? heartbeat * 0.15F : 0F));

		pose.m_85836_();
		pose.m_252880_(cx, cy, 0.0F);
		pose.m_85841_(glowScale, glowScale, 1F);
		pose.m_252880_(-cx, -cy, 0.0F);
		gg.m_280246_(r, g, b, glowAlpha);
		gg.m_280411_(PHI_FLIPBOOK, x, y, DISPLAY_SIZE, DISPLAY_SIZE, u, v, FRAME_SIZE, FRAME_SIZE, 4096, 4096);
		pose.m_85849_();

		// The main copy is drawn over the glow at 90%, breathing at half the glow's amplitude.
		pose.m_85836_();
		pose.m_252880_(cx, cy, 0.0F);
		pose.m_85841_(1F + breathe * 0.5F, 1F + breathe * 0.5F, 1F);
		pose.m_252880_(-cx, -cy, 0.0F);
		gg.m_280246_(r, g, b, overlayAlpha * phiAlpha * 0.9F);
		gg.m_280411_(PHI_FLIPBOOK, x, y, DISPLAY_SIZE, DISPLAY_SIZE, u, v, FRAME_SIZE, FRAME_SIZE, 4096, 4096);
		pose.m_85849_();

		// Resets the tint set by m_280246_ to opaque white, so later draws this frame are not
		// coloured or faded.
		gg.m_280246_(1F, 1F, 1F, 1F);
	}

	/**
	 * A single draw with no glow, ±2.5% breathing and alpha from overlayAlpha only. The tint rules
	 * match the atmospheric version but are keyed on state.
	 */
	private static void renderStructuredPhi(GuiGraphics gg, int x, int y, int state, long now) {
		int col = currentFrame % SHEET_COLS;
		int row = currentFrame / SHEET_COLS;
		int u = col * FRAME_SIZE;
		int v = row * FRAME_SIZE;

		float r, g, b;
		if (state >= STATE_CORROSION) {
			r = 1F;
			g = 0.2F;
			b = 0.2F;
		} else if (state == STATE_EGO) {
			r = 0.8F + (float) Math.sin(now * 0.002) * 0.2F;
			g = 0.8F + (float) Math.sin(now * 0.002 + 2.0F) * 0.2F;
			b = 1F;
		} else {
			r = 0.9F;
			g = 0.95F;
			b = 1F;
		}

		PoseStack pose = gg.m_280168_();
		float breathe = (float) Math.sin(now * 0.003) * 0.025F;
		float cx = x + DISPLAY_SIZE / 2.0F;
		float cy = y + DISPLAY_SIZE / 2.0F;

		pose.m_85836_();
		pose.m_252880_(cx, cy, 0.0F);
		pose.m_85841_(1F + breathe, 1F + breathe, 1F);
		pose.m_252880_(-cx, -cy, 0.0F);
		gg.m_280246_(r, g, b, overlayAlpha * 0.9F);
		gg.m_280411_(PHI_FLIPBOOK, x, y, DISPLAY_SIZE, DISPLAY_SIZE, u, v, FRAME_SIZE, FRAME_SIZE, 4096, 4096);
		pose.m_85849_();

		gg.m_280246_(1F, 1F, 1F, 1F);
	}

	/**
	 * For i = 1 and 2, draws a faint copy scaled about 1.05 and 1.10 (each ±0.02), bobbing up to
	 * ±3 and ±6 px, at 30% and 15% of baseAlpha. The forward translate adds offY but the undo does
	 * not, so each copy is scaled about the centre and shifted by offY.
	 */
	private static void renderCognitiveEcho(GuiGraphics gg, String text, int x, int y, int width, int baseColor,
			int baseAlpha, long now) {
		PoseStack pose = gg.m_280168_();
		float cx = x + width / 2.0F;
		float cy = y + 4F;
		for (int i = 1; i <= 2; ++i) {
			pose.m_85836_();
			float scale = 1.0F + (float) i * 0.05F + (float) Math.sin(now * 0.001 + (float) i) * 0.02F;
			float offY = (float) Math.cos(now * 0.0015 + (float) i * 2.0F) * (3.0F * (float) i);
			pose.m_252880_(cx, cy + offY, 0.0F);
			pose.m_85841_(scale, scale, 1F);
			pose.m_252880_(-cx, -cy, 0.0F);
			int echoAlpha = (int) ((float) baseAlpha * (0.3F / (float) i));
			// baseColor's own alpha byte is masked off before the echo alpha is inserted.
			int echoColor = echoAlpha << 24 | baseColor & 0xFFFFFF;
			gg.m_280056_(Minecraft.m_91087_().f_91062_, text, x, y, echoColor, false);
			pose.m_85849_();
		}
	}

	/**
	 * Fills a black strip whose alpha blends from left to right, one column at a time.
	 */
	private static void fillHorizontalFade(GuiGraphics gg, int x1, int y1, int x2, int y2, int alphaFrom,
			int alphaTo) {
		// Integer interpolation per column. For w = 12 from 0 to 114 this gives 0, 9, 19 … 104, so
		// the last column stops one step short of alphaTo. A width of zero or less draws nothing.
		int w = x2 - x1;
		for (int i = 0; i < w; i++) {
			int a = alphaFrom + (alphaTo - alphaFrom) * i / w;
			gg.m_280509_(x1 + i, y1, x1 + i + 1, y2, a << 24);
		}
	}

	// =========================================================================
	// Sub-renders — structured helpers
	// =========================================================================

	private static void renderDots(GuiGraphics gg, Minecraft mc, int bgX, int bgY, int currentSP, int maxSP, int state) {
		// Dots sit 12 px above the panel bottom. In corrosion states the filled dots pulse between
		// 65% and 95% alpha with dotPulse; otherwise they hold at 80%.
		int dotY = bgY + BG_H - 12;
		float fillAlphaMult = 0.8F;
		if (state >= STATE_CORROSION)
			fillAlphaMult = 0.65F + dotPulse * 0.30F;

		int dotAlpha = (int) (overlayAlpha * 0.40F * 255);
		int fillAlpha = (int) (overlayAlpha * fillAlphaMult * 255);
		int emptyColor = dotAlpha << 24 | getDotEmptyColor(state);
		int fillColor = fillAlpha << 24 | getDotFillColor(state);

		int filled;
		boolean reverse = false;
		// Same three-way fill rule as renderSimpleDots.
		if (currentSP >= maxSP) {
			filled = DOT_COUNT;
		} else if (currentSP > 0) {
			float pct = (float) currentSP / (float) maxSP;
			filled = Math.max(0, Math.min(DOT_COUNT, Math.round(pct * DOT_COUNT)));
		} else {
			float pct = Math.min(1F, Math.abs(currentSP) / 100F);
			filled = Math.max(0, Math.min(DOT_COUNT, Math.round(pct * DOT_COUNT)));
			reverse = true;
		}

		int dotW = mc.f_91062_.m_92895_(DOT_FILLED);
		// 2 px spacing, with the row centred in the 200 px panel width.
		int spacing = 2;
		int totalW = DOT_COUNT * dotW + (DOT_COUNT - 1) * spacing;
		int startX = bgX + (BG_W - totalW) / 2;

		for (int i = 0; i < DOT_COUNT; i++) {
			boolean isFilled = reverse ? i >= DOT_COUNT - filled : i < filled;
			int dotX = startX + i * (dotW + spacing);
			gg.m_280056_(mc.f_91062_, isFilled ? DOT_FILLED : DOT_EMPTY, dotX, dotY,
					isFilled ? fillColor : emptyColor, false);
		}
	}

	// =========================================================================
	// State
	// =========================================================================

	private static int getState(int currentSP, int maxSP, boolean egoActive) {
		// Checks run from most negative up, so the deepest matching threshold wins: −70 →
		// CRITICAL, −65 → CRITICAL, −50 → DEEP, −10 → CORROSION. Negative SP outranks active EGO.
		// Without EGO, SP at or above max is FULL, and anything from 0 up to just below max is
		// POSITIVE.
		if (currentSP <= -65)
			return STATE_CRITICAL;
		if (currentSP <= -45)
			return STATE_DEEP;
		if (currentSP < 0)
			return STATE_CORROSION;
		if (egoActive)
			return STATE_EGO;
		return currentSP >= maxSP ? STATE_FULL : STATE_POSITIVE;
	}

	// =========================================================================
	// Animation updates
	// =========================================================================

	private static void updateFlipbook(long now, int state) {
		// Advances at most one step per call once the state's interval has passed. Because
		// lastFrameMs is set to now rather than incremented, missed intervals are dropped, not
		// caught up. In CRITICAL 18% of steps jump 2 to 5 frames, and in DEEP 8% jump 2; e.g.
		// frame 61 + 5 → 66 % 63 = 3.
		long msPerFrame = MS_PER_FRAME[state];
		if (now - lastFrameMs >= msPerFrame) {
			lastFrameMs = now;
			if (state == STATE_CRITICAL && RNG.nextFloat() < 0.18F)
				currentFrame = (currentFrame + 2 + RNG.nextInt(4)) % TOTAL_FRAMES;
			else if (state == STATE_DEEP && RNG.nextFloat() < 0.08F)
				currentFrame = (currentFrame + 2) % TOTAL_FRAMES;
			else
				currentFrame = (currentFrame + 1) % TOTAL_FRAMES;
		}
	}

	/**
	 * Returns the cycle to IDLE with a 200 ms wait. Clearing lastWasAnomaly means the first DEEP
	 * line after opening comes from the odd, anomaly side.
	 */
	private static void resetText() {
		currentMessage = "";
		charsVisible = 0;
		typeAccumMs = 0;
		lastMsgIdx = -1;
		lastWasAnomaly = false;
		textPhase = TextPhase.IDLE;
		// Short initial delay before first message appears
		messageHoldMs = FIRST_DELAY_MS;
	}

	/**
	 * Typewriter text cycle:
	 *
	 * IDLE — waiting; counts down messageHoldMs then picks next message →
	 * TYPE_IN TYPE_IN — typing chars one by one; when done → HOLD HOLD — full
	 * message shown; counts down messageHoldMs → FADE_OUT FADE_OUT — erasing
	 * chars; when empty → IDLE (loops)
	 *
	 * Erasing is done char by char at twice the typing speed, never as an
	 * instant clear.
	 */
	private static void updateText(int deltaMs, int state) {
		// Example at 55 ms per character: a 20-character line types in 1100 ms, holds 2800 ms,
		// erases at 27 ms each in 540 ms, then waits 280 ms before the next pick. The speed
		// follows the current state every frame, even mid-message.
		boolean slow = state == STATE_CRITICAL;
		boolean fast = state == STATE_EGO;
		int mpc = slow ? MS_PER_CHAR_SLOW : (fast ? MS_PER_CHAR_FAST : MS_PER_CHAR);

		switch (textPhase) {
			case IDLE -> {
				// The countdown may overshoot below zero. The next pick happens on the first frame
				// it reaches zero or less, using the state of that frame.
				messageHoldMs -= deltaMs;
				if (messageHoldMs <= 0) {
					currentMessage = pickMessage(state);
					charsVisible = 0;
					typeAccumMs = 0;
					textPhase = TextPhase.TYPE_IN;
				}
			}
			case TYPE_IN -> {
				typeAccumMs += deltaMs;
				// The loop catches up after long frames: 100 ms at 28 ms per character reveals 3
				// characters and leaves 16 ms carried over.
				while (typeAccumMs >= mpc && charsVisible < currentMessage.length()) {
					charsVisible++;
					typeAccumMs -= mpc;
				}
				if (charsVisible >= currentMessage.length()) {
					// Fully typed — hold for reading
					messageHoldMs = MSG_HOLD_BASE + currentMessage.length() * 30;
					textPhase = TextPhase.HOLD;
				}
			}
			case HOLD -> {
				messageHoldMs -= deltaMs;
				if (messageHoldMs <= 0) {
					// Clearing the accumulator stops leftover typing time from erasing characters
					// on the first FADE_OUT frame.
					typeAccumMs = 0;
					textPhase = TextPhase.FADE_OUT;
				}
			}
			case FADE_OUT -> {
				// Erase faster than typing — ~2× speed, feels snappy without jumping
				int eraseSpeed = mpc / 2;
				typeAccumMs += deltaMs;
				while (typeAccumMs >= eraseSpeed && charsVisible > 0) {
					charsVisible--;
					typeAccumMs -= eraseSpeed;
				}
				if (charsVisible <= 0) {
					currentMessage = "";
					messageHoldMs = BETWEEN_MSG_MS;
					textPhase = TextPhase.IDLE;
				}
			}
		}
	}

	/**
	 * Picks a message from the correct pool.
	 * DEEP alternates strictly between player voice (even) and anomaly (odd).
	 */
	private static String pickMessage(int state) {
		// The state number indexes MESSAGES directly, so it must be 0 to 5.
		String[] pool = MESSAGES[state];

		// DEEP ignores lastMsgIdx and alternates sides instead: after an anomaly line it picks any
		// even index, otherwise any odd one, each side holding 8 of the 16 lines.
		if (state == STATE_DEEP) {
			int idx;
			if (lastWasAnomaly) {
				// Player turn: even indices
				int[] playerIndices = { 0, 2, 4, 6, 8, 10, 12, 14 };
				idx = playerIndices[RNG.nextInt(playerIndices.length)];
				lastWasAnomaly = false;
			} else {
				// Anomaly turn: odd indices
				int[] anomalyIndices = { 1, 3, 5, 7, 9, 11, 13, 15 };
				idx = anomalyIndices[RNG.nextInt(anomalyIndices.length)];
				lastWasAnomaly = true;
			}
			lastMsgIdx = idx;
			return pool[idx];
		}

		int idx;
		// Redraws until the index differs from the last pick. The length > 1 guard stops an
		// endless loop on a one-line pool. lastMsgIdx may come from another state's pool, in which
		// case that number is still skipped once.
		do {
			idx = RNG.nextInt(pool.length);
		} while (idx == lastMsgIdx && pool.length > 1);
		lastMsgIdx = idx;
		return pool[idx];
	}

	// =========================================================================
	// Text and color helpers
	// =========================================================================

	private static String ghostText(String input, long now) {
		// Each non-space character has a 3% chance, per call, of becoming a random one of the four
		// GHOST_CHARS, one of which is itself a space.
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] != ' ' && RNG.nextFloat() < 0.03F)
				chars[i] = GHOST_CHARS[RNG.nextInt(GHOST_CHARS.length)];
		}
		return new String(chars);
	}

	/**
	 * Red swings 140–220, green 130–210 and blue 110–170 on separate slow sine waves, packed as
	 * ARGB under the given alpha.
	 */
	private static int buildPearlBorderColor(int alpha, long now) {
		int r = Math.max(0, Math.min(255, 180 + (int) (40.0 * Math.sin(now * 0.0018))));
		int g = Math.max(0, Math.min(255, 170 + (int) (40.0 * Math.sin(now * 0.0014 + 1.5F))));
		int b = Math.max(0, Math.min(255, 140 + (int) (30.0 * Math.sin(now * 0.001 + 3.0F))));
		return alpha << 24 | r << 16 | g << 8 | b;
	}

	/**
	 * Red and green swing 165–255 on different periods, and blue stays at 255.
	 */
	private static int buildPearlTextColor(int alpha, long now) {
		int r = Math.max(0, Math.min(255, 210 + (int) (45.0 * Math.sin(now * 0.0015))));
		int g = Math.max(0, Math.min(255, 205 + (int) (45.0 * Math.sin(now * 0.0012 + 2.0F))));
		int b = 255;
		// The font renderer draws an alpha below 4 as fully opaque, so text alpha is at least 4.
		return Math.max(4, alpha) << 24 | r << 16 | g << 8 | b;
	}

	/**
	 * Alpha is clamped to 4..255 before packing. DEEP and CORROSION share one colour, EGO animates
	 * red and green like the pearl text, and FULL and POSITIVE use the default.
	 */
	private static int buildAtmosphericTextColor(int state, int alpha, long now) {
		alpha = Math.max(4, Math.min(255, alpha));
		if (state == STATE_CRITICAL)
			return alpha << 24 | 0xFF3333;
		if (state == STATE_DEEP)
			return alpha << 24 | 0xBB5555;
		if (state == STATE_CORROSION)
			return alpha << 24 | 0xBB5555;
		if (state == STATE_EGO) {
			int r = Math.max(0, Math.min(255, 210 + (int) (45.0 * Math.sin(now * 0.0015))));
			int g = Math.max(0, Math.min(255, 210 + (int) (45.0 * Math.sin(now * 0.0012 + 2.0F))));
			return alpha << 24 | r << 16 | g << 8 | 0xFF;
		}
		return alpha << 24 | 0xEEEEEE;
	}

	/**
	 * FULL and POSITIVE share the default grey. Alpha is not clamped here; the structured callers
	 * pass values no higher than 255.
	 */
	private static int buildStructuredBorderColor(int state, int alpha) {
		int rgb;
		switch (state) {
			case STATE_EGO -> rgb = 0xC8C0A8;
			case STATE_CORROSION -> rgb = 0x441111;
			case STATE_DEEP -> rgb = 0x661414;
			case STATE_CRITICAL -> rgb = 0x882020;
			default -> rgb = 0x333333;
		}
		return alpha << 24 | rgb;
	}

	/**
	 * The same palette as the border, except for a lighter default grey.
	 */
	private static int getStructuredRuleColor(int state) {
		switch (state) {
			case STATE_EGO:
				return 0xC8C0A8;
			case STATE_CORROSION:
				return 0x441111;
			case STATE_DEEP:
				return 0x661414;
			case STATE_CRITICAL:
				return 0x882020;
			default:
				return 0x444444;
		}
	}

	/**
	 * Alpha is clamped to 4..255 so the shift always yields a visible alpha byte. The simple
	 * layout also uses this palette for its SP text.
	 */
	private static int buildStructuredTextColor(int state, int alpha) {
		alpha = Math.max(4, Math.min(255, alpha));
		switch (state) {
			case STATE_EGO -> {
				return alpha << 24 | 0xD8D0B8;
			}
			case STATE_CORROSION -> {
				return alpha << 24 | 0xBB8888;
			}
			case STATE_DEEP -> {
				return alpha << 24 | 0xCC5555;
			}
			case STATE_CRITICAL -> {
				return alpha << 24 | 0xCC4444;
			}
			default -> {
				return alpha << 24 | 0xCCCCCC;
			}
		}
	}

	/**
	 * The left bar of the simple panel; FULL and POSITIVE share the default colour.
	 */
	private static int getSimpleAccentColor(int state) {
		switch (state) {
			case STATE_EGO:
				return 0xC8C0A8;
			case STATE_CORROSION:
				return 0x882222;
			case STATE_DEEP:
				return 0xAA2222;
			case STATE_CRITICAL:
				return 0xCC3333;
			default:
				return 0x2AB88A;
		}
	}

	/**
	 * Filled-dot colours for both dot rows, brightening from CORROSION to CRITICAL.
	 */
	private static int getDotFillColor(int state) {
		switch (state) {
			case STATE_EGO:
				return 0xD0C8A0;
			case STATE_CORROSION:
				return 0xAA3333;
			case STATE_DEEP:
				return 0xCC4444;
			case STATE_CRITICAL:
				return 0xFF5555;
			default:
				return 0x999999;
		}
	}

	/**
	 * All three corrosion states share one dark red for empty dots.
	 */
	private static int getDotEmptyColor(int state) {
		switch (state) {
			case STATE_EGO:
				return 0x605848;
			case STATE_CORROSION:
			case STATE_DEEP:
			case STATE_CRITICAL:
				return 0x3A1111;
			default:
				return 0x2A2A2A;
		}
	}
}
