/*
 * Draws a two-row panel in the bottom-right corner after the hotbar overlay, showing values polled
 * from AhnClientCache and CognitionClientCache. Each call of onRenderOverlay reads both caches,
 * sends any rise through triggerGain, steps each CurrencyTracker's phase and gain counter, steps
 * the shared panel fade, and then calls renderHud. All state is static. The panel phase is shared,
 * so a tracker finishing its count-up can move the panel to HOLD only when the other tracker is
 * idle and nothing is pending. While the cache reports pending, the panel stays opaque and its
 * border runs a chase animation.
 */
package net.mcreator.qliphothprotocol.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CognitionHudOverlay {

	// ── Texture ───────────────────────────────────────────────────────────────
	private static final ResourceLocation PHI_FLIPBOOK =
			new ResourceLocation("qliphoth_protocol", "textures/screens/phi_flipbook.png");
	/**
	 * The sheet is an 8 by 8 grid of 512-pixel cells. A frame index maps to column index % 8 and
	 * row index / 8, and the index wraps after 63 frames.
	 */
	private static final int SHEET_COLS   = 8;
	private static final int SHEET_ROWS   = 8;
	private static final int TOTAL_FRAMES = 63;
	private static final int FRAME_SIZE   = 512;
	private static final int ICON_SIZE    = 14;
	/**
	 * Shared by both rows. It advances at most one frame per render call, and only after 45 ms, so
	 * it runs at about 22 frames per second only when the frame rate is higher than that.
	 */
	private static int  currentFrame = 0;
	private static long lastFrameMs  = 0;
	private static final long MS_PER_FRAME = 45;

	// ── Colors ────────────────────────────────────────────────────────────────
	private static final int COLOR_AHN_TEXT  = 0xE97400;
	private static final int COLOR_AHN_ICON  = 0xE97400;
	private static final int COLOR_AHN_GAIN  = 0xE97400;
	private static final int COLOR_COG_TEXT  = 0xFFFFFF;
	private static final int COLOR_COG_GAIN  = 0xFFFFFF;

	// ── Timing ────────────────────────────────────────────────────────────────
	private static final long FADE_IN_MS     = 250;
	/**
	 * One gain runs FLASH 400 ms, then MERGE 400 ms, then COUNT_UP 800 ms, which is 1600 ms before
	 * the tracker resets. The panel then holds for 1200 ms and fades over 600 ms.
	 */
	private static final long GAIN_FLASH_MS  = 400;
	private static final long MERGE_DELAY_MS = 400;
	private static final long COUNT_UP_MS    = 800;
	private static final long HOLD_MS        = 1200;
	private static final long FADE_OUT_MS    = 600;
	private static final long GAIN_COUNT_MS  = 300; // how fast +N digits count up

	// ── Big gain tiers ────────────────────────────────────────────────────────
	private static final double TIER_1_THRESHOLD = 1000;
	private static final double TIER_2_THRESHOLD = 5000;
	private static final double TIER_3_THRESHOLD = 15000;

	/**
	 * renderBigGainFlash picks one of these by tier. Any tier other than 2 or 3 uses the tier-1
	 * length.
	 */
	private static final long TIER_1_FLASH_MS = 800;   // brief pulse
	private static final long TIER_2_FLASH_MS = 1200;  // medium pulse
	private static final long TIER_3_FLASH_MS = 1800;  // dramatic pulse

	// ── Layout ────────────────────────────────────────────────────────────────
	private static final int RIGHT_MARGIN = 14;
	private static final int BOTTOM_MARGIN = 10;
	private static final int ROW_HEIGHT = 14;
	private static final int ROW_GAP = 2;
	private static final int ICON_GAP = 6;
	private static final int GAIN_GAP = 8; // space between gain text and icon

	private static final int PANEL_PAD_X = 6;
	private static final int PANEL_PAD_Y = 3;

	private static final ResourceLocation AHN_LOGO =
			new ResourceLocation("qliphoth_protocol", "textures/screens/ahn_logo.png");
	private static final int AHN_TEX_SIZE = 16;

	// ── Gain animation phase ──────────────────────────────────────────────────
	private enum GainPhase { IDLE, FLASH, MERGE, COUNT_UP }

	// ── Per-currency state ────────────────────────────────────────────────────
	private static class CurrencyTracker {
		/**
		 * The value -1 marks a tracker that has not taken its first reading. The first render call
		 * copies the cache value into lastKnown and displayed, so the starting amount is not
		 * animated as a gain.
		 */
		double lastKnown      = -1;
		/**
		 * displayed is the total actually drawn. During COUNT_UP it moves from countUpFrom to
		 * countUpTo, and a drop snaps all three to the new value.
		 */
		double displayed      = 0;
		double countUpFrom    = 0;
		double countUpTo      = 0;
		GainPhase gainPhase   = GainPhase.IDLE;
		long gainPhaseStartMs = 0;

		// Gain display
		double displayedGain  = 0;   // currently displayed gain amount (animating up)
		double gainTarget     = 0;   // target gain amount
		double gainAnimFrom   = 0;   // gain before this animation step
		long gainAnimStartMs  = 0;   // when gain count-up started
		float gainAlpha       = 0f;  // gain text opacity

		// Big gain
		int bigGainTier       = 0;
		long bigGainFlashStart = 0;
		boolean bigGainActive = false;

		/**
		 * Leaves displayed, lastKnown, the count-up endpoints and the animation start times
		 * untouched. Clearing bigGainActive cuts off any flash still running, for example a tier-3
		 * flash of 1800 ms when a single gain ends after 1600 ms.
		 */
		void reset() {
			gainPhase     = GainPhase.IDLE;
			gainAlpha     = 0f;
			gainTarget    = 0;
			displayedGain = 0;
			bigGainActive = false;
			bigGainTier   = 0;
		}

		boolean isActive() { return gainPhase != GainPhase.IDLE; }
	}

	/**
	 * The only two trackers. Some code refers to them by name, so panel decisions always consider
	 * both.
	 */
	private static final CurrencyTracker ahn = new CurrencyTracker();
	private static final CurrencyTracker cog = new CurrencyTracker();

	// ── Global panel animation ────────────────────────────────────────────────
	private enum PanelPhase { HIDDEN, FADE_IN, VISIBLE, HOLD, FADE_OUT }
	private static PanelPhase panelPhase  = PanelPhase.HIDDEN;
	private static long panelPhaseStartMs = 0;
	private static float panelAlpha       = 0f;
	/**
	 * Remembers that pending was seen on an earlier call, so the moment it clears is handled once
	 * rather than on every later frame.
	 */
	private static boolean pendingActive  = false;

	// ── Tick ──────────────────────────────────────────────────────────────────
	@SubscribeEvent
	public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
		// Drawn once per frame, after the hotbar.
		if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;
		// Returns early before any state is touched. Because all timers use wall-clock time,
		// phases that ran out while drawing was skipped complete on the next drawn frame.
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null) return;
		if (mc.f_91080_ != null) return;

		long now = System.currentTimeMillis();

		// Advance phi animation
		if (now - lastFrameMs >= MS_PER_FRAME) {
			currentFrame = (currentFrame + 1) % TOTAL_FRAMES;
			lastFrameMs  = now;
		}

		double currentCog = CognitionClientCache.getCurrent();
		double currentAhn = AhnClientCache.getCurrent();
		boolean pending   = CognitionClientCache.isPending();

		// ── Initialize tracking ───────────────────────────────────────────────
		if (cog.lastKnown < 0) { cog.lastKnown = currentCog; cog.displayed = currentCog; }
		if (ahn.lastKnown < 0) { ahn.lastKnown = currentAhn; ahn.displayed = currentAhn; }

		// ── Detect changes ────────────────────────────────────────────────────
		if (currentCog > cog.lastKnown + 0.001) {
			triggerGain(cog, currentCog - cog.lastKnown, currentCog, now);
			cog.lastKnown = currentCog;
		} else if (currentCog < cog.lastKnown - 0.001) {
			cog.lastKnown = currentCog;
			cog.displayed = currentCog;
			cog.countUpFrom = currentCog;
			cog.countUpTo = currentCog;
		}

		if (currentAhn > ahn.lastKnown + 0.001) {
			triggerGain(ahn, currentAhn - ahn.lastKnown, currentAhn, now);
			ahn.lastKnown = currentAhn;
		} else if (currentAhn < ahn.lastKnown - 0.001) {
			ahn.lastKnown = currentAhn;
			ahn.displayed = currentAhn;
			ahn.countUpFrom = currentAhn;
			ahn.countUpTo = currentAhn;
		}

		// ── Global panel logic ────────────────────────────────────────────────
		if (pending) {
			pendingActive = true;
			if (panelPhase == PanelPhase.HIDDEN || panelPhase == PanelPhase.FADE_OUT) {
				panelPhase = PanelPhase.FADE_IN;
				panelPhaseStartMs = now;
			}
		} else if (pendingActive) {
			pendingActive = false;
			if ((panelPhase == PanelPhase.FADE_IN || panelPhase == PanelPhase.VISIBLE || panelPhase == PanelPhase.HOLD)
					&& !ahn.isActive() && !cog.isActive()) {
				panelPhase = PanelPhase.HOLD;
				panelPhaseStartMs = now;
			}
		}

		// ── Tick animations ───────────────────────────────────────────────────
		tickGainPhase(cog, now);
		tickGainPhase(ahn, now);
		tickGainCounter(cog, now);
		tickGainCounter(ahn, now);
		tickPanel(now);

		// While pending, this overrides the alpha tickPanel computed, except during the fade-in,
		// which is left to finish its curve.
		if (pendingActive && panelPhase != PanelPhase.FADE_IN) {
			panelAlpha = 1f;
		}

		// Below 0.01 alpha nothing is drawn at all, which also leaves renderBigGainFlash unable to
		// expire a flash until the panel shows again.
		if (panelAlpha < 0.01f) return;

		renderHud(event.getGuiGraphics(), mc, now);
	}

	// ─────────────────────────────────────────────────────────────────────────
	// ANIMATION TICKS
	// ─────────────────────────────────────────────────────────────────────────

	private static void triggerGain(CurrencyTracker t, double gain, double newTotal, long now) {
		// Both branches restart FLASH. They differ only in where the +N counter begins. Example: a
		// gain of 300, then a gain of 200 arriving while displayedGain is 250, makes the counter
		// run from 250 to 500.
		boolean wasIdle = (t.gainPhase == GainPhase.IDLE);

		if (wasIdle) {
			// Fresh gain — start everything
			t.gainTarget    = gain;
			t.gainAnimFrom  = 0;
			t.displayedGain = 0;
			t.gainAnimStartMs = now;
			// If this interrupts a COUNT_UP, displayed is partway between its endpoints, so the
			// new count continues from that point instead of jumping back.
			t.countUpFrom   = t.displayed;
			t.countUpTo     = newTotal;
			t.gainPhase     = GainPhase.FLASH;
			t.gainPhaseStartMs = now;
		} else {
			// Interrupting ongoing animation — add gain to pending total
			// and restart count without resetting displayed value
			t.gainAnimFrom  = t.displayedGain; // continue from current displayed gain
			t.gainTarget   += gain;
			t.gainAnimStartMs = now;
			// Update count-up start and destination
			t.countUpFrom = t.displayed;
			t.countUpTo = newTotal;
			// Restart the flash so numbers settle again before counting up
			t.gainPhase     = GainPhase.FLASH;
			t.gainPhaseStartMs = now;
		}

		// A gain during the fade-out or when hidden starts a fresh fade-in. In any other phase the
		// panel is forced straight to full opacity.
		if (panelPhase == PanelPhase.HIDDEN || panelPhase == PanelPhase.FADE_OUT) {
			panelPhase = PanelPhase.FADE_IN;
			panelPhaseStartMs = now;
		} else {
			panelPhase = PanelPhase.VISIBLE;
			panelAlpha = 1f;
		}

		// Check for big gain tier upgrade (compare against total gain target)
		int newTier = 0;
		if (t.gainTarget >= TIER_3_THRESHOLD)      newTier = 3;
		else if (t.gainTarget >= TIER_2_THRESHOLD) newTier = 2;
		else if (t.gainTarget >= TIER_1_THRESHOLD) newTier = 1;

		if (newTier > t.bigGainTier) {
			t.bigGainTier       = newTier;
			t.bigGainActive     = true;
			t.bigGainFlashStart = now;
		}
	}

	/**
	 * Moves a tracker through FLASH, MERGE and COUNT_UP by elapsed time since gainPhaseStartMs.
	 * The gain text stays fully opaque until COUNT_UP, where it fades linearly while the total
	 * eases up.
	 */
	private static void tickGainPhase(CurrencyTracker t, long now) {
		if (t.gainPhase == GainPhase.IDLE) {
			t.gainAlpha = 0f;
			return;
		}
		long elapsed = now - t.gainPhaseStartMs;

		switch (t.gainPhase) {
			case FLASH -> {
				t.gainAlpha = 1f;
				// Gain counter starts animating immediately on flash
				// (handled by tickGainCounter)
				if (elapsed >= GAIN_FLASH_MS) {
					t.gainPhase = GainPhase.MERGE;
					t.gainPhaseStartMs = now;
				}
			}
			case MERGE -> {
				t.gainAlpha = 1f;
				if (elapsed >= MERGE_DELAY_MS) {
					t.gainPhase = GainPhase.COUNT_UP;
					t.gainPhaseStartMs = now;
				}
			}
			case COUNT_UP -> {
				// Uses a quadratic ease-out. At 400 ms, p = 0.5 and ease = 0.75, so the total has
				// covered three quarters of the way to countUpTo while the gain text is at half
				// opacity.
				float p    = Math.min(1f, (float) elapsed / COUNT_UP_MS);
				float ease = 1f - (1f - p) * (1f - p);

				// Count displayed total UP
				t.displayed = t.countUpFrom + (t.countUpTo - t.countUpFrom) * ease;

				// Fade out gain text
				t.gainAlpha = 1f - p; // fades out as number counts up

				if (elapsed >= COUNT_UP_MS) {
					t.displayed = t.countUpTo;
					t.reset();
					// Only the last tracker to finish moves the panel to HOLD, and only when
					// nothing is pending.
					if (!ahn.isActive() && !cog.isActive() && !pendingActive) {
						panelPhase = PanelPhase.HOLD;
						panelPhaseStartMs = now;
					}
				}
			}
		}
	}

	/**
	 * Runs every frame even when idle. After reset, elapsed is past 300 ms, so displayedGain
	 * settles to the zeroed gainTarget.
	 */
	private static void tickGainCounter(CurrencyTracker t, long now) {
		// Count-up gain number — independent of phase
		long elapsed = now - t.gainAnimStartMs;
		if (elapsed >= GAIN_COUNT_MS) {
			t.displayedGain = t.gainTarget;
			return;
		}
		// Example: 150 ms into a gain from 0 to 400 gives p = 0.5 and ease = 0.75, so +300 is
		// shown.
		float p    = (float) elapsed / GAIN_COUNT_MS;
		float ease = 1f - (1f - p) * (1f - p);
		t.displayedGain = t.gainAnimFrom + (t.gainTarget - t.gainAnimFrom) * ease;
	}

	/**
	 * Computes panelAlpha from the current panel phase. FADE_IN hands over to VISIBLE by itself,
	 * while HOLD waits for pending to clear before fading out.
	 */
	private static void tickPanel(long now) {
		long elapsed = now - panelPhaseStartMs;
		switch (panelPhase) {
			case HIDDEN -> panelAlpha = 0f;
			case FADE_IN -> {
				// With the cubic ease-out, alpha reaches 0.875 at the halfway point of 125 ms.
				float t = Math.min(1f, (float) elapsed / FADE_IN_MS);
				panelAlpha = easeOutCubic(t);
				if (elapsed >= FADE_IN_MS) {
					panelPhase = PanelPhase.VISIBLE;
					panelAlpha = 1f;
				}
			}
			case VISIBLE -> panelAlpha = 1f;
			case HOLD -> {
				panelAlpha = 1f;
				if (!pendingActive && elapsed >= HOLD_MS) {
					panelPhase = PanelPhase.FADE_OUT;
					panelPhaseStartMs = now;
				}
			}
			case FADE_OUT -> {
				float t = Math.min(1f, (float) elapsed / FADE_OUT_MS);
				// easeInCubic(1 - t) drops fast at first: it is 0.125 at t = 0.5. It falls to 0.01
				// once 1 - t is about 0.215, so the phase turns HIDDEN after roughly 471 of the
				// 600 ms.
				panelAlpha = easeInCubic(1f - t);
				if (panelAlpha <= 0.01f) panelPhase = PanelPhase.HIDDEN;
			}
		}
	}

	// ─────────────────────────────────────────────────────────────────────────
	// RENDER
	// ─────────────────────────────────────────────────────────────────────────

	private static void renderHud(GuiGraphics gg, Minecraft mc, long now) {
		Font font = mc.f_91062_;
		int W     = mc.m_91268_().m_85445_();
		int H     = mc.m_91268_().m_85446_();

		String ahnStr = String.valueOf(Math.round(ahn.displayed));
		String cogStr = String.valueOf(Math.round(cog.displayed));
		// Gain values — only shown when active, with + prefix
		String ahnGainStr = "+" + Math.round(ahn.displayedGain);
		String cogGainStr = "+" + Math.round(cog.displayedGain);

		int ahnNumW  = font.m_92895_(ahnStr);
		int cogNumW  = font.m_92895_(cogStr);
		int maxNumW  = Math.max(ahnNumW, cogNumW);
		int ahnGainW = font.m_92895_(ahnGainStr);
		int cogGainW = font.m_92895_(cogGainStr);
		// Only gains that are still visible widen the panel, so the panel narrows again as the
		// gain text fades out.
		int maxGainW = Math.max(ahn.gainAlpha > 0.01f ? ahnGainW : 0,
				cog.gainAlpha > 0.01f ? cogGainW : 0);

		// Layout: [gain] [icon] [number]
		int iconColW  = ICON_SIZE + ICON_GAP + maxNumW; // icon + gap + number
		// Example: contentH = 14 * 2 + 2 = 30, so panelTop = H - 7 - 30 - 6 = H - 43. panelLeft
		// sits contentW + 12 pixels left of W - 8.
		int gainColW  = maxGainW > 0 ? maxGainW + GAIN_GAP : 0;
		int contentW  = iconColW + gainColW;
		int contentH  = ROW_HEIGHT * 2 + ROW_GAP;

		int panelRight  = W - RIGHT_MARGIN + PANEL_PAD_X;
		int panelLeft   = panelRight - contentW - PANEL_PAD_X * 2;
		int panelBottom = H - BOTTOM_MARGIN + PANEL_PAD_Y;
		int panelTop    = panelBottom - contentH - PANEL_PAD_Y * 2;

		// ── Panel background ──────────────────────────────────────────────────
		int bgA = (int)(panelAlpha * 0x88);
		gg.m_280509_(panelLeft, panelTop, panelRight, panelBottom, (bgA << 24) | 0x000000);

		// ── Border ────────────────────────────────────────────────────────────
		if (pendingActive) {
			renderChaseBorder(gg, panelLeft, panelTop, panelRight, panelBottom, now);
		} else {
			int borderA = (int)(panelAlpha * 0x55);
			int borderC = (borderA << 24) | 0xFFFFFF;
			gg.m_280509_(panelLeft, panelTop, panelRight, panelTop + 1, borderC);
			gg.m_280509_(panelLeft, panelBottom - 1, panelRight, panelBottom, borderC);
			gg.m_280509_(panelLeft, panelTop, panelLeft + 1, panelBottom, borderC);
			gg.m_280509_(panelRight - 1, panelTop, panelRight, panelBottom, borderC);
		}

		// ── Big gain flash ────────────────────────────────────────────────────
		CurrencyTracker flashSource = null;
		if (cog.bigGainActive) flashSource = cog;
		if (ahn.bigGainActive && (flashSource == null || ahn.bigGainTier > flashSource.bigGainTier))
			flashSource = ahn;
		if (flashSource != null)
			renderBigGainFlash(gg, flashSource, panelLeft, panelTop, panelRight, panelBottom, now);

		// ── Content positions ─────────────────────────────────────────────────
		int rowX     = panelLeft + PANEL_PAD_X;
		int ahnRowY  = panelTop + PANEL_PAD_Y;
		int cogRowY  = ahnRowY + ROW_HEIGHT + ROW_GAP;
		// Each row is right-aligned to this edge, so numbers of different widths share a right
		// edge and the icon and gain text move left as the number grows.
		int numRightEdge = panelRight - PANEL_PAD_X; // numbers are anchored to right edge

		// Only the ahn row uses renderAhnIcon and a 2-pixel text drop. The cog row draws the phi
		// flipbook, and its iconColor of 0 is not read.
		renderCurrencyRow(gg, font, mc, now, ahn, ahnStr, ahnGainStr,
				rowX, ahnRowY, numRightEdge,
				COLOR_AHN_TEXT, COLOR_AHN_GAIN, COLOR_AHN_ICON, true, 2);

		renderCurrencyRow(gg, font, mc, now, cog, cogStr, cogGainStr,
				rowX, cogRowY, numRightEdge,
				COLOR_COG_TEXT, COLOR_COG_GAIN, 0, false, 0);
	}

	private static void renderCurrencyRow(
			GuiGraphics gg, Font font, Minecraft mc, long now,
			CurrencyTracker t,
			String numStr, String gainStr,
			int rowX, int rowY, int numRightEdge,
			int textColor, int gainColor, int iconColor,
			boolean isAhn, int textYOffset) {

		// Positions are computed from right to left: the number against numRightEdge, then the
		// icon ICON_GAP to its left, then the gain GAIN_GAP further left.
		int numW = font.m_92895_(numStr);
		int numX = numRightEdge - numW;

		// Icon sits just left of number
		int iconX = numX - ICON_GAP - ICON_SIZE;
		int iconY = rowY;
		int textY = rowY + (ROW_HEIGHT - font.f_92710_) / 2 + textYOffset;

		// Gain text — only drawn when active, sits to the left of icon
		if (t.gainAlpha > 0.01f && t.displayedGain > 0) {
			int gainW  = font.m_92895_(gainStr);
			int gainX  = iconX - GAIN_GAP - gainW;
			int gainA  = (int)(panelAlpha * t.gainAlpha * 255);
			if (gainA >= 4) gg.m_280056_(font, gainStr, gainX, textY, (gainA << 24) | gainColor, true);
		}

		// Icon — AHN icon is brighter/stronger
		if (isAhn) {
			renderAhnIcon(gg, font, iconX, iconY, now);
		} else {
			renderPhiIcon(gg, iconX, iconY, now, panelAlpha);
		}

		// Number
		int numA = (int)(panelAlpha * 255);
		// The font renderer draws an alpha below 4 as fully opaque, so such text is skipped.
		if (numA >= 4) gg.m_280056_(font, numStr, numX, textY, (numA << 24) | textColor, true);
	}

	private static void renderAhnIcon(GuiGraphics gg, Font font, int x, int y, long now) {
		// breathe swings between -0.04 and +0.04 about every 2094 ms (2π / 0.003), centred on the
		// icon, and tracks the phi icon exactly because both read the same clock.
		float breathe = (float)(Math.sin(now * 0.003) * 0.04);
		float cx      = x + ICON_SIZE / 2f;
		float cy      = y + ICON_SIZE / 2f;
		gg.m_280168_().m_85836_();
		gg.m_280168_().m_252880_(cx, cy, 0);
		gg.m_280168_().m_85841_(1f + breathe, 1f + breathe, 1f);
		gg.m_280168_().m_252880_(-cx, -cy, 0);
		gg.m_280246_(1f, 1f, 1f, panelAlpha);
		// Draw the whole logo texture scaled to icon size
		gg.m_280411_(AHN_LOGO, x, y, ICON_SIZE, ICON_SIZE, 0, 0, AHN_TEX_SIZE, AHN_TEX_SIZE, AHN_TEX_SIZE, AHN_TEX_SIZE);
		gg.m_280168_().m_85849_();
		// Restores the values set before the draw, so this icon's alpha does not carry into later
		// draws in the frame.
		gg.m_280246_(1f, 1f, 1f, 1f);
	}

	private static void renderPhiIcon(GuiGraphics gg, int x, int y, long now, float a) {
		// Example: frame 19 is column 3, row 2, which is texel offset (1536, 1024) in the 4096 by
		// 4096 sheet.
		int col = currentFrame % SHEET_COLS;
		int row = currentFrame / SHEET_COLS;
		float breathe = (float)(Math.sin(now * 0.003) * 0.04);
		float cx = x + ICON_SIZE / 2f;
		float cy = y + ICON_SIZE / 2f;
		gg.m_280168_().m_85836_();
		gg.m_280168_().m_252880_(cx, cy, 0);
		gg.m_280168_().m_85841_(1f + breathe, 1f + breathe, 1f);
		gg.m_280168_().m_252880_(-cx, -cy, 0);
		gg.m_280246_(0.9f, 0.95f, 1.0f, a);
		gg.m_280411_(PHI_FLIPBOOK, x, y, ICON_SIZE, ICON_SIZE,
				col * FRAME_SIZE, row * FRAME_SIZE,
				FRAME_SIZE, FRAME_SIZE, FRAME_SIZE * SHEET_COLS, FRAME_SIZE * SHEET_ROWS);
		gg.m_280168_().m_85849_();
		gg.m_280246_(1f, 1f, 1f, 1f);
	}

	/**
	 * First draws a faint full outline. A fading segment a quarter of the perimeter long then
	 * circles it every 2000 ms, with brightness falling quadratically from head to tail.
	 */
	private static void renderChaseBorder(GuiGraphics gg, int left, int top, int right, int bottom, long now) {
		int baseA = (int)(panelAlpha * 0x66);
		int baseC = (baseA << 24) | 0xFFFFFF;
		gg.m_280509_(left, top, right, top + 1, baseC);
		gg.m_280509_(left, bottom - 1, right, bottom, baseC);
		gg.m_280509_(left, top, left + 1, bottom, baseC);
		gg.m_280509_(right - 1, top, right, bottom, baseC);

		int w         = right - left;
		int h         = bottom - top;
		int perimeter = 2 * w + 2 * h;
		long cycleMs  = 2000;
		float t       = (float)(now % cycleMs) / cycleMs;
		// Example: an 80 by 43 panel has a perimeter of 246 and a segment of 61 pixels. At 500 ms
		// into the cycle, t = 0.25 and the head is at 61.
		int headPos   = (int)(t * perimeter);
		int segmentLen = perimeter / 4;
		for (int i = 0; i < segmentLen; i++) {
			// Adding perimeter first keeps the modulo non-negative when the tail wraps behind
			// position 0.
			int pos         = (headPos - i + perimeter) % perimeter;
			float brightness = 1f - (float) i / segmentLen;
			brightness      *= brightness;
			int segA        = (int)(panelAlpha * brightness * 0xFF);
			if (segA <= 0) continue;
			int color = (segA << 24) | 0xFFFFFF;
			int[] xy  = perimeterToXY(pos, left, top, right, bottom, w, h);
			gg.m_280509_(xy[0], xy[1], xy[0] + 1, xy[1] + 1, color);
		}
	}

	/**
	 * Walks the outline clockwise from the top-left corner: right along the top, down the right
	 * side, left along the bottom, up the left side. With w = 80 and h = 43, position 100 lands on
	 * the right edge at top + 20.
	 */
	private static int[] perimeterToXY(int pos, int left, int top, int right, int bottom, int w, int h) {
		if (pos < w) return new int[]{ left + pos, top };
		if (pos < w + h) return new int[]{ right - 1, top + (pos - w) };
		if (pos < w + h + w) return new int[]{ right - 1 - (pos - w - h), bottom - 1 };
		return new int[]{ left, bottom - 1 - (pos - w - h - w) };
	}

	/**
	 * Besides drawing, this clears bigGainActive once the tier's duration has passed, so expiry
	 * happens only on frames that are rendered.
	 */
	private static void renderBigGainFlash(GuiGraphics gg, CurrencyTracker source,
	                                       int panelLeft, int panelTop, int panelRight, int panelBottom, long now) {
		long flashDuration = switch (source.bigGainTier) {
			case 2  -> TIER_2_FLASH_MS;
			case 3  -> TIER_3_FLASH_MS;
			default -> TIER_1_FLASH_MS;
		};

		long flashElapsed = now - source.bigGainFlashStart;
		if (flashElapsed >= flashDuration) {
			source.bigGainActive = false;
			return;
		}

		// Example for tier 2: at 150 of 1200 ms, t = 0.125 and sin(0.125 * π * 4) = 1, so
		// intensity is 0.875 * 1 * 0.8 = 0.7 and fa is 178 at full panel alpha.
		float t     = (float) flashElapsed / flashDuration;
		int pulseCount = source.bigGainTier == 3 ? 5 : source.bigGainTier == 2 ? 4 : 3;
		float pulse = (float)(Math.sin(t * Math.PI * pulseCount) * 0.5 + 0.5);
		float tierIntensity = switch (source.bigGainTier) {
			case 2  -> 0.80f;
			case 3  -> 1.00f;
			default -> 0.60f;
		};
		float intensity = (1f - t) * pulse * tierIntensity;

		int fa = (int)(panelAlpha * intensity * 0xFF);
		if (fa <= 0) return;

		gg.m_280509_(panelLeft + 1, panelTop + 1, panelRight - 1, panelBottom - 1, (fa << 24) | 0xFFFFFF);

		// The edge glow fades linearly without pulsing, while the fill above pulses.
		int glowA = (int)(panelAlpha * (1f - t) * 0xFF);
		int glowC = (glowA << 24) | 0xFFFFFF;
		gg.m_280509_(panelLeft, panelTop, panelRight, panelTop + 1, glowC);
		gg.m_280509_(panelLeft, panelBottom - 1, panelRight, panelBottom, glowC);
		gg.m_280509_(panelLeft, panelTop, panelLeft + 1, panelBottom, glowC);
		gg.m_280509_(panelRight - 1, panelTop, panelRight, panelBottom, glowC);

		// Higher tiers add outline rings outside the panel: 2 pixels out for tier 2 and above, and
		// 5 pixels out for tier 3.
		if (source.bigGainTier >= 2) {
			int outerA = (int)(panelAlpha * (1f - t) * 0x88);
			int outerC = (outerA << 24) | 0xFFFFFF;
			gg.m_280509_(panelLeft - 2,  panelTop - 2,    panelRight + 2, panelTop - 1,    outerC);
			gg.m_280509_(panelLeft - 2,  panelBottom + 1,  panelRight + 2, panelBottom + 2, outerC);
			gg.m_280509_(panelLeft - 2,  panelTop - 2,    panelLeft - 1,  panelBottom + 2, outerC);
			gg.m_280509_(panelRight + 1, panelTop - 2,    panelRight + 2, panelBottom + 2,  outerC);
		}

		if (source.bigGainTier >= 3) {
			int farA = (int)(panelAlpha * (1f - t) * 0x44);
			int farC = (farA << 24) | 0xFFFFFF;
			gg.m_280509_(panelLeft - 5,  panelTop - 5,    panelRight + 5, panelTop - 4,    farC);
			gg.m_280509_(panelLeft - 5,  panelBottom + 4,  panelRight + 5, panelBottom + 5, farC);
			gg.m_280509_(panelLeft - 5,  panelTop - 5,    panelLeft - 4,  panelBottom + 5, farC);
			gg.m_280509_(panelRight + 4, panelTop - 5,    panelRight + 5, panelBottom + 5,  farC);
		}
	}

	// ── Easing ────────────────────────────────────────────────────────────────
	private static float easeOutCubic(float t) { return 1f - (float) Math.pow(1f - t, 3); }
	/**
	 * easeInCubic is used only by the fade-out, on a reversed t, so the alpha drops quickly at
	 * first and then tails off.
	 */
	private static float easeInCubic(float t)  { return t * t * t; }
}
