/*
 * Draws the overview tab of the compendium: a left column of stacked sections (path, nodes,
 * retained card, collection counts by tier, excised cards), a small node tree on the right half,
 * and a rotating quote near the bottom, with an optional modal that lists excised cards. render
 * threads a running y coordinate through helpers that each return the next free y. It also records
 * the excised button's rectangle, which mouseClicked hit-tests on later input. The modal flag and
 * scroll offset are shared by mouseClicked, mouseScrolled, keyPressed and the modal drawing. The
 * quote animation keeps its state across frames and advances by wall-clock time on each render.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class CompendiumOverviewTab {

	/**
	 * Each row is {quote text, speaker}; renderOverviewQuote reads index 0 as the text and index 1
	 * as the attribution.
	 */
	private static final String[][] QUOTES = {
			{"I mapped the whole engagement before we deployed. They thought I was being cautious. I was being done.", "Unnamed Asset"},
			{"There's a gap in the model between the upper and lower sections. I've been staring at it for three weeks. I think it's supposed to be there. I think something lives in it.", "Emric, Research Notes"},
			{"I asked him to move. He didn't. I asked again. He still didn't. Eventually I stopped asking and went around. That took four hours. He considered this a success.", "Cassian, Asset Log 1-0887"},
			{"Still going.", "Malachi, Status Report, Day 312"},
			{"The absolute end of all things.", "Unknown"},
			{"Empty room. Swept it twice. Nothing there. Went back the next day. Something had been moved. I don't file reports on things I can't explain so I'm telling you directly.", "Cassian, Verbal Report to Malachi"},
			{"The asset completed the directive in eleven minutes. Standard completion time is forty. I've reviewed the footage four times. I still don't know how.", "Cassian, Asset Log 2-0341"},
			{"It's not that the model is wrong. It's that the model assumes things stay the same when you're not looking at them.", "Emric, Research Notes"},
			{"Asked what they wanted. They said they didn't know. Asked what they were afraid of. Long pause. Then: the same answer.", "Malachi, Session Transcript 7"},
			{"The blindfold wasn't for my protection. I understand that now.", "Cassian"},
			{"Parasites. All of them. There isn't a single reason any of these creatures should even exist.", "Unknown"},
			{"Question is, did any of it matter in the end?", "Emric, Discarded Note"},
			{"107. Gone. 203. Gone. 491. Gone. 1284. Gone. 'Means to an end'...", "Cassian, Private Log 32"},
			{"-and then it dropped. Floors covered in Serum and blood. My body rebuilding. My soul forever scarred.", "Emric, After the Claw fell"},
			{"This is the way it must be, not the way I want. ... Bellum omnium contra omnes.", "Cassian, After the blindfold dropped"},
			{"Day 1: anomalous. Day 2: anomalous. Day 47: I've stopped writing anomalous. It's just Tuesday now.", "Unnamed Asset"}
	};

	/**
	 * A quote's typing phase lasts its length times 28 ms, so "Still going." (12 chars) types in
	 * 336 ms; then the speaker fades in over 600 ms, holds for 3500 ms, and everything fades out
	 * over 800 ms.
	 */
	private static final long TYPEWRITER_CHAR_MS = 28;
	private static final long SPEAKER_FADE_MS = 600;
	private static final long HOLD_MS = 3500;
	private static final long QUOTE_FADE_MS = 800;

	/**
	 * quoteStateMs is the wall-clock time the current state began; quoteInitialized makes the
	 * first render pick a random starting quote.
	 */
	private int quoteIndex = 0;
	private long quoteStateMs = 0;
	private boolean quoteInitialized = false;

	/**
	 * States cycle TYPING, SPEAKER_FADE, HOLD, FADING, then back to TYPING on the next quote.
	 */
	private enum QuoteState { TYPING, SPEAKER_FADE, HOLD, FADING }
	private QuoteState quoteState = QuoteState.TYPING;

	// Mini tree positions (relative 0-1)
	private static final float[][] LIFE_NODE_POS = {
			{0.50f, 0.04f}, {0.25f, 0.14f}, {0.75f, 0.14f},
			{0.50f, 0.24f}, {0.25f, 0.36f}, {0.75f, 0.36f},
			{0.50f, 0.48f}, {0.25f, 0.60f}, {0.75f, 0.60f},
			{0.50f, 0.72f}, {0.50f, 0.88f}
	};
	/**
	 * Index i in this array and in DEATH_NODE_NAMES pairs with LIFE_NODE_POS[i], so both trees
	 * share one layout; the names are lowercase because they are matched against the owned-node
	 * set.
	 */
	private static final String[] LIFE_NODE_NAMES = {
			"keter", "chokmah", "binah", "daat",
			"chesed", "gevurah", "tiferet",
			"netzach", "hod", "yesod", "malkuth"
	};
	private static final String[] DEATH_NODE_NAMES = {
			"thaumiel", "ghogiel", "satariel", "belial",
			"gha_agsheklah", "golachab", "thagiriron",
			"arab_zaraq", "samael", "gamaliel", "lilith"
	};

	/**
	 * Each pair holds two indices into the 11-node arrays, giving 20 edges drawn as lines.
	 */
	private static final int[][] NODE_CONNECTIONS = {
			{0,1},{0,2},{1,2},{1,3},{2,3},{1,4},{2,5},{3,4},{3,5},{4,5},
			{4,6},{5,6},{3,6},{6,7},{6,8},{7,8},{7,9},{8,9},{6,9},{9,10}
	};


	/**
	 * The modal list area is MODAL_H - 50 = 310 px tall, and each row takes MODAL_ITEM_H px.
	 */
	private static final int MODAL_W = 320;
	private static final int MODAL_H = 360;
	private static final int MODAL_ITEM_H = 12;

	private boolean modalOpen = false;
	private float modalScrollY = 0;

	/**
	 * Holds {x, y, width, height} of the excised button from the last render; it is null before
	 * the first render and whenever nothing is excised.
	 */
	private int[] excisedBtnBounds = null;

	/**
	 * Returns true when the click is consumed. While the modal is open, every click is consumed;
	 * the close box or any point outside the modal closes it and resets the scroll.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, int screenW, int screenH,
								Set<String> burntCardIds) {

		if (modalOpen) {
			int mx = (screenW - MODAL_W) / 2;
			int my = (screenH - MODAL_H) / 2;
			// These close-box coordinates must match the ones renderExcisedModal draws. For
			// example, with screenW 640, mx = 160 and the 12x12 box starts at x = 464.
			int closeX = mx + MODAL_W - 16;
			int closeY = my + 4;
			if (mouseX >= closeX && mouseX <= closeX + 12 && mouseY >= closeY && mouseY <= closeY + 12) {
				modalOpen = false; modalScrollY = 0; return true;
			}
			if (mouseX < mx || mouseX > mx + MODAL_W || mouseY < my || mouseY > my + MODAL_H) {
				modalOpen = false; modalScrollY = 0; return true;
			}
			// Clicks inside the modal are swallowed so they do not reach the tab underneath.
			return true;
		}

		// The bounds come from the previous frame, so the burnt-set check keeps a stale rectangle
		// from opening an empty modal.
		if (excisedBtnBounds != null && !burntCardIds.isEmpty()) {
			int[] b = excisedBtnBounds;
			if (mouseX >= b[0] && mouseX <= b[0] + b[2] && mouseY >= b[1] && mouseY <= b[1] + b[3]) {
				modalOpen = true; modalScrollY = 0; return true;
			}
		}

		return false;
	}


	/**
	 * The scroll offset stays in [-maxScroll, 0]. For example, 40 excised ids give totalH 480;
	 * with contentH 310, maxScroll is 170. Each unit of delta moves 20 px, and positive delta
	 * moves toward 0, the top.
	 */
	public boolean mouseScrolled(double delta, int screenH, Set<String> burntCardIds) {
		if (!modalOpen) return false;
		int contentH = MODAL_H - 50;
		int totalH = burntCardIds.size() * MODAL_ITEM_H;
		float maxScroll = Math.max(0, totalH - contentH);
		modalScrollY += (float) (delta * 20);
		modalScrollY = Math.max(-maxScroll, Math.min(0, modalScrollY));
		return true;
	}

	public boolean keyPressed(int keyCode) {
		if (modalOpen && keyCode == 256 /* GLFW_KEY_ESCAPE */) {
			// Resetting the scroll here and on every other close means the modal always reopens at
			// the top.
			modalOpen = false; modalScrollY = 0; return true;
		}
		return false;
	}

	public boolean isModalOpen() {
		return modalOpen;
	}


	/**
	 * alpha in 0..1 scales the alpha byte of every color drawn here. playerTree is compared with
	 * "life", "death" and "none", and node picks with "none", so none of these strings may be
	 * null.
	 */
	public void render(GuiGraphics gg, Font font, float alpha, int screenW, int screenH, int contentTopY,
					   String playerTree, String node1, String node2, String node3,
					   Set<String> ownedCardIds, Set<String> burntCardIds) {

		long now = System.currentTimeMillis();
		if (!quoteInitialized) {
			quoteStateMs = now;
			quoteInitialized = true;
			// Math.random() is below 1, so the cast floors to a valid index from 0 to
			// QUOTES.length - 1.
			quoteIndex = (int)(Math.random() * QUOTES.length);
			quoteState = QuoteState.TYPING;
		}

		int pad = 24;
		int curY = contentTopY + 12;

		curY = renderSection(gg, font, "PATH", pad, curY, alpha);
		String treeName = playerTree.equals("life") ? "TREE OF LIFE" : playerTree.equals("death") ? "TREE OF DEATH" : "UNDECIDED";
		// The color packs alpha*204 into the top byte over white; at alpha 1 this gives
		// 0xCCFFFFFF.
		gg.m_280056_(font, treeName, pad, curY, ((int)(alpha * 204.0f) << 24) | 0xFFFFFF, false);
		curY += 18;

		curY = renderSection(gg, font, "NODES", pad, curY, alpha);
		// Any tree value other than "life", including "none", takes the death-side innate names
		// and cache flags.
		boolean isLife = playerTree.equals("life");
		String innate1 = isLife ? "MALKUTH" : "LILITH";
		String innate2 = isLife ? "YESOD" : "GAMALIEL";
		boolean hasInnate1 = isLife ? CardClientCache.hasNodeMalkuth() : CardClientCache.hasNodeLilith();
		boolean hasInnate2 = isLife ? CardClientCache.hasNodeYesod() : CardClientCache.hasNodeGamaliel();

		renderNodeLine(gg, font, innate1 + " [INNATE]", hasInnate1, pad, curY, alpha); curY += 11;
		renderNodeLine(gg, font, innate2 + " [INNATE]", hasInnate2, pad, curY, alpha); curY += 11;

		String[] pickNodes = {node1, node2, node3};
		String[] pickLabels = {"I", "II", "III"};
		for (int i = 0; i < 3; i++) {
			// A pick counts as filled unless it is exactly "none"; filled picks are shown
			// uppercased at the brighter alpha.
			boolean has = !pickNodes[i].equals("none");
			renderNodeLine(gg, font, pickLabels[i] + ".  " + (has ? pickNodes[i].toUpperCase() : "[EMPTY]"),
					has, pad, curY, alpha);
			curY += 11;
		}
		curY += 10;

		curY = renderSection(gg, font, "RETAINED", pad, curY, alpha);
		String frozen = CardClientCache.getFrozenCard();
		// "none" marks no retained card; an id with no registry entry falls back to showing the
		// raw id.
		if (frozen.equals("none")) {
			gg.m_280056_(font, "[NONE]", pad, curY, ((int)(alpha * 51.0f) << 24) | 0xFFFFFF, false);
		} else {
			CardDefinition fDef = CardRegistry.get(frozen);
			String frozenName = fDef != null ? fDef.getDisplayName().toUpperCase() : frozen;
			gg.m_280056_(font, frozenName, pad, curY, ((int)(alpha * 204.0f) << 24) | 0xFFFFFF, false);
		}
		curY += 18;

		curY = renderSection(gg, font, "COLLECTION", pad, curY, alpha);
		// total counts every owned id, while the tier tallies skip ids with no definition, so the
		// tier counts can sum to less than total.
		int total = ownedCardIds.size();
		int commons = 0, rares = 0, adv = 0, keystones = 0, ego = 0, abnorm = 0, granted = 0;
		for (String id : ownedCardIds) {
			CardDefinition def = CardRegistry.get(id);
			if (def == null) continue;
			switch (def.getTier()) {
				case COMMON -> commons++;
				case RARE -> rares++;
				case ADVANCED -> adv++;
				case KEYSTONE -> keystones++;
				case EGO -> ego++;
				case ABNORMALITY -> abnorm++;
				case GRANTED -> granted++;
			}
		}
		String[] countLines = {
				"TOTAL      " + total,
				"COMMON     " + commons, "RARE       " + rares,
				"ADVANCED   " + adv, "KEYSTONE   " + keystones,
				"E.G.O.     " + ego, "ABNORM.    " + abnorm, "GRANTED    " + granted
		};
		for (String line : countLines) {
			gg.m_280056_(font, line, pad, curY, ((int)(alpha * 136.0f) << 24) | 0xFFFFFF, false);
			curY += 11;
		}
		curY += 10;

		curY = renderSection(gg, font, "EXCISED", pad, curY, alpha);
		// The button bounds are rewritten or cleared on every frame, keeping mouseClicked in step
		// with what was last drawn.
		if (burntCardIds.isEmpty()) {
			gg.m_280056_(font, "[NONE]", pad, curY, ((int)(alpha * 51.0f) << 24) | 0xFFFFFF, false);
			excisedBtnBounds = null;
		} else {
			int btnW = 160, btnH = 14;
			String btnLabel = burntCardIds.size() + " cards excised  [view]";
			gg.m_280509_(pad, curY, pad + btnW, curY + btnH, ((int)(alpha * 15.0f) << 24) | 0xFFFFFF);
			CompendiumCardRenderer.drawBorder(gg, pad, curY, btnW, btnH, ((int)(alpha * 85.0f) << 24) | 0xFFFFFF);
			// The label is centered in the 160-px button: x = pad + (160 - text width) / 2.
			gg.m_280056_(font, btnLabel, pad + (btnW - font.m_92895_(btnLabel)) / 2, curY + 3,
					((int)(alpha * 153.0f) << 24) | 0xFFFFFF, false);
			excisedBtnBounds = new int[]{pad, curY, btnW, btnH};
		}

		// The tree is skipped only for "none"; any other value that is not "life" draws the death
		// names.
		if (!playerTree.equals("none")) {
			renderOverviewTree(gg, alpha, now, isLife, screenW, screenH, contentTopY, node1, node2, node3);
		}

		renderOverviewQuote(gg, font, alpha, now, screenW, screenH);

		// The modal is drawn last so it covers the tab content and the quote.
		if (modalOpen) {
			renderExcisedModal(gg, font, alpha, screenW, screenH, burntCardIds);
		}
	}


	/**
	 * Dims the whole screen, draws a framed panel with title, count and close box, then lists the
	 * excised cards sorted by tier ordinal and then by display name, shifted by modalScrollY, with
	 * a scroll indicator when the list overflows.
	 */
	private void renderExcisedModal(GuiGraphics gg, Font font, float alpha,
									int screenW, int screenH, Set<String> burntCardIds) {

		// The backdrop and panel use fixed colors, not the tab alpha, so the modal is fully opaque
		// whatever the fade.
		gg.m_280509_(0, 0, screenW, screenH, 0xCC000000);

		int mx = (screenW - MODAL_W) / 2;
		int my = (screenH - MODAL_H) / 2;
		gg.m_280509_(mx, my, mx + MODAL_W, my + MODAL_H, 0xFF050505);
		CompendiumCardRenderer.drawBorder(gg, mx, my, MODAL_W, MODAL_H, 0xFFFFFFFF);
		CompendiumCardRenderer.drawCornerAccents(gg, mx, my, MODAL_W, MODAL_H, 0xFFFFFFFF);

		String title = "EXCISED CARDS";
		gg.m_280056_(font, title, mx + (MODAL_W - font.m_92895_(title)) / 2, my + 8, 0xFFFFFFFF, false);
		String subtitle = burntCardIds.size() + " total";
		gg.m_280056_(font, subtitle, mx + (MODAL_W - font.m_92895_(subtitle)) / 2, my + 20, 0x66FFFFFF, false);

		int closeX = mx + MODAL_W - 16;
		int closeY = my + 4;
		gg.m_280056_(font, "X", closeX + 3, closeY + 2, 0xAAFFFFFF, false);
		CompendiumCardRenderer.drawBorder(gg, closeX, closeY, 12, 12, 0x88FFFFFF);

		gg.m_280509_(mx + 12, my + 32, mx + MODAL_W - 12, my + 33, 0x44FFFFFF);

		int listX = mx + 16;
		int listY = my + 40;
		int listW = MODAL_W - 32;
		int listH = MODAL_H - 50;

		gg.m_280588_(listX, listY, listX + listW, listY + listH);

		List<String> sortedBurnt = new ArrayList<>(burntCardIds);
		// The sort runs on a copy built each frame, so the caller's set is never reordered.
		sortedBurnt.sort((idA, idB) -> {
			CardDefinition da = CardRegistry.get(idA);
			CardDefinition db = CardRegistry.get(idB);
			// Entries without a definition sort first; they are skipped when
			// drawing.
			if (da == null || db == null) return Boolean.compare(da != null, db != null);
			int tierCmp = Integer.compare(da.getTier().ordinal(), db.getTier().ordinal());
			if (tierCmp != 0) return tierCmp;
			return da.getDisplayName().compareTo(db.getDisplayName());
		});

		// modalScrollY is zero or negative, so scrolling moves the first row above the list top.
		int itemY = (int) (listY + modalScrollY);
		for (String id : sortedBurnt) {
			CardDefinition def = CardRegistry.get(id);
			if (def == null) continue;

			// Rows wholly outside the list area are skipped but still advance y. With a scroll of
			// -24, the first row at listY-24 is skipped (its bottom, listY-12, is above the top),
			// and the second at listY-12 ends exactly at listY and is drawn.
			if (itemY + MODAL_ITEM_H < listY || itemY > listY + listH) {
				itemY += MODAL_ITEM_H; continue;
			}

			int tierColor = switch (def.getTier()) {
				case RARE -> 0xFFCC2200;
				case ADVANCED -> 0xFFCCBB88;
				case KEYSTONE -> 0xFFEEEEEE;
				case EGO -> 0xFFCCAA33;
				case ABNORMALITY -> 0xFFAA1111;
				default -> 0xFFAAAAAA;
			};

			String name = def.getDisplayName().toUpperCase();
			String tier = "[" + def.getTier().name() + "]";
			gg.m_280056_(font, name, listX, itemY, tierColor, false);
			// The tier tag is right-aligned in the tier's RGB with its alpha byte forced to 0x66.
			gg.m_280056_(font, tier, listX + listW - font.m_92895_(tier), itemY, (tierColor & 0x00FFFFFF) | 0x66000000, false);

			itemY += MODAL_ITEM_H;
		}

		gg.m_280618_();

		// Scroll indicator
		int totalH = sortedBurnt.size() * MODAL_ITEM_H;
		// The thumb height is listH squared over totalH, at least 20. For listH 310 and totalH 480
		// that gives 200; at full scroll (-170), scrollFrac is 1 and the thumb sits at listY +
		// 110.
		if (totalH > listH) {
			float scrollFrac = Math.abs(modalScrollY) / Math.max(1, totalH - listH);
			int indicH = Math.max(20, (int)((float)(listH * listH) / totalH));
			int indicY = listY + (int)((listH - indicH) * scrollFrac);
			gg.m_280509_(mx + MODAL_W - 8, indicY, mx + MODAL_W - 5, indicY + indicH, 0x44FFFFFF);
		}
	}

	/**
	 * Lays out the tree in the right half of the screen, 120 px wide and centered in the panel,
	 * and marks a node as owned when its name is in the set built from the innate cache flags plus
	 * the three picks.
	 */
	private void renderOverviewTree(GuiGraphics gg, float alpha, long now, boolean isLife,
									int screenW, int screenH, int contentTopY,
									String node1, String node2, String node3) {
		int panelX = screenW / 2;
		int panelW = screenW / 2 - 20;
		int panelY = contentTopY + 10;
		int panelH = screenH - panelY - 80;
		int treeX = panelX + panelW / 2 - 60;
		int treeY = panelY + 10;
		int treeW = 120;
		int treeH = panelH - 20;

		String[] nodeNames = isLife ? LIFE_NODE_NAMES : DEATH_NODE_NAMES;
		Set<String> ownedNodes = new HashSet<>();
		if (isLife) {
			if (CardClientCache.hasNodeMalkuth()) ownedNodes.add("malkuth");
			if (CardClientCache.hasNodeYesod()) ownedNodes.add("yesod");
		} else {
			if (CardClientCache.hasNodeLilith()) ownedNodes.add("lilith");
			if (CardClientCache.hasNodeGamaliel()) ownedNodes.add("gamaliel");
		}
		// Picks are added exactly as given and match a node only if they equal its lowercase name.
		if (!node1.equals("none")) ownedNodes.add(node1);
		if (!node2.equals("none")) ownedNodes.add(node2);
		if (!node3.equals("none")) ownedNodes.add(node3);

		int[] nodeX = new int[11];
		int[] nodeY = new int[11];
		for (int i = 0; i < 11; i++) {
			// Positions are fractions of the tree box; node 0 at x 0.50 lands at treeX + 60.
			nodeX[i] = treeX + (int)(LIFE_NODE_POS[i][0] * treeW);
			nodeY[i] = treeY + (int)(LIFE_NODE_POS[i][1] * treeH);
		}

		for (int[] conn : NODE_CONNECTIONS) {
			CompendiumCardRenderer.drawLine(gg, nodeX[conn[0]], nodeY[conn[0]],
					nodeX[conn[1]], nodeY[conn[1]], ((int)(alpha * 17.0f) << 24) | 0xFFFFFF);
		}

		// pulse swings from 0 to 1 with a period of 2π/0.002 ms, about 3.1 s, so the owned-node
		// halo alpha ranges from 51 to 85 (times alpha).
		float pulse = (float)(Math.sin(now * 0.002) * 0.5 + 0.5);
		for (int i = 0; i < 11; i++) {
			boolean owned = ownedNodes.contains(nodeNames[i]);
			if (owned) {
				CompendiumCardRenderer.drawCircleFilled(gg, nodeX[i], nodeY[i], 6,
						((int)(alpha * (51.0f + pulse * 34.0f)) << 24) | 0xFFFFFF);
				CompendiumCardRenderer.drawCircleFilled(gg, nodeX[i], nodeY[i], 4,
						((int)(alpha * 187.0f) << 24) | 0xFFFFFF);
				CompendiumCardRenderer.drawCircleOutline(gg, nodeX[i], nodeY[i], 4,
						((int)(alpha * 255.0f) << 24) | 0xFFFFFF);
			} else {
				CompendiumCardRenderer.drawCircleOutline(gg, nodeX[i], nodeY[i], 4,
						((int)(alpha * 24.0f) << 24) | 0xFFFFFF);
			}
		}
	}

	/**
	 * Advances the quote state machine at most one step per call, then derives the fade alphas and
	 * the typed prefix from the time spent in the current state.
	 */
	private void renderOverviewQuote(GuiGraphics gg, Font font, float alpha, long now,
									 int screenW, int screenH) {
		String[] current = QUOTES[quoteIndex];
		String quote = current[0];
		String speaker = current[1];

		long elapsed = now - quoteStateMs;

		switch (quoteState) {
			case TYPING:
				// A state change resets quoteStateMs to now, so each phase is timed from its own
				// start rather than from the start of the quote.
				if (elapsed >= quote.length() * TYPEWRITER_CHAR_MS) {
					quoteState = QuoteState.SPEAKER_FADE;
					quoteStateMs = now;
				}
				break;
			case SPEAKER_FADE:
				if (elapsed >= SPEAKER_FADE_MS) {
					quoteState = QuoteState.HOLD;
					quoteStateMs = now;
				}
				break;
			case HOLD:
				if (elapsed >= HOLD_MS) {
					quoteState = QuoteState.FADING;
					quoteStateMs = now;
				}
				break;
			case FADING:
				if (elapsed >= QUOTE_FADE_MS) {
					// After the last quote the index wraps to 0, so the quotes run in order after
					// the random first one.
					quoteIndex = (quoteIndex + 1) % QUOTES.length;
					quoteState = QuoteState.TYPING;
					quoteStateMs = now;
				}
				break;
		}

		// elapsed is recomputed so that a state entered on this call starts at 0.
		elapsed = now - quoteStateMs;
		float quoteAlpha = 1.0f;
		float speakerAlpha = 0.0f;
		switch (quoteState) {
			case TYPING:
				quoteAlpha = 1.0f; speakerAlpha = 0.0f; break;
			case SPEAKER_FADE:
				quoteAlpha = 1.0f;
				speakerAlpha = Math.min(1.0f, (float) elapsed / SPEAKER_FADE_MS); break;
			case HOLD:
				quoteAlpha = 1.0f; speakerAlpha = 1.0f; break;
			case FADING:
				// Quadratic ease-out: halfway through the 800 ms fade, t = 0.5 gives ease = 1 -
				// 0.25 = 0.75, leaving both alphas at 0.25.
				float ease = 1.0f - (float) Math.pow(1.0f - Math.min(1.0f, (float) elapsed / QUOTE_FADE_MS), 2.0f);
				quoteAlpha = 1.0f - ease; speakerAlpha = 1.0f - ease;
				break;
		}

		int charsToShow;
		if (quoteState == QuoteState.TYPING) {
			// One character appears per 28 ms, so after 280 ms, 10 characters show; the clamp
			// below caps this at the quote length.
			charsToShow = (int)((now - quoteStateMs) / TYPEWRITER_CHAR_MS);
		} else {
			charsToShow = quote.length();
		}
		charsToShow = Math.min(charsToShow, quote.length());
		// Nothing, not even the speaker, is drawn until the first character is due.
		if (charsToShow == 0 && quoteState == QuoteState.TYPING) return;

		java.util.List<String> lines = CompendiumCardRenderer.wrapText(
				font, "\u201c" + quote.substring(0, charsToShow), screenW - 80);

		float s = 0.75f;
		// At scale 0.75, lineH is (int)6.75 = 6, and the block is centered vertically around
		// screenH - 35.
		int lineH = (int) (9 * s);
		int startY = screenH - 35 - lines.size() * lineH / 2;

		float cqa = alpha * quoteAlpha;
		float csa = alpha * speakerAlpha;

		// The four-float call is set back to 1,1,1,1 on this early return, as after each drawing
		// block, so later drawing is not left at a reduced value.
		if (cqa < 0.02f && csa < 0.02f) {
			gg.m_280246_(1f, 1f, 1f, 1.0f);
			return;
		}

		if (cqa >= 0.02f) {
			gg.m_280246_(1f, 1f, 1f, cqa * 0.47f);
			for (int i = 0; i < lines.size(); i++) {
				String line = lines.get(i);
				if (i == lines.size() - 1) {
					// The closing mark is appended only to the last line, and only once the whole
					// quote has been typed.
					line += (charsToShow >= quote.length() ? "\u201d" : "");
				}
				// The measured width is scaled by s so that the scaled line is centered; each
				// line's offset and scaling sit between a paired call at the start and end of the
				// loop body, so the scaling does not carry over to the next line.
				int lw = (int)(font.m_92895_(line) * s);
				gg.m_280168_().m_85836_();
				gg.m_280168_().m_252880_((screenW - lw) / 2f, startY + i * lineH, 0);
				gg.m_280168_().m_85841_(s, s, 1f);
				gg.m_280056_(font, line, 0, 0, 0xFFFFFFFF, false);
				gg.m_280168_().m_85849_();
			}
			gg.m_280246_(1f, 1f, 1f, 1.0f);
		}

		if (csa >= 0.02f) {
			// The speaker is drawn unscaled, 4 px below the last quote line, at 27% of its fade
			// alpha.
			gg.m_280246_(1f, 1f, 1f, csa * 0.27f);
			int sw = font.m_92895_(speaker);
			gg.m_280056_(font, speaker, (screenW - sw) / 2,
					startY + lines.size() * lineH + 4, 0xFFFFFFFF, false);
			gg.m_280246_(1f, 1f, 1f, 1.0f);
		}
	}

	/**
	 * Draws the title with a 140-px rule 10 px below it and returns y + 16 as the next content y.
	 */
	private int renderSection(GuiGraphics gg, Font font, String title, int x, int y, float alpha) {
		gg.m_280056_(font, title, x, y, ((int)(alpha * 255) << 24) | 0xFFFFFF, false);
		int lineY = y + 10;
		gg.m_280509_(x, lineY, x + 140, lineY + 1, ((int)(alpha * 68.0f) << 24) | 0xFFFFFF);
		return lineY + 6;
	}

	private void renderNodeLine(GuiGraphics gg, Font font, String text, boolean active, int x, int y, float alpha) {
		// Active lines use alpha 204 and inactive ones 51, the same levels as the other bright and
		// dim text in this tab.
		gg.m_280056_(font, text, x, y, ((int)(alpha * (active ? 204 : 51)) << 24) | 0xFFFFFF, false);
	}
}
