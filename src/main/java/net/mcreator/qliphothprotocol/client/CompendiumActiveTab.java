/*
 * Runs the active-card tab of the compendium screen. It centres three equip slots in a row above a
 * four-column, scrollable grid of collected cards whose effect line contains "Active", sorted by
 * tier and then by name. Clicks drive a small state machine over a selected grid index and a
 * targeted slot number; when a card and an unlocked slot are both chosen, it sends an equip
 * request through ActiveSlotPacket and clears both. Rendering reads the same selection state and
 * the client card cache. Click handling and drawing share the layout helpers, so hit boxes line up
 * with what was drawn.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.mcreator.qliphothprotocol.network.ActiveSlotPacket;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Active tab: 3 equip slots on top (Active 1/2/3), card selection grid below.
 *
 * How to equip:
 *   - Click an empty slot  → enters slot-selection mode, desired slot glows
 *   - Click a card in the grid → equips it to the chosen slot (if slot selected)
 *                               OR selects it for equipping into the next clicked slot
 *   - Click the currently selected card or an equipped slot to unequip / deselect
 */
public class CompendiumActiveTab {

    // ── dims ──────────────────────────────────────────────────────────────
    private static final int SLOT_W   =  110;
    /**
     * SLOT_H also sets how far down the grid starts: the grid top is the content top plus SLOT_H
     * plus 35, which is 135 px.
     */
    private static final int SLOT_H   =  100;
    private static final int SLOT_GAP =   24;

    /**
     * Grid cards sit CARD_W + CARD_GAP_X = 122 px apart across and CARD_H + CARD_GAP_Y = 194 px
     * apart down; hit tests, drawing and scroll limits all use these same sums.
     */
    private static final int CARD_W     = 110;
    private static final int CARD_H     = 180;
    private static final int GRID_COLS  =   4;
    private static final int CARD_GAP_X =  12;
    private static final int CARD_GAP_Y =  14;

    // ── state ─────────────────────────────────────────────────────────────
    private int   selectedCard = -1;  // -1 = none
    /**
     * After each click is handled, the first of these two choices to be made waits for the other;
     * every equip, and every toggle of slot selection, resets the pending card choice.
     */
    private int   selectedSlot =  0;  // 0 = none, 1-3 = slot chosen for equipping
    /**
     * Holds zero or a negative number of pixels, added to every card row's y position;
     * mouseScrolled clamps it between -maxScroll and 0.
     */
    private float cardScrollY  = 0;

    // ── Input ─────────────────────────────────────────────────────────────

    public boolean mouseClicked(double mouseX, double mouseY, int screenW, int screenH,
                                 int contentTopY, long now) {
        // The list is rebuilt from the cache on each click, so grid indices match render's only
        // while the cache has not changed in between.
        List<CardDefinition> activeCards = getActiveCards();

        // ── Check slot row clicks ─────────────────────────────────────────
        int[] slotPositions = getSlotPositions(screenW);
        // Slots are tested before the grid, and any hit on a slot consumes the click, even on a
        // locked slot.
        for (int i = 0; i < 3; i++) {
            int sx = slotPositions[i];
            // The slot row starts 20 px below the content top, the same y that render passes to
            // renderSlot.
            int sy = contentTopY + 20;
            boolean unlocked = isSlotUnlocked(i + 1);
            boolean hasCard  = !getSlotCard(i + 1).equals("none");

            if (mouseX >= sx && mouseX <= sx + SLOT_W && mouseY >= sy && mouseY <= sy + SLOT_H) {
                if (!unlocked) return true;  // locked — do nothing

                // The bounds check guards against a selectedCard index kept from a longer list
                // than the current one.
                if (selectedCard >= 0 && selectedCard < activeCards.size()) {
                    // Card is selected in grid → equip it to this slot
                    ActiveSlotPacket.equip(i + 1, activeCards.get(selectedCard).getId());
                    selectedCard = -1;
                    selectedSlot = 0;
                } else if (hasCard && selectedSlot != i + 1) {
                    // No card selected, slot has a card, not already targeting this slot
                    // → unequip
                    ActiveSlotPacket.unequip(i + 1);
                    // A filled slot that is not the current target is emptied on click, and any
                    // pending slot target is dropped.
                    selectedSlot = 0;
                } else {
                    // Toggle slot selection mode
                    selectedSlot = (selectedSlot == i + 1) ? 0 : (i + 1);
                    selectedCard = -1;
                }
                return true;
            }
        }

        // ── Check card grid clicks ────────────────────────────────────────
        int gridTopY = getGridTopY(contentTopY);
        // The visible grid band ends 10 px above the screen bottom; with screenH 480 and gridTopY
        // 175 it is 295 px tall.
        int contentH = screenH - gridTopY - 10;
        int gridStartX = getGridStartX(screenW);

        for (int i = 0; i < activeCards.size(); i++) {
            int col = i % GRID_COLS;
            int row = i / GRID_COLS;
            int cx = gridStartX + col * (CARD_W + CARD_GAP_X);
            // For index 5: col 1, row 1, so cx = start + 122 and cy = gridTopY + 194 +
            // cardScrollY.
            int cy = (int)(gridTopY + row * (CARD_H + CARD_GAP_Y) + cardScrollY);

            // Cards lying wholly outside the visible band are skipped, so clicks on scrolled-away
            // cards do nothing; renderCardGrid uses the same test.
            if (cy + CARD_H < gridTopY || cy > gridTopY + contentH) continue;

            if (mouseX >= cx && mouseX <= cx + CARD_W && mouseY >= cy && mouseY <= cy + CARD_H) {
                // Clicking the selected card again deselects it; the equip inside runs only if a
                // slot target is also set.
                if (selectedCard == i) {
                    // Clicking an already-selected card deselects it
                    selectedCard = -1;
                    // If a slot was chosen, equip it
                    if (selectedSlot > 0) {
                        ActiveSlotPacket.equip(selectedSlot, activeCards.get(i).getId());
                        selectedSlot = 0;
                    }
                } else {
                    // With no slot target, the card waits for a slot click. With a target, it is
                    // equipped at once and both choices are cleared.
                    selectedCard = i;
                    // If a slot is already targeted it equips immediately
                    if (selectedSlot > 0) {
                        ActiveSlotPacket.equip(selectedSlot, activeCards.get(i).getId());
                        selectedCard = -1;
                        selectedSlot = 0;
                    }
                }
                return true;
            }
        }

        // Returning false leaves clicks outside both the slot row and the grid to the caller.
        return false;
    }

    public boolean mouseScrolled(double delta, int screenH, int contentTopY) {
        List<CardDefinition> cards = getActiveCards();
        int gridTopY = getGridTopY(contentTopY);
        // Rows round up: 9 cards give 3 rows, so totalH = 3*194 - 14 = 568, with no gap after the
        // last row. With contentH 295, maxScroll is 273.
        int rows    = (int) Math.ceil(cards.size() / (float) GRID_COLS);
        int totalH  = rows * (CARD_H + CARD_GAP_Y) - CARD_GAP_Y;
        int contentH = screenH - gridTopY - 10;
        float maxScroll = Math.max(0, totalH - contentH);
        // Each unit of delta moves the grid 30 px, and a positive delta scrolls toward the top.
        // The clamp keeps a grid that fits on screen at 0. The method always returns true.
        cardScrollY += (float)(delta * 30);
        cardScrollY = Math.max(-maxScroll, Math.min(0, cardScrollY));
        return true;
    }

    // ── Render ─────────────────────────────────────────────────────────────

    public void render(GuiGraphics gg, Font font, float alpha,
                       int screenW, int screenH, int contentTopY, long now) {

        // ── Slot row ──────────────────────────────────────────────────────
        String slotLabel = "ACTIVE SLOTS";
        // Every colour in this class that is built as (alpha * 0xNN) << 24 over white fades with
        // alpha; at alpha 1 this label colour is 0x44FFFFFF.
        gg.m_280056_(font, slotLabel,
            (screenW - font.m_92895_(slotLabel)) / 2,
            contentTopY + 8, ((int)(alpha * 0x44) << 24) | 0xFFFFFF, false);

        int[] slotPositions = getSlotPositions(screenW);
        for (int i = 0; i < 3; i++) {
            renderSlot(gg, font, i + 1, slotPositions[i], contentTopY + 20, alpha, now);
        }

        // ── Divider ───────────────────────────────────────────────────────
        int divY = getGridTopY(contentTopY) - 8;
        // Draws a one-pixel divider 8 px above the grid, inset 20 px from each side.
        gg.m_280509_(20, divY, screenW - 20, divY + 1, ((int)(alpha * 0x22) << 24) | 0xFFFFFF);

        // ── Card grid ─────────────────────────────────────────────────────
        int gridTopY = getGridTopY(contentTopY);
        int contentH = screenH - gridTopY - 10;
        // The grid is drawn between this call and the one after renderCardGrid, both working on
        // the visible band from gridTopY to gridTopY + contentH.
        gg.m_280588_(0, gridTopY, screenW, gridTopY + contentH);
        renderCardGrid(gg, font, alpha, screenW, gridTopY, contentH, now);
        gg.m_280618_();

        // ── Scrollbar ────────────────────────────────────────────────────
        List<CardDefinition> cards = getActiveCards();
        int rows   = (int) Math.ceil(cards.size() / (float) GRID_COLS);
        int totalH = rows * (CARD_H + CARD_GAP_Y) - CARD_GAP_Y;
        if (totalH > contentH) {
            // scrollFrac runs from 0 at the top to 1 at the bottom, and the thumb height is
            // proportional but at least 20 px. With contentH 295 and totalH 568, indicH =
            // 87025/568 = 153; halfway (scroll -136.5) puts the thumb 71 px below gridTopY.
            float scrollFrac = Math.abs(cardScrollY) / Math.max(1, totalH - contentH);
            int indicH = Math.max(20, (int)(contentH * contentH / (float) totalH));
            int indicY = gridTopY + (int)((contentH - indicH) * scrollFrac);
            gg.m_280509_(screenW - 6, indicY, screenW - 3, indicY + indicH,
                ((int)(alpha * 0x33) << 24) | 0xFFFFFF);
        }

        // ── Selection hint ────────────────────────────────────────────────
        if (selectedSlot > 0) {
            // The hint sits 12 px above the divider; a slot target takes priority over a selected
            // card.
            String hint = "SLOT " + selectedSlot + " — select a card below";
            gg.m_280056_(font, hint, (screenW - font.m_92895_(hint)) / 2, divY - 12,
                ((int)(alpha * 0x55) << 24) | 0xFFFFFF, false);
        } else if (selectedCard >= 0) {
            String hint = "card selected — click a slot above";
            gg.m_280056_(font, hint, (screenW - font.m_92895_(hint)) / 2, divY - 12,
                ((int)(alpha * 0x55) << 24) | 0xFFFFFF, false);
        }
    }

    // ── Slot renderer ──────────────────────────────────────────────────────

    private void renderSlot(GuiGraphics gg, Font font, int slotNum, int x, int y,
                             float alpha, long now) {
        // A slot takes one of three looks, tested in order: locked, filled, empty. A locked slot
        // therefore never shows a card even if the cache names one.
        boolean unlocked = isSlotUnlocked(slotNum);
        boolean selected = (selectedSlot == slotNum);
        String  equipped = getSlotCard(slotNum);
        boolean hasCard  = !equipped.equals("none");
        int cx = x + SLOT_W / 2;
        int cy = y + SLOT_H / 2;

        if (!unlocked) {
            // Diamond / noise pattern
            gg.m_280509_(x, y, x + SLOT_W, y + SLOT_H, ((int)(alpha*0x06)<<24)|0xFFFFFF);
            CompendiumCardRenderer.drawBorder(gg, x, y, SLOT_W, SLOT_H, ((int)(alpha*0x55)<<24)|0xFFFFFF);
            CompendiumCardRenderer.drawBorder(gg, x+2, y+2, SLOT_W-4, SLOT_H-4, ((int)(alpha*0x33)<<24)|0xFFFFFF);
            // Draws one-pixel dots on the 4 px lattice wherever px + py is a multiple of 8.
            for (int px = x+4; px < x+SLOT_W-4; px+=4)
                for (int py = y+4; py < y+SLOT_H-4; py+=4)
                    if ((px+py)%8==0)
                        gg.m_280509_(px,py,px+1,py+1,((int)(alpha*0x18)<<24)|0xFFFFFF);
            // Padlock
            int lcx = cx, lcy = cy - 8;
            gg.m_280509_(lcx-4, lcy-4, lcx+5, lcy-3, ((int)(alpha*0x88)<<24)|0xFFFFFF); // shackle top
            gg.m_280509_(lcx-4, lcy-4, lcx-3, lcy,   ((int)(alpha*0x88)<<24)|0xFFFFFF); // shackle left
            gg.m_280509_(lcx+4, lcy-4, lcx+5, lcy,   ((int)(alpha*0x88)<<24)|0xFFFFFF); // shackle right
            gg.m_280509_(lcx-5, lcy,   lcx+6, lcy+8, ((int)(alpha*0x88)<<24)|0xFFFFFF); // body
            // Draw count label
            int unlockDraw = slotNum==1?10:slotNum==2?20:35;
            String lockStr = "DRAW " + unlockDraw;
            gg.m_280056_(font, lockStr, cx - font.m_92895_(lockStr)/2, y+SLOT_H-13, ((int)(alpha*0x44)<<24)|0xFFFFFF, false);

        } else if (hasCard) {
            CardDefinition def = CardRegistry.get(equipped);
            // An id the registry does not know leaves the filled slot blank, with no background,
            // border or text.
            if (def != null) {
                // Tier background tint
                int tierTint = switch (def.getTier()) {
                    case RARE         -> 0x0ACC2200;
                    case ADVANCED     -> 0x0ACCBB88;
                    case KEYSTONE     -> 0x1AEEEEEE;
                    case EGO          -> 0x0ACAA433;
                    case ABNORMALITY  -> 0x1AAA1111;
                    default           -> 0x0AFFFFFF;
                };
                gg.m_280509_(x, y, x+SLOT_W, y+SLOT_H, tierTint);
                int tierBorder = CompendiumCardRenderer.getBorderColor(def.getTier(), false);
                CompendiumCardRenderer.drawBorder(gg, x, y, SLOT_W, SLOT_H, tierBorder);
                if (selected) {
                    CompendiumCardRenderer.drawBorder(gg, x+2, y+2, SLOT_W-4, SLOT_H-4, 0xAAFFFFFF);
                }
                // Card name
                int nameColor = CompendiumCardRenderer.getBorderColor(def.getTier(), true);
                String name = def.getDisplayName().toUpperCase();
                List<String> lines = CompendiumCardRenderer.wrapText(font, name, SLOT_W - 12);
                // Centres the wrapped name vertically at 9 px per line; two lines start 9 px above
                // the slot centre.
                int textY = cy - lines.size() * 9 / 2;
                for (String line : lines) {
                    gg.m_280056_(font, line, x + (SLOT_W - font.m_92895_(line))/2, textY, nameColor, false);
                    textY += 9;
                }
                // Slot tag
                String tag = CompendiumCardRenderer.getNodeTag(def);
                gg.m_280056_(font, tag, x + (SLOT_W - font.m_92895_(tag))/2,
                    y + SLOT_H - 13, ((int)(alpha*0x44)<<24)|0xFFFFFF, false);
            }

        } else {
            // Empty equippable slot
            int bgA = selected ? (int)(alpha*0x22) : (int)(alpha*0x08);
            gg.m_280509_(x, y, x+SLOT_W, y+SLOT_H, (bgA<<24)|0xFFFFFF);
            int borderA = selected ? (int)(alpha*0xCC) : (int)(alpha*0x55);
            CompendiumCardRenderer.drawBorder(gg, x, y, SLOT_W, SLOT_H, (borderA<<24)|0xFFFFFF);
            CompendiumCardRenderer.drawCornerAccents(gg, x, y, SLOT_W, SLOT_H, (borderA<<24)|0xFFFFFF);
            CompendiumCardRenderer.drawBorder(gg, x+8, y+8, SLOT_W-16, SLOT_H-16, ((int)(alpha*0x22)<<24)|0xFFFFFF);
            // Draws a plus sign from two 11 px bars crossing at the slot centre.
            gg.m_280509_(cx-5, cy, cx+6, cy+1, ((int)(alpha*0x33)<<24)|0xFFFFFF); // +
            gg.m_280509_(cx, cy-5, cx+1, cy+6, ((int)(alpha*0x33)<<24)|0xFFFFFF);
            String numStr = "SLOT " + slotNum;
            gg.m_280056_(font, numStr, cx - font.m_92895_(numStr)/2, y+14, ((int)(alpha*0x33)<<24)|0xFFFFFF, false);
        }
    }

    // ── Grid renderer ──────────────────────────────────────────────────────

    private void renderCardGrid(GuiGraphics gg, Font font, float alpha,
                                 int screenW, int gridTopY, int contentH, long now) {
        List<CardDefinition> cards = getActiveCards();
        int gridStartX = getGridStartX(screenW);

        // An empty list shows only the message, so the loop below never runs on no cards.
        if (cards.isEmpty()) {
            String empty = "NO ACTIVE CARDS IN YOUR COLLECTION.";
            gg.m_280056_(font, empty, (screenW - font.m_92895_(empty))/2,
                gridTopY + 20, ((int)(alpha*0x33)<<24)|0xFFFFFF, false);
            return;
        }

        for (int i = 0; i < cards.size(); i++) {
            int col = i % GRID_COLS;
            int row = i / GRID_COLS;
            int cx = gridStartX + col * (CARD_W + CARD_GAP_X);
            int cy = (int)(gridTopY + row * (CARD_H + CARD_GAP_Y) + cardScrollY);

            if (cy + CARD_H < gridTopY || cy > gridTopY + contentH) continue;

            boolean isSelected = (selectedCard == i);

            // Equipped indicator
            String cardId = cards.get(i).getId();
            int equippedSlot = 0;
            // Tags the card with the slot that holds its id; if the same id sits in more than one
            // slot, the lowest slot number is shown.
            if (CardClientCache.getActiveSlot1().equals(cardId)) equippedSlot = 1;
            else if (CardClientCache.getActiveSlot2().equals(cardId)) equippedSlot = 2;
            else if (CardClientCache.getActiveSlot3().equals(cardId)) equippedSlot = 3;

            if (equippedSlot > 0) {
                String eqStr = "[ SLOT " + equippedSlot + " ]";
                gg.m_280056_(font, eqStr, cx + (CARD_W - font.m_92895_(eqStr))/2,
                    cy - 10, ((int)(alpha*0x66)<<24)|0xFFFFFF, false);
            }

            // The selected card is drawn 3 px higher than the others.
            int hoverOff = isSelected ? -3 : 0;
            int drawY = cy + hoverOff;

            // Each card is drawn between this call and the matching one at the end of the loop
            // body, so the translations made for one card do not carry over to the next.
            gg.m_280168_().m_85836_();
            gg.m_280168_().m_252880_(cx + CARD_W/2f, drawY + CARD_H/2f, 0);
            gg.m_280168_().m_85841_(1f, 1f, 1f);
            gg.m_280168_().m_252880_(-(cx + CARD_W/2f), -(drawY + CARD_H/2f), 0);
            gg.m_280246_(1,1,1,alpha);

            if (isSelected) gg.m_280509_(cx, drawY, cx+CARD_W, drawY+CARD_H, 0x1AFFFFFF);
            CompendiumCardRenderer.renderCardFront(gg, font, cards.get(i), cx, drawY);
            if (isSelected) CompendiumCardRenderer.drawBorder(gg, cx+3, drawY+3, CARD_W-6, CARD_H-6, 0x44FFFFFF);

            gg.m_280246_(1,1,1,1);
            gg.m_280168_().m_85849_();
        }
    }

    // ── Helpers ────────────────────────────────────────────────────────────

    private List<CardDefinition> getActiveCards() {
        // Ids missing from the registry are dropped. Matching is a case-sensitive substring test
        // for "Active" in the effect line, and an id listed twice in the cache appears twice.
        List<CardDefinition> result = new ArrayList<>();
        for (String id : CardClientCache.getAllCards()) {
            CardDefinition def = CardRegistry.get(id);
            if (def != null && def.getEffectLine().contains("Active")) result.add(def);
        }
        result.sort(Comparator
            .comparingInt((CardDefinition d) -> d.getTier().ordinal())
            .thenComparing(CardDefinition::getDisplayName));
        return result;
    }

    /**
     * With screenW 640, totalW is 378, so the slots start at x 131, 265 and 399.
     */
    private int[] getSlotPositions(int screenW) {
        int totalW = 3 * SLOT_W + 2 * SLOT_GAP;
        int startX = (screenW - totalW) / 2;
        return new int[]{ startX, startX + SLOT_W + SLOT_GAP, startX + 2*(SLOT_W+SLOT_GAP) };
    }

    /**
     * The divider is drawn 8 px above this y.
     */
    private int getGridTopY(int contentTopY)   { return contentTopY + SLOT_H + 35; }
    private int getGridStartX(int screenW)     {
        // totalW = 4*110 + 3*12 = 476, so with screenW 640 the grid starts at x 82.
        int totalW = GRID_COLS * CARD_W + (GRID_COLS-1) * CARD_GAP_X;
        return (screenW - totalW) / 2;
    }

    /**
     * Slot numbers other than 1 to 3 count as locked.
     */
    private boolean isSlotUnlocked(int slot) {
        return switch (slot) {
            case 1 -> CardClientCache.isSlot1Unlocked();
            case 2 -> CardClientCache.isSlot2Unlocked();
            case 3 -> CardClientCache.isSlot3Unlocked();
            default -> false;
        };
    }

    /**
     * "none" marks an empty slot, and it is also returned for any slot number other than 1 to 3.
     */
    private String getSlotCard(int slot) {
        return switch (slot) {
            case 1  -> CardClientCache.getActiveSlot1();
            case 2  -> CardClientCache.getActiveSlot2();
            case 3  -> CardClientCache.getActiveSlot3();
            default -> "none";
        };
    }

    /**
     * Clears both choices but keeps the scroll position.
     */
    public void resetSelection() { selectedCard = -1; selectedSlot = 0; }
}
