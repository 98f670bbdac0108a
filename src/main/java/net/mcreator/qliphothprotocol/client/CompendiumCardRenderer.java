/*
 * Draws the card faces and animated card backs for a compendium screen, all through static calls
 * on a GuiGraphics target. renderCardFront stacks the front sections top to bottom with a running
 * y cursor. Text is wrapped with wrapText and the art is drawn by renderCardArt. renderCardBack
 * sends KEYSTONE, EGO and ABNORMALITY to their own back painters and draws every other tier
 * itself. Colour and alpha are picked per CardTier in chained ternaries and in getBorderColor and
 * getAccentColor. Everything is built from m_280509_ calls, which take two corner points and a
 * colour packed with alpha in the top byte; the shape helpers feed those calls, and no state is
 * kept between calls.
 */
package net.mcreator.qliphothprotocol.client;

import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardLayer;
import net.mcreator.qliphothprotocol.cards.CardTier;
import net.mcreator.qliphothprotocol.cards.CardTree;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Has only static members and keeps no fields that change, so any caller can draw a card at any x,
 * y without setup.
 */
public class CompendiumCardRenderer {

    /**
     * Sets the card footprint in GUI pixels. Every layout offset, border, dot grid and bounds
     * check below is relative to these sizes.
     */
    public static final int CARD_W = 110;
    public static final int CARD_H = 180;

    // Art area dimensions
    public static final int ART_W  = 48;
    public static final int ART_H  = 32;

    /**
     * Used when a card has no texture path or its texture cannot be found. renderCardArt draws it
     * at ART_W by ART_H.
     */
    private static final ResourceLocation PLACEHOLDER_ART = new ResourceLocation(
            "qliphoth_protocol", "textures/cards/placeholder.png"
    );

    // ── Tier colours ──────────────────────────────────────────────────────────
    public static final int COLOR_EGO              = 0xCCAA33;   // gold
    public static final int COLOR_EGO_DIM          = 0x886622;
    public static final int COLOR_ABNORM           = 0xAA1111;   // dark red
    public static final int COLOR_ABNORM_DIM       = 0x661111;

    // ═════════════════════════════════════════════════════════════════════════
    //  CARD FRONT
    // ═════════════════════════════════════════════════════════════════════════

    public static void renderCardFront(
            GuiGraphics gg, Font font, CardDefinition card, int x, int y
    ) {
        // The tier drives every colour choice below. Both colours come from the helpers with
        // selected set to false, so their alpha is 0x55 for the border and 0x88 for the accent.
        CardTier tier        = card.getTier();
        int borderColor      = getBorderColor(tier, false);
        int accentColor      = getAccentColor(tier, false);

        // Card background — tier-flavoured tints
        if (tier == CardTier.KEYSTONE)
            gg.m_280509_(x, y, x + CARD_W, y + CARD_H, 0xFFEEEEEE);             // white bg
        else if (tier == CardTier.EGO)
            gg.m_280509_(x, y, x + CARD_W, y + CARD_H, 0x08CCA433);
        else if (tier == CardTier.ABNORMALITY)
            gg.m_280509_(x, y, x + CARD_W, y + CARD_H, 0x180A0000);
        else if (tier == CardTier.RARE)
            gg.m_280509_(x, y, x + CARD_W, y + CARD_H, 0x08CC2200);
        else if (tier == CardTier.ADVANCED)  // Advanced = soft cream
            gg.m_280509_(x, y, x + CARD_W, y + CARD_H, 0x08CCBB88);

        // Outer border + corner accents
        drawBorder(gg, x, y, CARD_W, CARD_H, borderColor);
        drawCornerAccents(gg, x, y, CARD_W, CARD_H, accentColor);

        // Inner border for Rare / Advanced
        if (tier == CardTier.RARE || tier == CardTier.ADVANCED) {
            drawBorder(gg, x + 2, y + 2, CARD_W - 4, CARD_H - 4,
                    tier == CardTier.RARE ? 0x33CC2200 : 0x33CCBB88);
        }

        // Inner border for Ego / Abnormality
        if (tier == CardTier.EGO) {
            drawBorder(gg, x + 2, y + 2, CARD_W - 4, CARD_H - 4, 0x44CCA433);
        }
        if (tier == CardTier.ABNORMALITY) {
            drawBorder(gg, x + 2, y + 2, CARD_W - 4, CARD_H - 4, 0x44AA1111);
        }

        // curY is an absolute screen y that only moves down. Each section draws at it and then
        // adds its own height. With y = 0 it reads 5 before the tag and 15 before the name.
        int pad = 5;
        int curY = y + pad;

        // ── Node tag ──────────────────────────────────────────────────────────
        int tagColor = tier == CardTier.KEYSTONE ? 0x44111111
                : tier == CardTier.EGO ? 0x44886622
                : tier == CardTier.ABNORMALITY ? 0x44661111
                : 0x44FFFFFF;
        gg.m_280056_(font, getNodeTag(card), x + pad, curY, tagColor, false);
        curY += 10;

        // ── Card name ─────────────────────────────────────────────────────────
        int nameColor = tier == CardTier.RARE              ? 0xFFCC2200
                : tier == CardTier.ADVANCED                ? 0xFFCCBB88
                : tier == CardTier.KEYSTONE                ? 0xFF111111
                : tier == CardTier.EGO                     ? 0xFFCCAA33
                : tier == CardTier.ABNORMALITY             ? 0xFFAA1111
                :                                             0xFFFFFFFF;
        // The upper-cased name wraps to the 100-pixel inner width (110 minus 2 × 5). Each wrapped
        // line takes 9 pixels, so a name that needs two lines pushes every later section down by
        // 18.
        for (String line : wrapText(font, card.getDisplayName().toUpperCase(), CARD_W - pad * 2)) {
            gg.m_280056_(font, line, x + pad, curY, nameColor, false);
            curY += 9;
        }

        // A 3-pixel gap separates the name from the divider, which is one pixel high and is
        // followed by a 4-pixel step.
        curY += 3;

        // Divider
        int divColor = tier == CardTier.RARE          ? 0x44CC2200
                : tier == CardTier.ADVANCED           ? 0x44CCBB88
                : tier == CardTier.KEYSTONE           ? 0x44111111
                : tier == CardTier.EGO                ? 0x44886622
                : tier == CardTier.ABNORMALITY        ? 0x44661111
                :                                        0x22FFFFFF;
        gg.m_280509_(x + pad, curY, x + CARD_W - pad, curY + 1, divColor);
        curY += 4;

        // ── Art ───────────────────────────────────────────────────────────────
        renderCardArt(gg, card, x + (CARD_W - ART_W) / 2, curY);
        // The art is centred horizontally at x + 31, from (110 - 48) / 2. The cursor then skips
        // the 32-pixel art height plus a 4-pixel gap before the second divider.
        curY += ART_H + 4;

        // Divider
        gg.m_280509_(x + pad, curY, x + CARD_W - pad, curY + 1, divColor);
        curY += 4;

        // ── Effect text ───────────────────────────────────────────────────────
        int effectColor = tier == CardTier.KEYSTONE    ? 0xBB111111
                : tier == CardTier.EGO               ? 0xBBCCAA33
                : tier == CardTier.ABNORMALITY       ? 0xBBAA1111
                : 0xBBFFFFFF;

        // EGO and ABNORMALITY cards print effect text at three-quarter scale, with 7-pixel line
        // steps instead of 8, to fit more text.
        boolean smallText = tier == CardTier.EGO || tier == CardTier.ABNORMALITY;
        float ts = smallText ? 0.75f : 1.0f;
        // The wrap width is divided by the scale because the text is measured unscaled but drawn
        // scaled. For example (110 - 10) / 0.75 gives 133, so 133 unscaled pixels shrink to the
        // same 100-pixel inner width.
        int scaledW = (int)((CARD_W - pad * 2) / ts);
        // Effect lines stop before y + 148, which is CARD_H - ART_H. This cap is separate from the
        // flavour block, which is anchored to the card bottom.
        int maxEffectY = y + CARD_H - ART_H;

        // The pose stack is pushed before the translate and scale, and popped at 144 after the
        // effect loop. Without the pop, later drawing would stay shifted and shrunk.
        if (smallText) {
            gg.m_280168_().m_85836_();
            // Only x is translated. The y coordinate stays absolute and is divided by the scale at
            // draw time.
            gg.m_280168_().m_252880_(x + pad, 0, 0);
            gg.m_280168_().m_85841_(ts, ts, 1.0f);
            // Explicit newlines in the effect string start fresh segments, and each segment is
            // word-wrapped on its own.
            for (String segment : card.getEffectLine().split("\n")) {
                for (String line : wrapText(font, segment, scaledW)) {
                    // The break only leaves the inner loop. Later segments still run, but each one
                    // breaks at once because curY no longer moves.
                    if (curY + 7 > maxEffectY) break;
                    // Dividing curY by 0.75 and letting the scale multiply it back puts the line
                    // at about curY on screen. The int cast can drop under a pixel, so a curY of
                    // 100 becomes 133, which lands at 99.75.
                    gg.m_280056_(font, line, 0, (int)(curY / ts), effectColor, false);
                    curY += 7;
                }
            }
            gg.m_280168_().m_85849_();
        } else {
            for (String segment : card.getEffectLine().split("\n")) {
                for (String line : wrapText(font, segment, CARD_W - pad * 2)) {
                    if (curY + 8 > maxEffectY) break;
                    gg.m_280056_(font, line, x + pad, curY, effectColor, false);
                    curY += 8;
                }
            }
        }

        // ── Flavour text ──────────────────────────────────────────────────────
        if (!card.getFlavourText().isEmpty()) {
            // The flavour text is wrapped inside curly quote characters, and is skipped entirely
            // when it is empty.
            List<String> flavLines = wrapText(font,
                    "\u201c" + card.getFlavourText() + "\u201d", CARD_W - pad * 2);
            // The flavour block is placed up from the bottom edge, not from curY: flavY = y + 165
            // - 8n for n lines. Two lines start at y + 149, just above the tier badge at y + 167.
            int flavY = y + CARD_H - pad - (flavLines.size() * 8) - 10;
            gg.m_280509_(x + pad, flavY - 3, x + CARD_W - pad, flavY - 2,
                    tier == CardTier.ABNORMALITY ? 0x18AA1111 : 0x18FFFFFF);
            int flavColor = tier == CardTier.RARE          ? 0x66CC2200
                    : tier == CardTier.ADVANCED            ? 0x66CCBB88
                    : tier == CardTier.KEYSTONE            ? 0x66111111
                    : tier == CardTier.EGO               ? 0x66886622
                    : tier == CardTier.ABNORMALITY       ? 0x66661111
                    :                                       0x44FFFFFF;
            // Flavour lines step by 8 pixels, matching the 8 × n height used to anchor the block.
            for (String line : flavLines) {
                gg.m_280056_(font, line, x + pad, flavY, flavColor, false);
                flavY += 8;
            }
        }

        // ── Tier badge ────────────────────────────────────────────────────────
        String tierTag = "[ " + tier.name() + " ]";
        // The tier badge shows the enum constant name, such as "[ RARE ]". It is right-aligned by
        // subtracting its font-measured width from the inner right edge, and sits 8 pixels above
        // the bottom padding.
        int tierColor = tier == CardTier.RARE        ? 0x88CC2200
                : tier == CardTier.ADVANCED          ? 0x88CCBB88
                : tier == CardTier.KEYSTONE          ? 0x88111111
                : tier == CardTier.EGO               ? 0x88886622
                : tier == CardTier.ABNORMALITY       ? 0x88661111
                :                                       0x2AFFFFFF;
        gg.m_280056_(font, tierTag,
                x + CARD_W - pad - font.m_92895_(tierTag), y + CARD_H - pad - 8,
                tierColor, false);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  CARD BACK
    // ═════════════════════════════════════════════════════════════════════════

    public static void renderCardBack(
            GuiGraphics gg, Font font, CardTier tier, int x, int y, long now
    ) {
        // These three tiers return early and get fully separate back designs. The code after this
        // point only runs for the remaining tiers.
        if (tier == CardTier.KEYSTONE) {
            renderKeystoneCardBack(gg, x, y, now);
            return;
        }
        if (tier == CardTier.EGO) {
            renderEgoCardBack(gg, font, x, y, now);
            return;
        }
        if (tier == CardTier.ABNORMALITY) {
            renderAbnormalityCardBack(gg, x, y, now);
            return;
        }

        // This shared back has an RARE tint, an ADVANCED tint, and a neutral fallback for any
        // other tier.
        int borderColor = getBorderColor(tier, false);
        int accentColor = getAccentColor(tier, false);
        int dimColor    = tier == CardTier.RARE ? 0x44CC2200 : tier == CardTier.ADVANCED ? 0x44CCBB88 : 0x33FFFFFF;

        // Background
        gg.m_280509_(x, y, x + CARD_W, y + CARD_H,
                tier == CardTier.RARE ? 0x0ACC2200 : tier == CardTier.ADVANCED ? 0x0ACCBB88 : 0x0AFFFFFF);

        // Outer border
        drawBorder(gg, x, y, CARD_W, CARD_H, borderColor);

        // Corner accent lines
        drawCornerAccents(gg, x, y, CARD_W, CARD_H, accentColor);

        // Inner border
        int inset = 6;
        // The 6-pixel inset frame is followed by a 1-pixel dot every 8 pixels, from 12 pixels in.
        // On a 110 × 180 card that gives 11 columns by 20 rows, or 220 dots.
        drawBorder(gg, x + inset, y + inset, CARD_W - inset * 2, CARD_H - inset * 2, dimColor);

        // Dot grid
        for (int dx = x + 12; dx < x + CARD_W - 12; dx += 8)
            for (int dy = y + 12; dy < y + CARD_H - 12; dy += 8)
                gg.m_280509_(dx, dy, dx + 1, dy + 1,
                        tier == CardTier.RARE ? 0x0CCC2200
                                : tier == CardTier.ADVANCED   ? 0x0CCCBB88 : 0x0CFFFFFF);

        // Diamond / sigil
        int cx     = x + CARD_W / 2;
        int cy     = y + CARD_H / 2;
        // breathe moves smoothly between 0 and 1, following sin(now × 0.002). One cycle takes
        // about 3142 units of now. Because it is recomputed from now on each call, the pulse
        // animates with no stored state.
        float breathe = (float)(Math.sin(now * 0.002) * 0.5 + 0.5);

        // Common / granted: plain diamond only
        if (tier == CardTier.COMMON || tier == CardTier.GRANTED) {
            // drawDiamond draws outlines only, so the 30, 20 and 10 radii make three nested rings
            // around the same centre.
            drawDiamond(gg, cx, cy, 30, 0x33FFFFFF);
            drawDiamond(gg, cx, cy, 20, 0x44FFFFFF);
            drawDiamond(gg, cx, cy, 10, 0x55FFFFFF);
            // The second radius-20 diamond pulses. Its alpha is 0x22 + breathe × 0x22, running
            // from 0x22 to 0x44 as it is shifted into the top byte over the white colour.
            drawDiamond(gg, cx, cy, 20, ((int)(0x22 + breathe * 0x22) << 24) | 0xFFFFFF);
            gg.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, 0x88FFFFFF);
        } else if (tier == CardTier.RARE) {
            // RARE uses larger radii (34, 24 and 14), a stronger pulse range of 0x22 to 0x55, and
            // a 5 × 5 plus 3 × 3 centre dot instead of a single 3 × 3.
            drawDiamond(gg, cx, cy, 34, 0x22CC2200);
            drawDiamond(gg, cx, cy, 24, 0x44CC2200);
            drawDiamond(gg, cx, cy, 14, 0x55CC2200);
            drawDiamond(gg, cx, cy, 24, ((int)(0x22 + breathe * 0x33) << 24) | 0xCC2200);
            gg.m_280509_(cx - 2, cy - 2, cx + 3, cy + 3, 0xAACC2200);
            gg.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, 0xFFCC2200);
        } else {
            // This branch catches every tier other than COMMON, GRANTED and RARE that gets past
            // the early returns, ADVANCED included. Its pulse reaches up to 0x66 alpha.
            drawDiamond(gg, cx, cy, 34, 0x33CCBB88);
            drawDiamond(gg, cx, cy, 24, 0x44CCBB88);
            drawDiamond(gg, cx, cy, 14, 0x55CCBB88);
            drawDiamond(gg, cx, cy, 24, ((int)(0x22 + breathe * 0x44) << 24) | 0xCCBB88);
            gg.m_280509_(cx - 2, cy - 2, cx + 3, cy + 3, 0xAACCBB88);
            gg.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, 0xFFCCBB88);
        }

        // Corner mini crosses
        drawSmallCross(gg, x + 13,            y + 13,             accentColor);
        // Using CARD_W - 14 instead of -13 mirrors the crosses exactly. Each cross spans 3 pixels
        // left and 4 right of its centre column.
        drawSmallCross(gg, x + CARD_W - 14,   y + 13,             accentColor);
        drawSmallCross(gg, x + 13,            y + CARD_H - 14,    accentColor);
        drawSmallCross(gg, x + CARD_W - 14,   y + CARD_H - 14,   accentColor);
    }

    // ── Keystone card back ────────────────────────────────────────────────────

    public static void renderKeystoneCardBack(GuiGraphics gg, int x, int y, long now) {
        // White card back
        gg.m_280509_(x, y, x + CARD_W, y + CARD_H, 0xFFEEEEEE);
        // Uses the same layout as the shared back (6-pixel inset frame, 8-pixel dot grid, nested
        // diamonds and corner crosses) on an opaque light fill, with every mark drawn in one dark
        // colour.
        drawBorder(gg, x, y, CARD_W, CARD_H, 0xAA111111);
        drawCornerAccents(gg, x, y, CARD_W, CARD_H, 0xFF111111);

        int inset = 6;
        drawBorder(gg, x + inset, y + inset, CARD_W - inset * 2, CARD_H - inset * 2, 0x33111111);

        for (int dx = x + 12; dx < x + CARD_W - 12; dx += 8)
            for (int dy = y + 12; dy < y + CARD_H - 12; dy += 8)
                gg.m_280509_(dx, dy, dx + 1, dy + 1, 0x0C111111);

        int cx = x + CARD_W / 2;
        int cy = y + CARD_H / 2;
        // Uses the same breathe formula as the shared back, so a keystone back pulses in phase
        // with the other backs drawn with the same now.
        float breathe = (float)(Math.sin(now * 0.002) * 0.5 + 0.5);

        drawDiamond(gg, cx, cy, 34, 0x22111111);
        drawDiamond(gg, cx, cy, 24, 0x44111111);
        drawDiamond(gg, cx, cy, 14, 0x55111111);
        drawDiamond(gg, cx, cy, 24, ((int)(0x22 + breathe * 0x33) << 24) | 0x111111);
        gg.m_280509_(cx - 2, cy - 2, cx + 3, cy + 3, 0xAA111111);
        gg.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, 0xFF111111);

        drawSmallCross(gg, x + 13,          y + 13,             0x88111111);
        drawSmallCross(gg, x + CARD_W - 14, y + 13,             0x88111111);
        drawSmallCross(gg, x + 13,          y + CARD_H - 14,    0x88111111);
        drawSmallCross(gg, x + CARD_W - 14, y + CARD_H - 14,   0x88111111);
    }

    // ── Ego card back (sepia / optical illusion) ──────────────────────────────

    public static void renderEgoCardBack(GuiGraphics gg, Font font, int x, int y, long now) {
        // Black background
        gg.m_280509_(x, y, x + CARD_W, y + CARD_H, 0xFF000000);

        // The second wave has a different frequency, so the two centre diamonds pulse out of step
        // with each other.
        float breathe  = (float)(Math.sin(now * 0.002)  * 0.5 + 0.5);
        float breathe2 = (float)(Math.sin(now * 0.0013) * 0.5 + 0.5);

        int cx = x + CARD_W / 2;
        int cy = y + CARD_H / 2;

        // Dot noise texture
        for (int dx = x + 2; dx < x + CARD_W - 2; dx += 3)
            for (int dy = y + 2; dy < y + CARD_H - 2; dy += 3)
                gg.m_280509_(dx, dy, dx + 1, dy + 1, 0x0ACAA433);
        // A second, sparser dot lattice is offset from the first (6-pixel step starting 4 and 5
        // pixels in) to break up the regular 3-pixel grid.
        for (int dx = x + 4; dx < x + CARD_W - 4; dx += 6)
            for (int dy = y + 5; dy < y + CARD_H - 4; dy += 6)
                gg.m_280509_(dx, dy, dx + 1, dy + 1, 0x06CAA433);

        // Thick ornate multi-layer border
        drawBorder(gg, x,     y,     CARD_W,     CARD_H,     0xCCCCAA33);
        // Three nested frames, 2 pixels apart with falling alpha, make the thick border.
        drawBorder(gg, x + 2, y + 2, CARD_W - 4, CARD_H - 4, 0x55CAA433);
        drawBorder(gg, x + 4, y + 4, CARD_W - 8, CARD_H - 8, 0x22CAA433);

        // Corner bracket ornaments — extend deep (14px arms)
        int len = 14;
        // Each pass i draws one horizontal and one vertical 14-pixel arm at depth i in all four
        // corners. Three passes give brackets 3 pixels thick.
        for (int i = 0; i < 3; i++) {
            // Top-left
            gg.m_280509_(x,                y + i,            x + len,              y + i + 1, 0xBBCAA433);
            gg.m_280509_(x + i,            y,                x + i + 1,            y + len, 0xBBCAA433);
            // Top-right
            gg.m_280509_(x + CARD_W - len, y + i,            x + CARD_W,           y + i + 1, 0xBBCAA433);
            gg.m_280509_(x + CARD_W - i - 1, y,              x + CARD_W - i,       y + len, 0xBBCAA433);
            // Bottom-left
            gg.m_280509_(x,                y + CARD_H - i - 1, x + len,            y + CARD_H - i, 0xBBCAA433);
            gg.m_280509_(x + i,            y + CARD_H - len, x + i + 1,            y + CARD_H,  0xBBCAA433);
            // Bottom-right
            gg.m_280509_(x + CARD_W - len, y + CARD_H - i - 1, x + CARD_W,        y + CARD_H - i, 0xBBCAA433);
            gg.m_280509_(x + CARD_W - i - 1, y + CARD_H - len, x + CARD_W - i,   y + CARD_H, 0xBBCAA433);
        }

        // Corner flower/diamond ornaments (small glyphs at each corner bracket)
        drawSmallDiamond(gg, x + 9,          y + 9,          0xAACAA433);  // TL
        drawSmallDiamond(gg, x + CARD_W - 10, y + 9,         0xAACAA433);  // TR
        drawSmallDiamond(gg, x + 9,          y + CARD_H - 10, 0xAACAA433);  // BL
        drawSmallDiamond(gg, x + CARD_W - 10, y + CARD_H - 10, 0xAACAA433); // BR

        // Decorative inner border ring
        drawBorder(gg, x + 10, y + 10, CARD_W - 20, CARD_H - 20, 0x33CAA433);

        // ── Optical illusion — concentric rings + radiating lines ─────────────
        // Central radiating lines
        for (int i = 0; i < 24; i++) {
            // The 24 rays alternate between 32 pixels on even i and 20 on odd i. Each endpoint is
            // truncated to int before drawLine.
            double angle = 2 * Math.PI * i / 24.0;
            int len2 = (i % 2 == 0) ? 32 : 20;
            int ex = cx + (int)(Math.cos(angle) * len2);
            int ey = cy + (int)(Math.sin(angle) * len2);
            drawLine(gg, cx, cy, ex, ey, 0x33CAA433);
        }
        // Alternating sparse rays
        for (int i = 0; i < 16; i++) {
            // The 16 longer, fainter rays are turned by half a step (π / 16) so they fall between
            // the even rays of the first set.
            double angle = 2 * Math.PI * i / 16.0 + Math.PI / 16;
            int len2 = 42;
            drawLine(gg, cx, cy,
                    cx + (int)(Math.cos(angle) * len2),
                    cy + (int)(Math.sin(angle) * len2),
                    0x1ACAA433);
        }
        // Corner starbursts (illusion anchors)
        int tlx = x + 18, tly = y + 18;
        // Small 8-ray bursts of length 10 sit 18 pixels in from the top-left and bottom-right
        // corners only.
        int brx = x + CARD_W - 18, bry = y + CARD_H - 18;
        for (int i = 0; i < 8; i++) {
            double a = 2 * Math.PI * i / 8.0;
            drawLine(gg, tlx, tly, tlx + (int)(Math.cos(a) * 10), tly + (int)(Math.sin(a) * 10), 0x22CAA433);
            drawLine(gg, brx, bry, brx + (int)(Math.cos(a) * 10), bry + (int)(Math.sin(a) * 10), 0x22CAA433);
        }

        // Diamond sigil (bigger, ornate)
        drawDiamond(gg, cx, cy, 28, 0x44CAA433);
        drawDiamond(gg, cx, cy, 20, 0x55CAA433);
        drawDiamond(gg, cx, cy, 12, 0x66CAA433);
        // Ring outline
        drawCircleOutline(gg, cx, cy, 24, 0x22CAA433);
        drawCircleOutline(gg, cx, cy, 16, 0x33CAA433);

        // Dotted lines along the top and bottom inner border
        for (int dx = x + 14; dx < x + CARD_W - 14; dx += 4) {
            gg.m_280509_(dx, y + 16, dx + 2, y + 17, 0x33CAA433);
            gg.m_280509_(dx, y + CARD_H - 17, dx + 2, y + CARD_H - 16, 0x33CAA433);
        }

        // Scattered star sparkles
        int[][] stars = {
                {cx - 28, cy - 40}, {cx + 25, cy - 38}, {cx - 35, cy + 8},
                {cx + 32, cy + 12}, {cx - 20, cy + 42}, {cx + 22, cy + 40},
                {cx - 6, cy - 55},  {cx + 4, cy + 57},  {cx - 42, cy - 18},
                {cx + 40, cy - 22}, {cx - 38, cy + 30}, {cx + 36, cy + 28},
                {cx - 15, cy - 28}, {cx + 18, cy - 25}, {cx - 22, cy + 20},
                {cx + 20, cy + 22}
        };
        // Star offsets are relative to the centre (x + 55, y + 90). Any star within 3 pixels of
        // the edge is skipped. With the current card size every listed offset, at most 42 across
        // and 57 down, stays inside.
        for (int[] s : stars) {
            if (s[0] < x + 3 || s[0] > x + CARD_W - 3 || s[1] < y + 3 || s[1] > y + CARD_H - 3) continue;
            // Every star shares one alpha from 0x44 to 0x88 and is drawn as a 3-pixel plus.
            int sp = (int)(0x44 + breathe * 0x44);
            gg.m_280509_(s[0] - 1, s[1],     s[0] + 2, s[1] + 1, (sp << 24) | 0xCCAA33);
            gg.m_280509_(s[0],     s[1] - 1, s[0] + 1, s[1] + 2, (sp << 24) | 0xCCAA33);
        }

        // Center: blinding glyph — double diamond with glow
        int pulseA  = (int)(0x55 + breathe  * 0x55);
        // The outer centre diamond follows breathe2 (0x33 to 0x66) and the inner one follows
        // breathe (0x55 to 0xAA), which gives the two-speed shimmer.
        int pulseA2 = (int)(0x33 + breathe2 * 0x33);
        drawDiamond(gg, cx, cy, 8,  (pulseA2 << 24) | 0xCCAA33);
        drawDiamond(gg, cx, cy, 5,  (pulseA  << 24) | 0xCCAA33);
        gg.m_280509_(cx - 2, cy - 2, cx + 3, cy + 3, 0xDDCAA433);
        gg.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, 0xFFCAA433);

        // Side label (vertical) — small scale
        String sideText = "FIAT LUX";
        // The push here is matched by the pop at 423, so the translate, rotation and 0.6 scale
        // only affect this label.
        gg.m_280168_().m_85836_();
        // Centre the label along the card edge
        gg.m_280168_().m_252880_(x + 6, y + CARD_H / 2f + font.m_92895_(sideText) * 0.6f / 2, 0);
        // The translate at 419 moves the start point down by half the label's scaled width, so
        // after this -90 degree turn the label is centred on y + 90.
        gg.m_280168_().m_252781_(Axis.f_252403_.m_252977_(-90));
        // Scaling comes after translate and rotate, so it shrinks the glyphs around the new origin
        // and leaves the anchor point where it is.
        gg.m_280168_().m_85841_(0.6f, 0.6f, 1.0f);
        gg.m_280056_(font, sideText, 0, 0, 0x44CAA433, false);
        gg.m_280168_().m_85849_();
    }

    // ── Abnormality card back — hellish scribbles + vein network ─────────────

    public static void renderAbnormalityCardBack(GuiGraphics gg, int x, int y, long now) {
        // Near-black red background
        gg.m_280509_(x, y, x + CARD_W, y + CARD_H, 0xFF050000);

        // These waves differ from the other backs (0.0015 and 0.0023), so abnormality backs pulse
        // at their own rates.
        float breathe  = (float)(Math.sin(now * 0.0015) * 0.5 + 0.5);
        float breathe2 = (float)(Math.sin(now * 0.0023) * 0.5 + 0.5);

        int cx = x + CARD_W / 2;
        int cy = y + CARD_H / 2;

        // ── Dense crimson pore noise (base texture) ────────────────────────
        Random rng = new Random(42);
        // The fixed seed makes Random return the same sequence on every call. The 120 specks
        // therefore stay in place from frame to frame instead of flickering.
        for (int i = 0; i < 120; i++) {
            // nextInt(104) gives offsets 0 to 103, so the specks fall between x + 3 and x + 106,
            // inside the 3-pixel margin.
            int dx = x + 3 + rng.nextInt(CARD_W - 6);
            int dy = y + 3 + rng.nextInt(CARD_H - 6);
            // Alpha is 0x0C plus 0 to 0x13, so it ranges from 0x0C to 0x1F.
            int da = 0x0C + rng.nextInt(0x14);
            gg.m_280509_(dx, dy, dx + 1, dy + 1, (da << 24) | 0xAA1111);
        }
        // Subtle larger blobs
        Random rng2 = new Random(137);
        // A second fixed seed gives 40 stable 2 × 2 blobs, placed between x + 5 and x + 104 so
        // they stay clear of the ragged edge.
        for (int i = 0; i < 40; i++) {
            int dx = x + 5 + rng2.nextInt(CARD_W - 10);
            int dy = y + 5 + rng2.nextInt(CARD_H - 10);
            gg.m_280509_(dx, dy, dx + 2, dy + 2, 0x0CAA1111);
        }

        // ── Ragged border — irregular edge ────────────────────────────────
        // Top/bottom ragged edges
        for (int bx = x; bx < x + CARD_W; bx += 3) {
            // jag alternates between 0 and 1 as bx moves in steps of 3, so the edge segments sit
            // on two rows one pixel apart. The parity comes from the absolute bx, so the phase of
            // the pattern moves with the card's x.
            int jag = (bx / 3 % 2 == 0) ? 0 : 1;
            gg.m_280509_(bx, y + jag,                  bx + 2, y + jag + 1,             0x88AA1111);
            gg.m_280509_(bx, y + CARD_H - 1 - jag,     bx + 2, y + CARD_H - jag,        0x88AA1111);
        }
        // Left/right ragged edges
        for (int by = y; by < y + CARD_H; by += 3) {
            // Uses the same alternation as the top and bottom edges, driven by the absolute by,
            // for the left and right columns.
            int jag = (by / 3 % 2 == 0) ? 0 : 1;
            gg.m_280509_(x + jag,         by, x + jag + 1,         by + 2, 0x88AA1111);
            gg.m_280509_(x + CARD_W - 1 - jag, by, x + CARD_W - jag, by + 2, 0x88AA1111);
        }
        // Corner brackets
        gg.m_280509_(x + 2, y + 2,  x + 10, y + 3,  0x77AA1111);
        // Each corner gets an 8-pixel horizontal arm and a 9-pixel vertical arm, 2 pixels in from
        // the edge. The other corners mirror them.
        gg.m_280509_(x + 2, y + 3,  x + 3,  y + 12, 0x77AA1111);
        gg.m_280509_(x + CARD_W - 10, y + 2, x + CARD_W - 2, y + 3,  0x77AA1111);
        gg.m_280509_(x + CARD_W - 3,  y + 3, x + CARD_W - 2, y + 12, 0x77AA1111);
        gg.m_280509_(x + 2, y + CARD_H - 3, x + 10, y + CARD_H - 2, 0x77AA1111);
        gg.m_280509_(x + 2, y + CARD_H - 12, x + 3, y + CARD_H - 3, 0x77AA1111);
        gg.m_280509_(x + CARD_W - 10, y + CARD_H - 3, x + CARD_W - 2, y + CARD_H - 2, 0x77AA1111);
        gg.m_280509_(x + CARD_W - 3,  y + CARD_H - 12, x + CARD_W - 2, y + CARD_H - 3, 0x77AA1111);

        // ── Multiple eyes — branched crimson vein network ─────────────────
        // Vein origins
        int[][] eyes    = { {cx - 6, cy + 10}, {cx + 20, cy - 25}, {cx - 22, cy + 30} };
        // The three arrays line up by index with eyes: eye 0 has 14 veins of base length 32 at
        // alpha 0x33, eye 1 has 8 of 18 at 0x22, and eye 2 has 6 of 14 at 0x1A.
        int[]   eyeLine = { 14, 8, 6 };     // vein count per eye
        int[]   eyeLen  = { 32, 18, 14 };   // base vein length
        int[]   eyeAlpha= { 0x33, 0x22, 0x1A };

        // The vein origins are all inside the card. The origin at cx - 22, cy + 30 is x + 33, y +
        // 120.
        for (int e = 0; e < eyes.length; e++) {
            int ex = eyes[e][0], ey = eyes[e][1];
            for (int i = 0; i < eyeLine[e]; i++) {
                // The e × 0.3 radian turn per eye keeps the three vein fans from lining up.
                double a = 2 * Math.PI * i / eyeLine[e] + e * 0.3;
                // Lengths cycle through base, base + 6 and base + 12. For eye 0 with i = 4, that
                // is 32 + 1 × 6 = 38.
                int len  = eyeLen[e] + (i % 3) * 6;
                // Each endpoint is clamped into a 3-pixel margin, so long veins from off-centre
                // eyes end flat against the border instead of crossing it.
                int tx = Math.max(x + 3, Math.min(x + CARD_W - 3, ex + (int)(Math.cos(a) * len)));
                int ty = Math.max(y + 3, Math.min(y + CARD_H - 3, ey + (int)(Math.sin(a) * len)));
                drawLine(gg, ex, ey, tx, ty, (eyeAlpha[e] << 24) | 0xAA1111);
            }
        }

        // Scribble circle — hellish circular pattern around centre (illusion feel)
        for (int i = 0; i < 20; i++) {
            // 20 single-pixel dots go around the centre, with radii cycling through 18, 22 and 26.
            // Any dot outside the margin is skipped.
            double a = 2 * Math.PI * i / 20.0;
            int r = 18 + (i % 3) * 4;
            int rx = cx + (int)(Math.cos(a) * r);
            int ry = cy + (int)(Math.sin(a) * r);
            if (rx >= x + 3 && rx < x + CARD_W - 3 && ry >= y + 3 && ry < y + CARD_H - 3)
                gg.m_280509_(rx, ry, rx + 1, ry + 1, 0x33AA1111);
        }
        // The outer ring has 24 dots, turned 0.15 radians, at radii 30, 33, 36 and 39.
        for (int i = 0; i < 24; i++) {
            double a = 2 * Math.PI * i / 24.0 + 0.15;
            int r = 30 + (i % 4) * 3;
            int rx = cx + (int)(Math.cos(a) * r);
            int ry = cy + (int)(Math.sin(a) * r);
            if (rx >= x + 3 && rx < x + CARD_W - 3 && ry >= y + 3 && ry < y + CARD_H - 3)
                gg.m_280509_(rx, ry, rx + 1, ry + 1, 0x22AA1111);
        }

        // Pulsing blood wound patches scattered
        int[][] wounds = {
                {cx - 15, cy - 22}, {cx + 18, cy - 8},  {cx - 8, cy + 28},
                {cx + 24, cy + 18}, {cx - 28, cy + 5},  {cx + 10, cy - 35}
        };
        // Each wound is a 3-pixel plus. Its alpha follows breathe2 from 0x22 to 0x44 and is
        // skipped within 4 pixels of the edge.
        for (int[] w : wounds) {
            if (w[0] < x + 4 || w[0] > x + CARD_W - 4 || w[1] < y + 4 || w[1] > y + CARD_H - 4) continue;
            int wa = (int)(0x22 + breathe2 * 0x22);
            gg.m_280509_(w[0] - 1, w[1],     w[0] + 2, w[1] + 1, (wa << 24) | 0xAA1111);
            gg.m_280509_(w[0],     w[1] - 1, w[0] + 1, w[1] + 2, (wa << 24) | 0xAA1111);
        }

        // Pulsing glyph at the main vein origin
        int ox = eyes[0][0], oy = eyes[0][1];
        // The glyph sits on eye 0's origin. Its outer cross follows breathe2 and its brighter
        // 5-pixel core follows breathe, from 0x55 to 0xBB.
        int pA  = (int)(0x55 + breathe  * 0x66);
        int pA2 = (int)(0x33 + breathe2 * 0x33);
        // Two crossing rectangles (9 × 5 and 5 × 9) form a rounded blotch, and the two smaller
        // ones drawn next layer a brighter core on top.
        gg.m_280509_(ox - 4, oy - 2, ox + 5, oy + 3, (pA2 << 24) | 0xAA1111);
        gg.m_280509_(ox - 2, oy - 4, ox + 3, oy + 5, (pA2 << 24) | 0xAA1111);
        gg.m_280509_(ox - 2, oy - 1, ox + 3, oy + 2, (pA  << 24) | 0xAA1111);
        gg.m_280509_(ox - 1, oy - 2, ox + 2, oy + 3, (pA  << 24) | 0xAA1111);

        // Stain blooms
        int[][] stains = {
                {x + 12, y + 18, 5, 2}, {x + CARD_W - 18, y + 12, 3, 4},
                {x + 8,  y + CARD_H - 22, 6, 2}, {x + CARD_W - 14, y + CARD_H - 28, 2, 5},
                {cx + 14, cy - 28, 4, 2}, {cx - 20, cy + 12, 3, 3},
                {x + 20,  cy - 10, 2, 4}, {x + CARD_W - 22, cy + 8, 4, 2}
        };
        // Each stain row holds x, y, width and height. A stain is skipped if any part of that
        // rectangle would pass the card edge.
        for (int[] s : stains) {
            if (s[0] < x || s[0] + s[2] > x + CARD_W || s[1] < y || s[1] + s[3] > y + CARD_H) continue;
            // The stain alpha runs from 0x18 to 0x30 with breathe, in phase with the eye's inner
            // core.
            int sa = (int)(0x18 + breathe * 0x18);
            gg.m_280509_(s[0], s[1], s[0] + s[2], s[1] + s[3], (sa << 24) | 0xAA1111);
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  HELPERS
    // ═════════════════════════════════════════════════════════════════════════

    public static int getBorderColor(CardTier tier, boolean selected) {
        // The alpha is fixed by selected and OR-ed above the tier's colour. An unselected RARE
        // gives 0x55CC2200.
        int a = selected ? 0xFF : 0x55;
        // Any tier without its own case, such as COMMON or GRANTED, falls to default and gets
        // white.
        return switch (tier) {
            case RARE        -> (a << 24) | 0xCC2200;
            case ADVANCED    -> (a << 24) | 0xCCBB88;  // advanced = cream/soft gold
            case KEYSTONE    -> (a << 24) | 0x333333;
            case EGO         -> (a << 24) | 0xCCAA33;
            case ABNORMALITY -> (a << 24) | 0xAA1111;
            default          -> (a << 24) | 0xFFFFFF;
        };
    }

    public static int getAccentColor(CardTier tier, boolean selected) {
        // Uses the same scheme as getBorderColor with a stronger unselected alpha (0x88). KEYSTONE
        // gets a darker colour here than its border.
        int a = selected ? 0xFF : 0x88;
        return switch (tier) {
            case RARE        -> (a << 24) | 0xCC2200;
            case ADVANCED    -> (a << 24) | 0xCCBB88;
            case KEYSTONE    -> (a << 24) | 0x111111;
            case EGO         -> (a << 24) | 0xCCAA33;
            case ABNORMALITY -> (a << 24) | 0xAA1111;
            default          -> (a << 24) | 0xFFFFFF;
        };
    }

    public static String getNodeTag(CardDefinition card) {
        // NODE cards show their own node name in upper case. TREE_UNIVERSAL cards show LIFE for
        // the LIFE tree and DEATH for any other tree. Every other layer shows UNIVERSAL.
        if (card.getLayer() == CardLayer.NODE)
            return card.getNode().toUpperCase();
        if (card.getLayer() == CardLayer.TREE_UNIVERSAL)
            return card.getTree() == CardTree.LIFE ? "LIFE" : "DEATH";
        return "UNIVERSAL";
    }

    public static void drawCircleOutline(GuiGraphics gg, int cx, int cy, int r, int color) {
        // Plots 120 single pixels, one every 3 degrees. The int casts truncate toward zero, so
        // points on large circles can leave gaps or bunch up.
        for (int angle = 0; angle < 360; angle += 3) { // step 3
            double rad = Math.toRadians(angle);
            gg.m_280509_(cx + (int)(Math.cos(rad) * r), cy + (int)(Math.sin(rad) * r),
                    cx + (int)(Math.cos(rad) * r) + 1, cy + (int)(Math.sin(rad) * r) + 1, color);
        }
    }

    public static void drawCircleFilled(GuiGraphics gg, int cx, int cy, int r, int color) {
        for (int dy = -r; dy <= r; dy++) {
            // Each row's half-width is sqrt(r² - dy²), truncated. For r = 3 the rows are 1, 5, 5,
            // 7, 5, 5 and 1 pixels wide, since the span is 2 × hw + 1.
            int hw = (int) Math.sqrt(Math.max(0, r * r - dy * dy));
            gg.m_280509_(cx - hw, cy + dy, cx + hw + 1, cy + dy + 1, color);
        }
    }

    /**
     * Draws only the outline of a diamond of rows from cy - radius to cy + radius. Radius 2 gives
     * half-widths 0, 1, 2, 1 and 0, so 8 pixels in all.
     */
    public static void drawDiamond(GuiGraphics gg, int cx, int cy, int radius, int color) {
        for (int i = -radius; i <= radius; i++) {
            // Single pixels go at the top and bottom tips. Every other row gets a left pixel and a
            // right pixel hw away from the centre.
            int hw = radius - Math.abs(i);
            if (hw == 0) gg.m_280509_(cx, cy + i, cx + 1, cy + i + 1, color);
            else {
                gg.m_280509_(cx - hw, cy + i, cx - hw + 1, cy + i + 1, color);
                gg.m_280509_(cx + hw, cy + i, cx + hw + 1, cy + i + 1, color);
            }
        }
    }

    /**
     * Three overlapping rectangles (5 wide, a 3 × 3 middle and 5 tall) make a solid 5-pixel
     * diamond centred on cx, cy.
     */
    public static void drawSmallDiamond(GuiGraphics gg, int cx, int cy, int color) {
        gg.m_280509_(cx - 2, cy,     cx + 3, cy + 1, color);
        gg.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, color);
        gg.m_280509_(cx,     cy - 2, cx + 1, cy + 3, color);
    }

    /**
     * A 7 × 7 plus. Both arms run from 3 before the centre to 3 after it.
     */
    public static void drawSmallCross(GuiGraphics gg, int cx, int cy, int color) {
        gg.m_280509_(cx - 3, cy,     cx + 4, cy + 1, color);
        gg.m_280509_(cx,     cy - 3, cx + 1, cy + 4, color);
    }

    /**
     * Draws a 1-pixel frame that covers exactly w by h, with its right and bottom lines at x + w -
     * 1 and y + h - 1. The corner pixels are painted twice, which deepens translucent colours
     * there.
     */
    public static void drawBorder(GuiGraphics gg, int x, int y, int w, int h, int color) {
        gg.m_280509_(x,         y,         x + w,     y + 1,     color);
        gg.m_280509_(x,         y + h - 1, x + w,     y + h,     color);
        gg.m_280509_(x,         y,         x + 1,     y + h,     color);
        gg.m_280509_(x + w - 1, y,         x + w,     y + h,     color);
    }

    /**
     * Draws 6-pixel L-shaped marks that lie on the border lines at all four corners. On
     * translucent colours they overdraw and strengthen the frame there.
     */
    public static void drawCornerAccents(GuiGraphics gg, int x, int y, int w, int h, int color) {
        int len = 6;
        gg.m_280509_(x,         y,         x + len,   y + 1,     color);
        gg.m_280509_(x,         y,         x + 1,     y + len,   color);
        gg.m_280509_(x + w - len, y,       x + w,     y + 1,     color);
        gg.m_280509_(x + w - 1,   y,       x + w,     y + len,   color);
        gg.m_280509_(x,         y + h - 1, x + len,   y + h,     color);
        gg.m_280509_(x,         y + h - len, x + 1,   y + h,     color);
        gg.m_280509_(x + w - len, y + h - 1, x + w,   y + h,     color);
        gg.m_280509_(x + w - 1,   y + h - len, x + w, y + h,     color);
    }

    /**
     * Integer line drawing in the style of Bresenham, with both endpoints included. From 0,0 to
     * 3,1 it plots 0,0, then 1,0, then 2,1, then 3,1.
     */
    public static void drawLine(GuiGraphics gg, int x0, int y0, int x1, int y1, int color) {
        int dx = Math.abs(x1 - x0), dy = Math.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1,  sy = y0 < y1 ? 1 : -1;
        // err follows the signed gap between the ideal line and the current pixel. Testing 2 × err
        // against -dy and dx decides whether x, y or both step, so diagonals advance both in one
        // iteration.
        int err = dx - dy;
        while (true) {
            gg.m_280509_(x0, y0, x0 + 1, y0 + 1, color);
            // The endpoint check comes after plotting, so the final pixel is drawn. A zero-length
            // line draws one pixel.
            if (x0 == x1 && y0 == y1) break;
            int e2 = 2 * err;
            if (e2 > -dy) { err -= dy; x0 += sx; }
            if (e2 < dx)  { err += dx; y0 += sy; }
        }
    }

    // ── Card art (falls back to the placeholder) ──────────────────────────────

    public static void renderCardArt(GuiGraphics gg, CardDefinition card, int x, int y) {
        // The texture stays the placeholder unless the card's path resolves to an existing
        // resource.
        ResourceLocation texture = PLACEHOLDER_ART;
        if (card.getTexture() != null && !card.getTexture().isEmpty()) {
            try {
                // The card's texture string is parsed as a resource id with .png appended. An id
                // with characters the constructor rejects throws, and the catch below handles
                // that.
                ResourceLocation specific = new ResourceLocation(card.getTexture() + ".png");
                // m_213713_ returns an Optional. orElseThrow turns a missing resource into an
                // exception, so the next line only runs when the lookup found something.
                Minecraft.m_91087_().m_91098_().m_213713_(specific).orElseThrow();
                texture = specific;
            } catch (Exception ignored) {}
        }
        // Draws at ART_W × ART_H from the top-left of a texture that is also declared as ART_W ×
        // ART_H, so the whole image is fitted into the 48 × 32 box.
        gg.m_280411_(texture, x, y, ART_W, ART_H, 0.0f, 0.0f, ART_W, ART_H, ART_W, ART_H);
    }

    // ── Text wrapping ──────────────────────────────────────────────────────────

    public static List<String> wrapText(Font font, String text, int maxWidth) {
        // Always returns a list the caller can iterate. Null or empty text gives no lines, so
        // callers simply draw nothing.
        List<String> lines = new ArrayList<>();
        if (text == null || text.isEmpty()) return lines;
        // The text is split on single spaces only. A double space produces an empty word, which
        // adds an extra space to the joined line.
        for (String word : text.split(" ")) {
            // The first word always starts a line, even if it is wider than maxWidth. Words are
            // never broken, so one long word can overflow the box.
            if (lines.isEmpty()) { lines.add(word); continue; }
            String last = lines.get(lines.size() - 1);
            String test = last + " " + word;
            // Greedy wrapping: a word joins the current line if the joined string fits. With
            // maxWidth 30 and words each 12 wide and a space of 4, "AA BB" measures 28 and fits,
            // while "AA BB CC" measures 44 and sends CC to a new line.
            if (font.m_92895_(test) <= maxWidth) lines.set(lines.size() - 1, test);
            else lines.add(word);
        }
        return lines;
    }
}
