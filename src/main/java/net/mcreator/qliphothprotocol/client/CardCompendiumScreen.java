/*
 * Builds a full-screen card browser from client-cached card data: the constructor copies in the
 * owned and burnt card ids, the player's tree and three node choices, and sorts each owned card
 * into one of eight deck piles. The CARDS tab shows the visible piles as a horizontally scrollable
 * row. Clicking a pile fades the row out, the render method swaps openDeck at the fade midpoint,
 * and a filterable, vertically scrollable card grid fades in where clicking a card flips it.
 * OVERVIEW and ACTIVE hand their drawing and input to separate tab objects. Opening and closing
 * are timed fades, and closing completes only when a later render call sees its fade finished.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardLayer;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.mcreator.qliphothprotocol.cards.CardTier;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Card Compendium — main screen. Tabs: CARDS / OVERVIEW / ACTIVE.
 * Card Deck shows piled deck icons (Universal, Tree, innate nodes, Lvl 1-3, Acquired).
 * Opening a deck switches to the card display layer.
 * Cards displayed in a grid with tier filtering.
 *
 * Data is read from CardClientCache.
 * Global fade transitions between deck states.
 */
public class CardCompendiumScreen extends Screen {

    // ---- Flipbook phi watermark (top-left) ----
    private static final ResourceLocation PHI_FLIPBOOK =
            new ResourceLocation("qliphoth_protocol", "textures/screens/phi_flipbook.png");
    /**
     * The sprite sheet is an 8x8 grid of 512-pixel frames, but only TOTAL_FRAMES (63) of its 64
     * cells are cycled, so the last cell is never shown.
     */
    private static final int SHEET_COLS = 8;
    private static final int SHEET_ROWS = 8;
    private static final int TOTAL_FRAMES = 63;
    private static final int FRAME_SIZE = 512;
    /**
     * On-screen width and height of the phi icon before renderPhi's small breathing scale is
     * applied.
     */
    private static final int DISPLAY_SIZE = 22;
    /**
     * currentFrame and lastFrameMs are advanced only by updateFlipbook, which runs once per render
     * call.
     */
    private int currentFrame = 0;
    private long lastFrameMs = 0;
    /**
     * Minimum gap between frame steps; at most one frame is advanced per render call, so low frame
     * rates slow the animation down rather than skipping frames.
     */
    private static final long MS_PER_FRAME = 45;

    // ---- Layout constants ----
    private static final int DECK_W = 80;
    /**
     * The deck row, open-deck header and card grid are all laid out from these pixel constants,
     * and the click handlers repeat the same arithmetic so that hit areas match what is drawn.
     */
    private static final int DECK_H = 110;
    private static final int DECK_GAP = 16;
    /**
     * Each card stacked behind a deck is shifted this many pixels up and left per layer.
     */
    private static final int DECK_STACK_OFF = 3;
    private static final int OPEN_DECK_W = 120;
    private static final int OPEN_DECK_H = 30;
    private static final int CARD_W = 110;
    private static final int CARD_H = 180;
    /**
     * The grid always has four columns, so its total width (476 px) does not depend on the screen
     * width.
     */
    private static final int CARD_COLS = 4;
    private static final int CARD_GAP_X = 12;
    private static final int CARD_GAP_Y = 14;

    // ---- Animation ----
    private long openTime;
    /**
     * Durations in milliseconds; every animation measures progress as elapsed time divided by one
     * of these, clamped to 1.
     */
    private static final long OPEN_DURATION = 400;
    private static final long CLOSE_DURATION = 300;
    private static final long FLIP_DURATION = 220;
    private static final long TRANSITION_DURATION = 250;
    /**
     * closing starts the fade-out; closingDone is set once the render method has called the
     * superclass close, and it blocks further clicks.
     */
    private boolean closing = false;
    private long closeStartMs = 0;
    private boolean closingDone = false;

    // ---- State ----
    private int activeTab = 0; // 0=CARDS, 1=OVERVIEW, 2=ACTIVE
    /**
     * Horizontal offset of the deck row, kept within plus or minus half the overflow by the scroll
     * handler.
     */
    private float deckScrollX = 0;

    // Deck categories
    private enum DeckType {
        /**
         * Each card is placed in at most one of these piles by organizeDeckCards; the two innate
         * piles change meaning with the player's tree.
         */
        UNIVERSAL, TREE, NODE_INNATE_1, NODE_INNATE_2,
        NODE_1, NODE_2, NODE_3, ACQUIRED
    }
    /**
     * The deck whose grid is shown; null means the deck row is shown. It changes only at a
     * transition midpoint or when a tab is clicked.
     */
    private DeckType openDeck = null;

    // Filter
    private enum CardFilter {
        /**
         * Filter order matches both the button order and the label array in renderFilterBar, which
         * is indexed by position.
         */
        ALL, COMMON, RARE, ADVANCED, KEYSTONE, EGO, ABNORMALITY, GRANTED
    }
    private CardFilter activeFilter = CardFilter.ALL;
    /**
     * Vertical grid offset, always between zero and minus the overflow height; zero shows the
     * first row.
     */
    private float cardScrollY = 0;

    // Card flip
    private int flippedCard = -1;
    /**
     * flippedCard is an index into the filtered list, so any change of filter or deck resets it to
     * -1 to keep it from pointing at another card.
     */
    private long flipStartMs = 0;
    private boolean flipAnimating = false;

    // Deck transition
    private DeckType pendingDeck = null;
    /**
     * A transition is a fade-out followed by a fade-in; transitionIn marks the second half and
     * transitionMs marks when the current half began.
     */
    private boolean transitioning = false;
    private boolean transitionIn = false;
    private long transitionMs = 0;

    // Data from cache
    private final Set<String> ownedCardIds;
    /**
     * These values are read once in the constructor, so cache changes while the screen is open are
     * not reflected until it is reopened.
     */
    private final Set<String> burntCardIds;
    private final String playerTree;
    private final String node1, node2, node3;

    // Organized cards per deck
    private final Map<DeckType, List<CardDefinition>> deckCards = new HashMap<>();

    // Tab renderers
    private final CompendiumOverviewTab overviewTab = new CompendiumOverviewTab();
    /**
     * The tab objects keep their own state across tab switches for as long as this screen instance
     * lives.
     */
    private final CompendiumActiveTab activeTabRenderer = new CompendiumActiveTab();

    /**
     * Reads every cached value before organizeDeckCards runs, since the sorting depends on the
     * node choices.
     */
    public CardCompendiumScreen() {
        super(Component.m_237113_("Card Compendium"));
        this.ownedCardIds = CardClientCache.getAllCards();
        this.playerTree = CardClientCache.getTree();
        this.node1 = CardClientCache.getNode1();
        this.node2 = CardClientCache.getNode2();
        this.node3 = CardClientCache.getNode3();
        this.burntCardIds = CardClientCache.getBurntCards();
        organizeDeckCards();
    }

    /**
     * Every deck key gets a list first, so later lookups with deckCards.get never return null,
     * even for empty decks.
     */
    private void organizeDeckCards() {
        for (DeckType dt : DeckType.values()) deckCards.put(dt, new ArrayList<>());

        // Ids with no registry entry are skipped silently.
        for (String id : ownedCardIds) {
            CardDefinition def = CardRegistry.get(id);
            if (def == null) continue;
            // Tier is checked before layer, so an EGO or ABNORMALITY card always goes to ACQUIRED
            // whatever its layer.
            if (def.getTier() == CardTier.EGO || def.getTier() == CardTier.ABNORMALITY) {
                deckCards.get(DeckType.ACQUIRED).add(def);
            } else if (def.getLayer() == CardLayer.UNIVERSAL) {
                deckCards.get(DeckType.UNIVERSAL).add(def);
            } else if (def.getLayer() == CardLayer.TREE_UNIVERSAL) {
                deckCards.get(DeckType.TREE).add(def);
            } else if (def.getLayer() == CardLayer.NODE) {
                String node = def.getNode();
                // Innate node names are tested before the player's own node choices, so a node
                // named both ways lands in an innate pile. A NODE card matching none of the names
                // is left out of every deck.
                if (node.equals("malkuth") || node.equals("lilith")) {
                    deckCards.get(DeckType.NODE_INNATE_1).add(def);
                } else if (node.equals("yesod") || node.equals("gamaliel")) {
                    deckCards.get(DeckType.NODE_INNATE_2).add(def);
                } else if (node.equals(node1)) {
                    deckCards.get(DeckType.NODE_1).add(def);
                } else if (node.equals(node2)) {
                    deckCards.get(DeckType.NODE_2).add(def);
                } else if (node.equals(node3)) {
                    deckCards.get(DeckType.NODE_3).add(def);
                }
            }
        }

        // Sorts each pile by tier declaration order, then by display name; for example two COMMON
        // cards named "Beta" and "Alpha" come before any RARE card, with "Alpha" first.
        for (var list : deckCards.values()) {
            list.sort(Comparator.comparingInt((CardDefinition d) -> d.getTier().ordinal())
                    .thenComparing(d -> d.getDisplayName()));
        }
    }

    /** Returns the filtered card list for the currently open deck. */
    private List<CardDefinition> getFilteredCards() {
        // With ALL the stored deck list itself is returned, not a copy; callers only read it.
        if (openDeck == null) return Collections.emptyList();
        List<CardDefinition> all = deckCards.get(openDeck);
        if (activeFilter == CardFilter.ALL) return all;
        // Because activeFilter holds a single value, at most one of the tier checks below can add
        // a given card, so no card is added twice.
        List<CardDefinition> out = new ArrayList<>();
        for (CardDefinition d : all) {
            if (activeFilter == CardFilter.COMMON && d.getTier() == CardTier.COMMON) out.add(d);
            if (activeFilter == CardFilter.RARE && d.getTier() == CardTier.RARE) out.add(d);
            if (activeFilter == CardFilter.ADVANCED && d.getTier() == CardTier.ADVANCED) out.add(d);
            if (activeFilter == CardFilter.KEYSTONE && d.getTier() == CardTier.KEYSTONE) out.add(d);
            if (activeFilter == CardFilter.EGO && d.getTier() == CardTier.EGO) out.add(d);
            if (activeFilter == CardFilter.ABNORMALITY && d.getTier() == CardTier.ABNORMALITY) out.add(d);
            if (activeFilter == CardFilter.GRANTED && d.getTier() == CardTier.GRANTED) out.add(d);
        }
        return out;
    }

    /** Returns the ordered visible deck types. */
    private List<DeckType> getVisibleDecks() {
        // UNIVERSAL always appears first. TREE and each chosen node deck appear unless the value
        // is "none", even when they hold no cards, while ACQUIRED appears only when it is
        // non-empty.
        List<DeckType> decks = new ArrayList<>();
        decks.add(DeckType.UNIVERSAL);
        if (!playerTree.equals("none")) decks.add(DeckType.TREE);

        // Any tree other than "life" uses the Lilith and Gamaliel ownership flags for the two
        // innate piles.
        boolean isLife = playerTree.equals("life");
        if (isLife) {
            if (CardClientCache.hasNodeMalkuth()) decks.add(DeckType.NODE_INNATE_1);
            if (CardClientCache.hasNodeYesod()) decks.add(DeckType.NODE_INNATE_2);
        } else {
            if (CardClientCache.hasNodeLilith()) decks.add(DeckType.NODE_INNATE_1);
            if (CardClientCache.hasNodeGamaliel()) decks.add(DeckType.NODE_INNATE_2);
        }

        if (!node1.equals("none")) decks.add(DeckType.NODE_1);
        if (!node2.equals("none")) decks.add(DeckType.NODE_2);
        if (!node3.equals("none")) decks.add(DeckType.NODE_3);

        if (!deckCards.get(DeckType.ACQUIRED).isEmpty()) decks.add(DeckType.ACQUIRED);
        return decks;
    }

    /**
     * Any tree value other than "life" is labelled DEATH, with the matching innate names.
     */
    private String getDeckLabel(DeckType dt) {
        return switch (dt) {
            case UNIVERSAL -> "UNIVERSAL";
            case TREE -> playerTree.equals("life") ? "LIFE" : "DEATH";
            case NODE_INNATE_1 -> playerTree.equals("life") ? "MALKUTH" : "LILITH";
            case NODE_INNATE_2 -> playerTree.equals("life") ? "YESOD" : "GAMALIEL";
            case NODE_1 -> node1.toUpperCase();
            case NODE_2 -> node2.toUpperCase();
            case NODE_3 -> node3.toUpperCase();
            case ACQUIRED -> "ACQUIRED";
        };
    }

    /** Returns the numeral string for NODE_N decks on the back art. */
    private String getDeckNumeral(DeckType dt) {
        // The count of characters in the numeral sets how many vertical lines renderDeckBack draws
        // for NODE_1 to NODE_3; the innate numerals are not drawn by any case shown.
        return switch (dt) {
            case NODE_INNATE_1 -> "I";
            case NODE_INNATE_2 -> "II";
            case NODE_1 -> "I";
            case NODE_2 -> "II";
            case NODE_3 -> "III";
            default -> "";
        };
    }

    @Override
    protected void m_7856_() {
        // Resets the opening fade clock after the superclass setup so the fade-in starts from
        // zero.
        super.m_7856_();
        openTime = System.currentTimeMillis();
    }

    @Override
    public boolean m_7043_() { return false; }

    // ---- Shared tab bar geometry ----
    private int getTabBarY() { return 12; }
    /**
     * Content starts at 12 + 14 + 8 = 34 pixels from the top; all tab renderers receive this
     * value.
     */
    private int getTabBarH() { return 14; }
    private int getContentTopY() { return getTabBarY() + getTabBarH() + 8; }

    /** Returns [CARDS x, tabY, tabW, tabH, OVERVIEW x, ACTIVE x]. */
    private int[] getTabBounds() {
        // Three 70-pixel tabs with 6-pixel gaps make 222 pixels; on a 400-wide screen they start
        // at x 89, 165 and 241.
        int tabW = 70, tabH = getTabBarH(), tabY = getTabBarY();
        int totalTabW = tabW * 3 + 12;
        int startX = (this.f_96543_ - totalTabW) / 2;
        return new int[]{startX, tabY, tabW, tabH, startX + tabW + 6, startX + tabW * 2 + 12};
    }

    /**
     * Centers the deck plus its two text lines (30 extra pixels) in the space below the tabs; with
     * height 240 this gives 34 + (206 - 110 - 30) / 2 = 67.
     */
    private int getDeckRowY() {
        int contentTopY = getContentTopY();
        int contentH = this.f_96544_ - contentTopY;
        return contentTopY + (contentH - DECK_H - 30) / 2;
    }

    /**
     * Header is 120 by 30 pixels, centered, 8 pixels below the content top (y 42 with the fixed
     * tab bar).
     */
    private int[] getOpenDeckHeaderBounds() {
        int hx = (this.f_96543_ - OPEN_DECK_W) / 2;
        return new int[]{hx, getContentTopY() + 8, OPEN_DECK_W, OPEN_DECK_H};
    }

    /**
     * Filter bar sits 10 pixels under the header (y 82), and the grid starts 16 pixels lower (y
     * 98).
     */
    private int getFilterBarY() {
        int[] hdr = getOpenDeckHeaderBounds();
        return hdr[1] + hdr[3] + 10;
    }

    private int getCardGridTopY() {
        return getFilterBarY() + 16;
    }

    /**
     * 4 * (110 + 12) - 12 = 476 pixels; on a 600-wide screen the grid therefore starts at x 62.
     */
    private int getCardGridTotalW() {
        return CARD_COLS * (CARD_W + CARD_GAP_X) - CARD_GAP_X;
    }

    private int getCardGridStartX() {
        return (this.f_96543_ - getCardGridTotalW()) / 2;
    }

    // ---- Transition helper ----
    private float computeContentAlpha(float baseAlpha, long now) {
        // Outside a transition the base alpha passes through unchanged.
        if (!transitioning) return baseAlpha;
        // Quadratic ease-out: halfway through (t = 0.5) ease is 0.75, so fading in content is at
        // 75% of the base alpha and fading out content at 25%.
        float tProg = Math.min(1f, (float)(now - transitionMs) / TRANSITION_DURATION);
        float ease = 1f - (float)Math.pow(1 - tProg, 2);
        return baseAlpha * (transitionIn ? ease : (1f - ease));
    }

    // ---- Input ----

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // Only the first mouse button is handled, and all clicks are ignored once closing has
        // begun.
        if (closing || closingDone || button != 0) return false;
        long now = System.currentTimeMillis();

        // Tab bar clicks
        int[] tb = getTabBounds();
        // Tab hits are tested first in every tab; a tab click returns straight to the deck list
        // without a fade and resets the grid scroll.
        if (my >= tb[1] && my <= tb[1] + tb[3]) {
            for (int i = 0; i < 3; i++) {
                int tx = i == 0 ? tb[0] : (i == 1 ? tb[4] : tb[5]);
                if (mx >= tx && mx <= tx + tb[2]) {
                    activeTab = i; openDeck = null; cardScrollY = 0; return true;
                }
            }
        }

        // Overview tab clicks
        if (activeTab == 1) {
            // The overview tab gets the click before any other handling.
            if (overviewTab.mouseClicked(mx, my, f_96543_, f_96544_, burntCardIds)) return true;
        }

        // CARDS tab
        if (activeTab == 0) {
            // Inside an open deck
            if (openDeck != null) {
                // Click header to return to deck list
                int[] hdr = getOpenDeckHeaderBounds();
                // Clicking the header starts a fade-out with no pending deck, so at the midpoint
                // openDeck becomes null and the deck row fades in.
                if (mx >= hdr[0] && mx <= hdr[0] + hdr[2] && my >= hdr[1] && my <= hdr[1] + hdr[3]) {
                    flippedCard = -1; pendingDeck = null;
                    transitioning = true; transitionIn = false; transitionMs = now;
                    return true;
                }

                // Filter buttons
                CardFilter[] filters = CardFilter.values();
                // These sizes must stay equal to those in renderFilterBar or clicks will miss the
                // drawn buttons; eight 44-pixel buttons with 4-pixel gaps span 380 pixels.
                int btnW = 44, btnH = 12, btnGap = 4;
                int filterTotalW = filters.length * btnW + (filters.length - 1) * btnGap;
                int filterStartX = (this.f_96543_ - filterTotalW) / 2;
                int filterBarY = getFilterBarY();
                for (int i = 0; i < filters.length; i++) {
                    int fx = filterStartX + i * (btnW + btnGap);
                    if (mx >= fx && mx <= fx + btnW && my >= filterBarY && my <= filterBarY + btnH) {
                        // Changing filter scrolls back to the top and unflips, because indices in
                        // the filtered list shift.
                        activeFilter = filters[i]; cardScrollY = 0; flippedCard = -1; return true;
                    }
                }

                // Card grid flip
                List<CardDefinition> cards = getFilteredCards();
                // Rebuilds the same positions and culling test as renderCardGrid so only visible
                // cards can be hit.
                int gridStartX = getCardGridStartX();
                int gridTopY = getCardGridTopY();
                int contentH = this.f_96544_ - gridTopY - 10;

                for (int i = 0; i < cards.size(); i++) {
                    int col = i % CARD_COLS, row = i / CARD_COLS;
                    int cx = gridStartX + col * (CARD_W + CARD_GAP_X);
                    int cy = (int)(gridTopY + row * (CARD_H + CARD_GAP_Y) + cardScrollY);
                    // Cards lying wholly above or below the visible band are skipped, so a card
                    // scrolled out of view cannot be clicked.
                    if (cy + CARD_H < gridTopY || cy > gridTopY + contentH) continue;
                    if (mx >= cx && mx <= cx + CARD_W && my >= cy && my <= cy + CARD_H) {
                        // Clicking the flipped card again shows its front at once with no reverse
                        // animation; clicking another card starts a fresh flip on it and unflips
                        // the previous one.
                        if (flippedCard == i) flippedCard = -1;
                        else { flippedCard = i; flipStartMs = now; flipAnimating = true; }
                        return true;
                    }
                }
                // Clicks inside an open deck that hit nothing are consumed here and never reach
                // the superclass.
                return false;
            }

            // Deck selection
            List<DeckType> decks = getVisibleDecks();
            // Centering matches renderDeckView, with deckScrollX added so hit areas follow the
            // scrolled row.
            int totalW = decks.size() * DECK_W + (decks.size() - 1) * DECK_GAP;
            int startX = (int)((this.f_96543_ - totalW) / 2f + deckScrollX);
            int deckY = getDeckRowY();

            for (int i = 0; i < decks.size(); i++) {
                int dx = startX + i * (DECK_W + DECK_GAP);
                if (mx >= dx && mx <= dx + DECK_W && my >= deckY && my <= deckY + DECK_H) {
                    // Only pendingDeck is set here; openDeck is swapped in the render method once
                    // the fade-out completes.
                    pendingDeck = decks.get(i);
                    // The filter, scroll and flip state are reset before the new deck appears, so
                    // it always opens on ALL at the top.
                    activeFilter = CardFilter.ALL; cardScrollY = 0; flippedCard = -1;
                    transitioning = true; transitionIn = false; transitionMs = now;
                    return true;
                }
            }
        }

        // Overview clicks
        if (activeTab == 1) {
            if (overviewTab.mouseClicked(mx, my, f_96543_, f_96544_, burntCardIds)) return true;
        }

        // Active tab
        if (activeTab == 2) {
            // The ACTIVE tab's result is returned directly, so its unhandled clicks do not fall
            // through to the superclass.
            return activeTabRenderer.mouseClicked(mx, my, f_96543_, f_96544_, getContentTopY(), now);
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // On the CARDS tab the wheel is always consumed, scrolling either the grid or the deck
        // row.
        if (activeTab == 0) {
            if (openDeck != null) {
                List<CardDefinition> cards = getFilteredCards();
                // Example: 9 cards make 3 rows, 3 * 194 - 14 = 568 pixels tall; with height 400
                // the band is 400 - 98 - 10 = 292, so scrolling is clamped to [-276, 0].
                int rows = (int) Math.ceil(cards.size() / (float) CARD_COLS);
                int totalH = rows * (CARD_H + CARD_GAP_Y) - CARD_GAP_Y;
                int contentH = f_96544_ - getCardGridTopY() - 10;
                float maxScroll = Math.max(0, totalH - contentH);
                // One wheel step moves 30 pixels; a positive delta moves the content down toward
                // the top.
                cardScrollY += (float)(delta * 30);
                cardScrollY = Math.max(-maxScroll, Math.min(0, cardScrollY));
            } else {
                List<DeckType> decks = getVisibleDecks();
                int totalW = decks.size() * DECK_W + (decks.size() - 1) * DECK_GAP;
                // Overflow includes a 20-pixel margin per side; 8 decks span 752 pixels, so on a
                // 600-wide screen maxScroll is 192 and the offset is clamped to plus or minus 96.
                float maxScroll = Math.max(0, totalW - f_96543_ + 40);
                deckScrollX += (float)(delta * 30);
                deckScrollX = Math.max(-maxScroll / 2, Math.min(maxScroll / 2, deckScrollX));
            }
            return true;
        }
        if (activeTab == 1) return overviewTab.mouseScrolled(delta, f_96544_, burntCardIds);
        if (activeTab == 2) return activeTabRenderer.mouseScrolled(delta, f_96544_, getContentTopY());
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Overview tab may consume the key press
        if (activeTab == 1 && overviewTab.keyPressed(keyCode)) return true;

        // Key code 256 or the compendium keybinding only starts the close fade; the screen is
        // closed later by the render method.
        if (keyCode == 256 || CompendiumKeybind.COMPENDIUM.m_90832_(keyCode, scanCode)) {
            // Repeated presses while closing do not restart the fade timer.
            if (!closing) { closing = true; closeStartMs = System.currentTimeMillis(); }
            return true;
        }
        // Other keys go to the superclass only when the overview tab did not consume them.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    // ==================================================================
    //  RENDERING
    // ==================================================================

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float pt) {
        // Nothing is drawn until the screen has its client reference.
        if (this.f_96541_ == null) return;
        long now = System.currentTimeMillis();
        updateFlipbook(now);

        int W = this.f_96543_, H = this.f_96544_;
        // Cubic ease-out for opening: halfway through the 400 ms the alpha is already 1 - 0.5^3 =
        // 0.875.
        float openProg = Math.min(1f, (float)(now - openTime) / OPEN_DURATION);
        float openEase = 1f - (float)Math.pow(1 - openProg, 3);

        // Close check
        float closeProg = 0f;
        // When the close fade completes, the superclass close runs and rendering stops for this
        // frame; closingDone then blocks input.
        if (closing) {
            closeProg = Math.min(1f, (float)(now - closeStartMs) / CLOSE_DURATION);
            if (closeProg >= 1f) { closingDone = true; super.m_7379_(); return; }
        }
        // During closing the alpha falls linearly from 1 to 0, replacing the opening ease.
        float alpha = closing ? (1f - closeProg) : openEase;

        // The flip flag is cleared here once FLIP_DURATION passes, so renderCardGrid then treats
        // the flipped card as fully turned.
        if (flipAnimating) {
            float fP = Math.min(1f, (float)(now - flipStartMs) / FLIP_DURATION);
            if (fP >= 1f) flipAnimating = false;
        }

        // Background
        gg.m_280509_(0, 0, W, H, 0xFF000000);
        // Faint grid lines every 40 pixels in both directions.
        for (int x = 0; x < W; x += 40) gg.m_280509_(x, 0, x + 1, H, 0x04FFFFFF);
        for (int y = 0; y < H; y += 40) gg.m_280509_(0, y, W, y + 1, 0x04FFFFFF);

        // Scanline
        gg.m_280509_(0, (int)((now / 18) % H), W, (int)((now / 18) % H) + 3, 0x06FFFFFF);

        // Scanline moves down one pixel every 18 ms and wraps at the screen height.
        renderPhi(gg, 14, 10, now, alpha * 0.4f);

        // Tab bar
        renderTabs(gg, mouseX, mouseY, alpha);

        // Divider
        int divY = getTabBarY() + getTabBarH() + 4;
        // Alpha is scaled into the top byte of an ARGB color with white RGB; the same pattern is
        // used for every translucent fill below.
        gg.m_280509_(20, divY, W - 20, divY + 1, ((int)(alpha * 34f) << 24) | 0xFFFFFF);

        if (activeTab == 0) {
            // Handle transition midpoint
            if (transitioning) {
                // The transition state machine advances only here, so it moves forward only on
                // render calls and only on the CARDS tab.
                float tProg = Math.min(1f, (float)(now - transitionMs) / TRANSITION_DURATION);
                if (!transitionIn && tProg >= 1f) {
                    // Midpoint: the fade-out is done, so the pending deck (null when closing a
                    // deck) becomes the open one and the fade-in clock restarts.
                    openDeck = pendingDeck; pendingDeck = null;
                    transitionIn = true; transitionMs = now;
                    if (openDeck == null) cardScrollY = 0;
                } else if (transitionIn && tProg >= 1f) {
                    transitioning = false;
                }
            }
            float contentAlpha = computeContentAlpha(alpha, now);
            // During a fade-out from the row, openDeck is still null so the row fades; during a
            // fade-out from an open deck pendingDeck is null so the grid fades; after the swap the
            // fade-in shows whatever openDeck now holds.
            boolean showOpen = openDeck != null && (!transitioning || transitionIn || pendingDeck == null);
            if (showOpen) renderOpenDeckView(gg, mouseX, mouseY, now, contentAlpha);
            else renderDeckView(gg, mouseX, mouseY, now, contentAlpha);
        } else if (activeTab == 1) {
            // Overview and active tabs use the plain screen alpha and are not affected by deck
            // transitions.
            overviewTab.render(gg, f_96547_, alpha, W, H, getContentTopY(),
                    playerTree, node1, node2, node3, ownedCardIds, burntCardIds);
        } else {
            activeTabRenderer.render(gg, f_96547_, alpha, W, H, getContentTopY(), now);
        }

        // Close fade overlay
        if (closing) gg.m_280509_(0, 0, W, H, ((int)(closeProg * 255) << 24));

        // Vignette
        for (int i = 0; i < 20; i++) {
            // Edge darkening over 20 pixels on each side, quadratic in distance: the outermost row
            // gets 0xA0 (160) times alpha, and the row 10 pixels in gets 40.
            float t = 1f - (float)i / 20;
            int a = (int)(alpha * 0xA0 * t * t);
            gg.m_280509_(0, i, W, i + 1, a << 24);
            gg.m_280509_(0, H - i - 1, W, H - i, a << 24);
            gg.m_280509_(i, 0, i + 1, H, a << 24);
            gg.m_280509_(W - i - 1, 0, W - i, H, a << 24);
        }
    }

    // ---- Tab bar ----

    private void renderTabs(GuiGraphics gg, int mouseX, int mouseY, float alpha) {
        // Positions come from getTabBounds so drawing lines up with the click handler.
        int[] t = getTabBounds();
        int tabY = t[1], tabW = t[2], tabH = t[3];
        String[] labels = { "CARDS", "OVERVIEW", "ACTIVE" };
        int[] tabXs = { t[0], t[4], t[5] };

        for (int i = 0; i < 3; i++) {
            int tx = tabXs[i];
            boolean act = activeTab == i;
            boolean hov = mouseX >= tx && mouseX <= tx + tabW && mouseY >= tabY && mouseY <= tabY + tabH;
            // dim is never set to true, so inactive tabs always draw their label at alpha 85.
            boolean dim = false;

            // The active tab gets a stronger fill than a hovered one; idle tabs have no fill.
            int bgA = act ? (int)(alpha * 34f) : (hov ? (int)(alpha * 15f) : 0);
            gg.m_280509_(tx, tabY, tx + tabW, tabY + tabH, (bgA << 24) | 0xFFFFFF);
            CompendiumCardRenderer.drawBorder(gg, tx, tabY, tabW, tabH, (int)(alpha * (act ? 136 : 51)) << 24 | 0xFFFFFF);

            gg.m_280056_(f_96547_, labels[i], tx + (tabW - f_96547_.m_92895_(labels[i])) / 2, tabY + (tabH - 8) / 2,
                    (int)(alpha * (act ? 255 : (dim ? 51 : 85))) << 24 | 0xFFFFFF, false);
        }
    }

    // ---- CARDS: Deck selection view ----

    private void renderDeckView(GuiGraphics gg, int mouseX, int mouseY, long now, float alpha) {
        // Uses the same width, centering and scroll offset as the deck click handler.
        List<DeckType> decks = getVisibleDecks();
        int totalW = decks.size() * DECK_W + (decks.size() - 1) * DECK_GAP;
        int startX = (int)((this.f_96543_ - totalW) / 2f + deckScrollX);
        int deckY = getDeckRowY();

        for (int i = 0; i < decks.size(); i++) {
            int dx = startX + i * (DECK_W + DECK_GAP);
            DeckType dt = decks.get(i);
            boolean hov = mouseX >= dx && mouseX <= dx + DECK_W && mouseY >= deckY && mouseY <= deckY + DECK_H;

            // Stacked cards behind
            List<CardDefinition> cards = deckCards.get(dt);
            // Up to five shadow layers are drawn farthest first; layer 5 is offset by -15 pixels
            // with alpha 35, layer 1 by -3 with alpha 15, so closer layers are fainter and each is
            // drawn over the last.
            int stackCount = Math.min(cards.size(), 5);
            for (int s = stackCount; s > 0; s--) {
                int ox = -s * DECK_STACK_OFF, oy = -s * DECK_STACK_OFF;
                gg.m_280509_(dx + ox, deckY + oy, dx + ox + DECK_W, deckY + oy + DECK_H,
                        (((int)(alpha * (10 + s * 5))) << 24));
                CompendiumCardRenderer.drawBorder(gg, dx + ox, deckY + oy, DECK_W, DECK_H,
                        (int)(alpha * 34f) << 24 | 0xFFFFFF);
            }

            // Front deck
            int hoverOff = hov ? -4 : 0;
            // Hovering lifts the front deck and its labels 4 pixels, while the hit box stays at
            // the unlifted position.
            renderDeckBack(gg, dt, dx, deckY + hoverOff, alpha, now);

            String label = getDeckLabel(dt);
            gg.m_280056_(f_96547_, label, dx + (DECK_W - f_96547_.m_92895_(label)) / 2,
                    deckY + hoverOff + DECK_H + 6, (int)(alpha * 119f) << 24 | 0xFFFFFF, false);
            String countStr = cards.size() + " cards";
            gg.m_280056_(f_96547_, countStr, dx + (DECK_W - f_96547_.m_92895_(countStr)) / 2,
                    deckY + hoverOff + DECK_H + 16, (int)(alpha * 68f) << 24 | 0xFFFFFF, false);
        }

        // The hint appears under the same condition that gives the scroll handler a non-zero
        // range.
        if (totalW > f_96543_ - 40) {
            gg.m_280056_(f_96547_, "< scroll >", (f_96543_ - f_96547_.m_92895_("< scroll >")) / 2,
                    deckY + DECK_H + 30, (int)(alpha * 51f) << 24 | 0xFFFFFF, false);
        }
    }

    // ---- CARDS: Open deck view with filters + grid ----

    private void renderOpenDeckView(GuiGraphics gg, int mouseX, int mouseY, long now, float alpha) {
        // The header is both a title and the close button for the open deck.
        int[] hdr = getOpenDeckHeaderBounds();
        boolean hdrHov = mouseX >= hdr[0] && mouseX <= hdr[0] + hdr[2] && mouseY >= hdr[1] && mouseY <= hdr[1] + hdr[3];

        gg.m_280509_(hdr[0], hdr[1], hdr[0] + hdr[2], hdr[1] + hdr[3],
                (int)(alpha * (hdrHov ? 24 : 8)) << 24 | 0xFFFFFF);
        CompendiumCardRenderer.drawBorder(gg, hdr[0], hdr[1], hdr[2], hdr[3],
                (int)(alpha * (hdrHov ? 170 : 85)) << 24 | 0xFFFFFF);
        CompendiumCardRenderer.drawCornerAccents(gg, hdr[0], hdr[1], hdr[2], hdr[3],
                (int)(alpha * (hdrHov ? 170 : 85)) << 24 | 0xFFFFFF);

        // The count is the whole deck size, not the number of cards left after filtering.
        String countStr = getDeckLabel(openDeck) + "  (" + deckCards.get(openDeck).size() + ")";
        gg.m_280056_(f_96547_, countStr, hdr[0] + (hdr[2] - f_96547_.m_92895_(countStr)) / 2,
                hdr[1] + (hdr[3] - 8) / 2, (int)(alpha * 255) << 24 | 0xFFFFFF, false);

        if (hdrHov) {
            String hint = "click to close";
            gg.m_280056_(f_96547_, hint, hdr[0] + (hdr[2] - f_96547_.m_92895_(hint)) / 2,
                    hdr[1] + hdr[3] + 2, (int)(alpha * 68f) << 24 | 0xFFFFFF, false);
        }

        // The filter bar is drawn outside the grid clip so it is never cut by the scroll region.
        renderFilterBar(gg, mouseX, mouseY, alpha);

        // Divider
        int divY = getCardGridTopY() - 4;
        // Divider sits 4 pixels above the grid top, between the filter bar and the cards.
        gg.m_280509_(20, divY, f_96543_ - 20, divY + 1, (int)(alpha * 34f) << 24 | 0xFFFFFF);

        // Card grid
        int gridTopY = getCardGridTopY();
        // The grid band runs from gridTopY to 10 pixels above the bottom; the same height is
        // computed in the click and scroll handlers.
        int contentH = f_96544_ - gridTopY - 10;

        // Drawing is limited to the grid band while the cards render, so rows partly scrolled out
        // are cut at the band edges.
        gg.m_280588_(0, gridTopY, f_96543_, gridTopY + contentH);
        renderCardGrid(gg, mouseX, mouseY, now, alpha, gridTopY);
        gg.m_280618_();

        // Scroll indicator
        List<CardDefinition> cards = getFilteredCards();
        // The scroll indicator is drawn only when content overflows.
        int rows = (int) Math.ceil(cards.size() / (float) CARD_COLS);
        int totalH = rows * (CARD_H + CARD_GAP_Y) - CARD_GAP_Y;
        if (totalH > contentH) {
            // Progress through the overflow, from 0 at the top to 1 at the bottom; the max with 1
            // avoids dividing by zero.
            float scrollFrac = Math.abs(cardScrollY) / Math.max(1, totalH - contentH);
            // Thumb height is proportional to the visible share but at least 20; with a 292 band
            // and 568 content it is 150, and halfway down it sits at 98 + 142 * 0.5 = 169.
            int indicH = Math.max(20, (int)(contentH * contentH / (float) totalH));
            int indicY = gridTopY + (int)((contentH - indicH) * scrollFrac);
            gg.m_280509_(f_96543_ - 6, indicY, f_96543_ - 3, indicY + indicH,
                    (int)(alpha * 51f) << 24 | 0xFFFFFF);
        }
    }

    /**
     * Layout must match the click handler; labels are indexed by filter position.
     */
    private void renderFilterBar(GuiGraphics gg, int mouseX, int mouseY, float alpha) {
        CardFilter[] filters = CardFilter.values();
        String[] labels = { "ALL", "COMMON", "RARE", "ADVANCED", "KEYSTONE", "EGO", "ABNORMALITY", "GRANTED" };
        int btnW = 44, btnH = 12, btnGap = 4;
        int filterTotalW = filters.length * btnW + (filters.length - 1) * btnGap;
        int filterStartX = (this.f_96543_ - filterTotalW) / 2;
        int filterBarY = getFilterBarY();

        for (int i = 0; i < filters.length; i++) {
            int fx = filterStartX + i * (btnW + btnGap);
            boolean act = activeFilter == filters[i];
            boolean hov = mouseX >= fx && mouseX <= fx + btnW && mouseY >= filterBarY && mouseY <= filterBarY + btnH;

            int bgA = act ? (int)(alpha * 34f) : (hov ? (int)(alpha * 15f) : 0);
            gg.m_280509_(fx, filterBarY, fx + btnW, filterBarY + btnH, (bgA << 24) | 0xFFFFFF);
            CompendiumCardRenderer.drawBorder(gg, fx, filterBarY, btnW, btnH,
                    (int)(alpha * (act ? 136 : 51)) << 24 | 0xFFFFFF);

            // Labels wider than the button minus 4 pixels (40) are drawn at 70% size so long names
            // fit.
            float s = f_96547_.m_92895_(labels[i]) > btnW - 4 ? 0.7f : 1f;
            gg.m_280168_().m_85836_();
            // Moves to the button center, raised by half the scaled 8-pixel text height, then
            // scales, then shifts left by half the unscaled text width, which scaling turns into
            // half the scaled width.
            gg.m_280168_().m_252880_(fx + btnW / 2f, filterBarY + btnH / 2f - (4 * s), 0);
            gg.m_280168_().m_85841_(s, s, 1);
            gg.m_280168_().m_252880_(-(f_96547_.m_92895_(labels[i]) / 2f), 0, 0);
            gg.m_280056_(f_96547_, labels[i], 0, 0,
                    (int)(alpha * (act ? 255 : (hov ? 153 : 85))) << 24 | 0xFFFFFF, false);
            gg.m_280168_().m_85849_();
        }
    }

    /**
     * Positions are recomputed each frame from the filtered list and cardScrollY.
     */
    private void renderCardGrid(GuiGraphics gg, int mouseX, int mouseY, long now, float alpha, int gridTopY) {
        List<CardDefinition> cards = getFilteredCards();
        int gridStartX = getCardGridStartX();
        int contentH = f_96544_ - gridTopY - 10;

        for (int i = 0; i < cards.size(); i++) {
            int col = i % CARD_COLS, row = i / CARD_COLS;
            int cx = gridStartX + col * (CARD_W + CARD_GAP_X);
            int cy = (int)(gridTopY + row * (CARD_H + CARD_GAP_Y) + cardScrollY);
            // Same culling test as the click handler, so only cards overlapping the band are
            // drawn.
            if (cy + CARD_H < gridTopY || cy > gridTopY + contentH) continue;

            boolean hov = mouseX >= cx && mouseX <= cx + CARD_W && mouseY >= cy && mouseY <= cy + CARD_H;
            // Only the flipped card gets progress: partial while animating, 1 afterwards; all
            // others stay at 0 and show their front.
            float flipProg = (i == flippedCard) ? (flipAnimating ? Math.min(1f, (float)(now - flipStartMs) / FLIP_DURATION) : 1f) : 0f;
            renderCompendiumCard(gg, cards.get(i), cx, cy, alpha, hov, flipProg, now);
        }

        // An empty filter result shows a message instead of a grid.
        if (cards.isEmpty()) {
            String empty = "NO CARDS IN THIS CATEGORY.";
            gg.m_280056_(f_96547_, empty, (f_96543_ - f_96547_.m_92895_(empty)) / 2,
                    gridTopY + 20, (int)(alpha * 51f) << 24 | 0xFFFFFF, false);
        }
    }

    // ---- Card rendering (delegated to CompendiumCardRenderer) ----

    private void renderCompendiumCard(GuiGraphics gg, CardDefinition card,
                                       int x, int y, float alpha, boolean hovered, float flipProg, long now) {
        // Hover lifts a card only when it is not flipped.
        int hoverOff = (hovered && flipProg == 0) ? -3 : 0;
        int drawY = y + hoverOff;

        // Flip squeezes the card to zero width and widens it again: at progress 0.25 the front
        // shows at half width, at 0.75 the back shows at half width.
        float scaleX;
        boolean showFront;
        if (flipProg <= 0) { scaleX = 1f; showFront = true; }
        else if (flipProg < 0.5f) { scaleX = 1f - flipProg * 2f; showFront = true; }
        else { scaleX = (flipProg - 0.5f) * 2f; showFront = false; }

        gg.m_280168_().m_85836_();
        int cx = x + CARD_W / 2, cy = drawY + CARD_H / 2;
        gg.m_280168_().m_252880_(cx, cy, 0);
        // Scaling around the card center keeps it centered while it narrows; the 0.001 floor
        // avoids a zero scale at progress 0.5.
        gg.m_280168_().m_85841_(Math.max(0.001f, scaleX), 1f, 1f);
        gg.m_280168_().m_252880_(-cx, -cy, 0);

        // The color multiplier carries the fade alpha into the card renderer and is reset to
        // opaque afterwards so later drawing is unaffected.
        gg.m_280246_(1f, 1f, 1f, alpha);

        if (showFront) {
            CompendiumCardRenderer.renderCardFront(gg, f_96547_, card, x, drawY);
        } else {
            CompendiumCardRenderer.renderCardBack(gg, f_96547_, card.getTier(), x, drawY, now);
        }

        gg.m_280246_(1f, 1f, 1f, 1f);
        gg.m_280168_().m_85849_();
    }

    // ---- Deck back art ----

    private void renderDeckBack(GuiGraphics gg, DeckType dt, int x, int y, float alpha, long now) {
        // Background + border + corners
        gg.m_280509_(x, y, x + DECK_W, y + DECK_H, (((int)(alpha * 10f)) << 24) | 0xFFFFFF);
        // The outer border, corner accents and inner border inset by 5 pixels are shared by every
        // deck type; the switch adds the emblem.
        CompendiumCardRenderer.drawBorder(gg, x, y, DECK_W, DECK_H, (int)(alpha * 136f) << 24 | 0xFFFFFF);
        CompendiumCardRenderer.drawCornerAccents(gg, x, y, DECK_W, DECK_H, (int)(alpha * 170f) << 24 | 0xFFFFFF);
        // Inner border
        int inset = 5;
        CompendiumCardRenderer.drawBorder(gg, x + inset, y + inset, DECK_W - inset * 2, DECK_H - inset * 2,
                (int)(alpha * 51f) << 24 | 0xFFFFFF);

        // Center of the deck face, used by the emblems.
        int cx = x + DECK_W / 2, cy = y + DECK_H / 2;
        // Slow sine mapped to [0, 1], with a period of about 3.1 seconds.
        float breathe = (float)(Math.sin(now * 0.002) * 0.5f + 0.5f);
        // Pulsing alpha between 34 and 68.
        int pulseA = (int)(34 + breathe * 34);

        // The switch covers every DeckType, so each visible deck gets an emblem.
        switch (dt) {
            case UNIVERSAL -> {
                CompendiumCardRenderer.drawDiamond(gg, cx, cy, 26, (int)(alpha * 51f) << 24 | 0xFFFFFF);
                CompendiumCardRenderer.drawDiamond(gg, cx, cy, 17, (int)(alpha * 68f) << 24 | 0xFFFFFF);
                CompendiumCardRenderer.drawDiamond(gg, cx, cy, 9, (int)(alpha * 85f) << 24 | 0xFFFFFF);
                // The middle diamond is drawn a second time with the pulsing alpha so it alone
                // appears to breathe.
                CompendiumCardRenderer.drawDiamond(gg, cx, cy, 17, ((int)(alpha * pulseA)) << 24 | 0xFFFFFF);
                int r = 3;
                gg.m_280509_(cx - r / 2, cy - r / 2, cx + r / 2 + 1, cy + r / 2 + 1, (int)(alpha * 136f) << 24 | 0xFFFFFF);
            }
            case TREE -> {
                boolean isLife = playerTree.equals("life");
                if (isLife) {
                    CompendiumCardRenderer.drawCircleOutline(gg, cx, cy, 26, (int)(alpha * 51f) << 24 | 0xFFFFFF);
                    CompendiumCardRenderer.drawCircleOutline(gg, cx, cy, 17, (int)(alpha * 68f) << 24 | 0xFFFFFF);
                    CompendiumCardRenderer.drawCircleOutline(gg, cx, cy, 9, (int)(alpha * 85f) << 24 | 0xFFFFFF);
                    CompendiumCardRenderer.drawCircleOutline(gg, cx, cy, 17, ((int)(alpha * pulseA)) << 24 | 0xFFFFFF);
                    CompendiumCardRenderer.drawCircleOutline(gg, cx, cy, 2, (int)(alpha * 136f) << 24 | 0xFFFFFF);
                } else {
                    // Non-life trees get filled circles instead of the outlines used for "life",
                    // with the 17-radius circle pulsing between 17 and 51.
                    CompendiumCardRenderer.drawCircleFilled(gg, cx, cy, 26, (int)(alpha * 34f) << 24 | 0xFFFFFF);
                    CompendiumCardRenderer.drawCircleFilled(gg, cx, cy, 17, (int)(alpha * 51f) << 24 | 0xFFFFFF);
                    CompendiumCardRenderer.drawCircleFilled(gg, cx, cy, 9, (int)(alpha * 85f) << 24 | 0xFFFFFF);
                    CompendiumCardRenderer.drawCircleFilled(gg, cx, cy, 17,
                            ((int)(alpha * (int)(17 + breathe * 34))) << 24 | 0xFFFFFF);
                    // This last circle has zero alpha and black color.
                    CompendiumCardRenderer.drawCircleFilled(gg, cx, cy, 3, ((int)(alpha * 0)) << 24 | 0x000000);
                }
            }
            case NODE_INNATE_1, NODE_INNATE_2 -> {
                // Minimal vertical line with horizontal markers
                int lineTop = y + inset + 8, lineBot = y + DECK_H - inset - 8;
                // A 1-pixel vertical line spanning the inner face, 8 pixels inside the inner
                // border at both ends.
                gg.m_280509_(cx, lineTop, cx + 1, lineBot, (int)(alpha * 68f) << 24 | 0xFFFFFF);
                // Subtle horizontal marks
                for (int m = 0; m < 5; m++) {
                    // Five marks at 0%, 25%, 50%, 75% and 100% of the line; the middle one (m ==
                    // 2) is longer and brighter.
                    float t = m / 4f;
                    int my = lineTop + (int)(t * (lineBot - lineTop));
                    int mLen = (m == 2) ? 8 : 4;
                    int mA = (int)(alpha * ((m == 2) ? 119 : 68));
                    gg.m_280509_(cx - mLen, my, cx + mLen + 1, my + 1, (mA << 24) | 0xFFFFFF);
                }
                // Midpoint glow
                gg.m_280509_(cx - 8, lineTop + (lineBot - lineTop) / 2, cx + 9, lineTop + (lineBot - lineTop) / 2 + 1,
                        (int)(alpha * pulseA) << 24 | 0xFFFFFF);
            }
            // Line count comes from getDeckNumeral: one for NODE_1, two for NODE_2, three for
            // NODE_3.
            case NODE_1, NODE_2, NODE_3 -> {
                // One vertical line per numeral character
                String numeral = getDeckNumeral(dt);
                // Example: NODE_3 gives n = 3, so startX is cx - (3 + 14) / 2 = cx - 8 and lines
                // sit at cx - 8, cx and cx + 8.
                int n = numeral.length();
                int spacing = 7;
                int startX = cx - ((n + (n - 1) * spacing) / 2);
                int lineTop = y + inset + 8, lineBot = y + DECK_H - inset - 8;
                for (int l = 0; l < n; l++) {
                    int lx = startX + l * (1 + spacing);
                    gg.m_280509_(lx, lineTop, lx + 1, lineBot, (int)(alpha * (51 + l * 8)) << 24 | 0xFFFFFF);
                    // Horizontal markers at top and bottom
                    int mA = (int)(alpha * 85f);
                    gg.m_280509_(lx - 3, lineTop, lx + 4, lineTop + 1, (mA << 24) | 0xFFFFFF);
                    gg.m_280509_(lx - 3, lineBot - 1, lx + 4, lineBot, (mA << 24) | 0xFFFFFF);
                    // Midpoint dot
                    gg.m_280509_(lx - 4, lineTop + (lineBot - lineTop) / 2, lx + 5, lineTop + (lineBot - lineTop) / 2 + 1,
                            (int)(alpha * pulseA) << 24 | 0xFFFFFF);
                }
            }
            // Left and right halves are tinted in two fixed colors, matching the EGO and
            // ABNORMALITY tiers this pile holds.
            case ACQUIRED -> {
                // Split: left EGO (gold), right ABNORMALITY (red)
                int midX = x + DECK_W / 2;
                // These are 24-bit RGB values; alpha is ORed into the top byte at each use.
                int ego = 0xCCAA33;
                int abn = 0xAA1111;
                // Left half EGO tint
                for (int px = x + inset; px < midX; px += 5)
                    for (int py = y + inset; py < y + DECK_H - inset; py += 5)
                        gg.m_280509_(px, py, px + 1, py + 1, (int)(alpha * 34f) << 24 | ego);
                // Right half ABNORMALITY tint
                for (int px = midX; px < x + DECK_W - inset; px += 5)
                    for (int py = y + inset; py < y + DECK_H - inset; py += 5)
                        gg.m_280509_(px, py, px + 1, py + 1, (int)(alpha * 34f) << 24 | abn);
                // Center dividing line
                gg.m_280509_(midX, y + inset + 4, midX + 1, y + DECK_H - inset - 4,
                        (int)(alpha * 68f) << 24 | 0xFFFFFF);
                // EGO emblem (left)
                CompendiumCardRenderer.drawDiamond(gg, midX - 16, cy, 8, (int)(alpha * (51 + (int)(breathe * 34))) << 24 | ego);
                // ABNORMALITY emblem (right)
                gg.m_280509_(midX + 10, cy - 6, midX + 12, cy + 7, (int)(alpha * (51 + (int)(breathe * 34))) << 24 | abn);
                gg.m_280509_(midX + 5, cy - 1, midX + 17, cy + 1, (int)(alpha * 85f) << 24 | abn);
                // Top and bottom edges tinted per side
                gg.m_280509_(x, y, midX, y + 1, (int)(alpha * 119f) << 24 | ego);
                gg.m_280509_(midX, y, x + DECK_W, y + 1, (int)(alpha * 119f) << 24 | abn);
                gg.m_280509_(x, y + DECK_H - 1, midX, y + DECK_H, (int)(alpha * 119f) << 24 | ego);
                gg.m_280509_(midX, y + DECK_H - 1, x + DECK_W, y + DECK_H, (int)(alpha * 119f) << 24 | abn);
                // Vertical accent colors on borders
                gg.m_280509_(x, y, x + 1, y + DECK_H, (int)(alpha * 119f) << 24 | ego);
                gg.m_280509_(x + DECK_W - 1, y, x + DECK_W, y + DECK_H, (int)(alpha * 119f) << 24 | abn);
            }
        }
    }

    // ---- Flipbook phi ----
    private void renderPhi(GuiGraphics gg, int x, int y, long now, float alpha) {
        // Frame index to sheet cell: frame 10 is column 2, row 1, so its texture offset is (1024,
        // 512) within a 4096 by 4096 sheet.
        int col = currentFrame % SHEET_COLS, row = currentFrame / SHEET_COLS;
        // Scale wobble of plus or minus 3% around the icon center.
        float breathe = (float) Math.sin(now * 0.003) * 0.03f;
        float cx = x + (float) DISPLAY_SIZE / 2, cy = y + (float) DISPLAY_SIZE / 2;
        // The translate, scale and translate sequence scales around the center so the icon stays
        // in place.
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(cx, cy, 0);
        gg.m_280168_().m_85841_(1f + breathe, 1f + breathe, 1f);
        gg.m_280168_().m_252880_(-cx, -cy, 0);
        gg.m_280246_(0.9f, 0.95f, 1f, alpha * 0.85f);
        // Draws one frame region stretched into the 22-pixel square, with a slightly blue tint at
        // reduced alpha; the color and transform are restored afterwards.
        gg.m_280411_(PHI_FLIPBOOK, x, y, DISPLAY_SIZE, DISPLAY_SIZE,
                col * FRAME_SIZE, row * FRAME_SIZE, FRAME_SIZE, FRAME_SIZE, FRAME_SIZE * SHEET_COLS, FRAME_SIZE * SHEET_ROWS);
        gg.m_280168_().m_85849_();
        gg.m_280246_(1f, 1f, 1f, 1f);
    }

    /**
     * Called at the start of every render before renderPhi, so the frame drawn is the one just
     * chosen.
     */
    private void updateFlipbook(long now) {
        // The first call always advances, since lastFrameMs starts at 0; frames wrap from 62 back
        // to 0.
        if (now - lastFrameMs >= MS_PER_FRAME) {
            currentFrame = (currentFrame + 1) % TOTAL_FRAMES;
            lastFrameMs = now;
        }
    }
}
