/*
 * Runs a client-side card draw screen that deals a row of offered cards, lets the player flip,
 * select and confirm one, retain or excise a card, or request a redraw. Mouse clicks turn into
 * packets (unlock, retain, excise, reroll) and into timestamps in per-card arrays indexed in step
 * with offeredCards. The render method first advances time-driven state (flipbook frame, finished
 * flips, a finished excise removal) and then draws everything from those timestamps. After a
 * confirm, the render method plays a roughly two-second exit animation and then closes the screen
 * itself, because the overridden close hook does nothing.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardTier;
import net.mcreator.qliphothprotocol.network.CardExcisePacket;
import net.mcreator.qliphothprotocol.network.CardRerollPacket;
import net.mcreator.qliphothprotocol.network.CardRetainPacket;
import net.mcreator.qliphothprotocol.network.CardUnlockPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class CardSelectionScreen extends Screen {

    /**
     * Sprite sheet of 8 by 8 cells of 512 pixels, of which the first 63 cells are played in a loop
     * and shown at 40 pixels.
     */
    private static final ResourceLocation PHI_FLIPBOOK = new ResourceLocation(
            "qliphoth_protocol", "textures/screens/phi_flipbook.png");
    private static final int SHEET_COLS = 8, SHEET_ROWS = 8, TOTAL_FRAMES = 63;
    private static final int FRAME_SIZE = 512, DISPLAY_SIZE = 40;
    /**
     * Flipbook cell index in 0..62 and the wall-clock time it was last advanced; updateFlipbook
     * owns both.
     */
    private int currentFrame = 0;
    private long lastFrameMs = 0;
    private static final long MS_PER_FRAME = 45;

    // ── Excise burn effect ────────────────────────────────────────────
    // When the player excises a card we store which index burned and when,
    // then remove it from offeredCards after the animation completes.
    private int excisedIndex = -1;
    /**
     * Wall-clock start of the burn, read against EXCISE_DURATION by both the overlay and
     * updateFlipStates.
     */
    private long exciseStartMs = 0;
    private static final long EXCISE_DURATION = 250; // ms

    private static final int CARD_W = 110;
    private static final int CARD_H = 180;
    private static final int CARD_GAP = 18;
    private static final int HOVER_LIFT = 3;
    /**
     * Card i starts dealing at openTime + i * 140 ms and lands 480 ms later, so with three cards
     * the last lands 760 ms after opening.
     */
    private static final long DEAL_STAGGER_MS = 140;
    private static final long DEAL_DURATION_MS = 480;
    private static final long FLIP_DURATION = 280;
    private static final long BLOOM_DRAW_MS = 1800;
    private static final long BLOOM_FLIP_MS = 700;

    private static final long CONFIRM_DURATION = 1600; // ms for the confirm animation
    private static final long CONFIRM_HOLD_MS = 500;

    /**
     * Centres the card row vertically on f_96544_ and pushes it 25 pixels down; with f_96544_ =
     * 240 the top edge is (240 - 180) / 2 + 25 = 55.
     */
    private int getCardBaseY() {
        return (this.f_96544_ - CARD_H) / 2 + 25;
    }

    /**
     * Looks the sound up in the registry by id in the mod's namespace and quietly does nothing if
     * it is not registered.
     */
    private void playSound(String name, float volume) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS
                .getValue(new ResourceLocation("qliphoth_protocol", name));
        if (sound != null) {
            Minecraft.m_91087_().m_91106_()
                    .m_120367_(SimpleSoundInstance
                            .m_119755_(sound, 1.0f, volume));
        }
    }

    private void playSound(String name) { playSound(name, 1.0f); }
    private boolean bgmPlayed = false;

    /**
     * Once confirming is true, clicks are ignored and the render method drives the exit animation
     * from confirmTime.
     */
    private boolean confirming = false;
    private long confirmTime = 0;
    private int confirmedIndex = -1;
    private boolean closingDone = false;

    private boolean retainMode = false;
    private boolean exciseMode = false;
    /**
     * Index of the card currently marked as retained, or -1; it has to be shifted when a card to
     * its left is excised.
     */
    private int frozenIndex = -1;

    /**
     * Per-card animation state, sized to the initial card count; after an excise, offeredCards
     * shrinks but these arrays keep their length, so loops are bounded by offeredCards.size().
     */
    private final long[] flipStartMs;
    private final long[] dealArrivalMs;
    private final boolean[] flipped;
    private final long[] flipBloomMs;
    private final boolean[] dealSoundPlayed;

    private final List<CardDefinition> offeredCards;
    private int selectedIndex = -1;
    private final int drawNumber;
    private long openTime;

    /**
     * Copies the offered list so excising can remove entries without touching the caller's list.
     */
    public CardSelectionScreen(List<CardDefinition> offeredCards, int drawNumber) {
        super(Component.m_237113_("Cognitive Threshold"));
        this.offeredCards = new ArrayList<>(offeredCards);
        this.drawNumber = drawNumber;
        this.flipStartMs = new long[offeredCards.size()];
        this.flipped = new boolean[offeredCards.size()];
        this.dealArrivalMs = new long[offeredCards.size()];
        this.flipBloomMs = new long[offeredCards.size()];
        this.dealSoundPlayed = new boolean[offeredCards.size()];
        // Restore frozen card index from the client cache
        String frozenId = CardClientCache.getFrozenCard();
        // Matches by card id so a retained card from the cache is marked again; if the cache holds
        // no matching id, frozenIndex stays -1.
        for (int i = 0; i < this.offeredCards.size(); i++) {
            if (this.offeredCards.get(i).getId().equals(frozenId)) {
                this.frozenIndex = i;
                break;
            }
        }
    }

    private int[] getRetainBtnBounds() {
        // Same row layout as the cards: three cards give 3 * 110 + 2 * 18 = 366 pixels, and on a
        // 480-pixel screen the row starts at x = 57, so Retain sits under the left edge of the
        // row.
        int totalW = offeredCards.size() * CARD_W + (offeredCards.size() - 1) * CARD_GAP;
        int startX = (this.f_96543_ - totalW) / 2;
        return new int[]{ startX, this.f_96544_ - 30, 44, 18 };
    }

    private int[] getExciseBtnBounds() {
        int totalW = offeredCards.size() * CARD_W + (offeredCards.size() - 1) * CARD_GAP;
        int startX = (this.f_96543_ - totalW) / 2;
        // Excise is right-aligned to the row, ending where the last card ends.
        return new int[]{ startX + totalW - 44, this.f_96544_ - 30, 44, 18 };
    }

    private int[] getRedrawBtnBounds() {
        int btnW = 70;
        // Centred 70-pixel strip 22 pixels above the bottom, below the confirm button's strip at
        // 40 pixels up.
        return new int[]{ (this.f_96543_ - btnW) / 2, this.f_96544_ - 22, btnW, 12 };
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The guard lets the body run only on the first call, so later calls do not reset openTime
        // and restart the deal animation or the music.
        if (bgmPlayed) return;
        bgmPlayed = true;
        this.openTime = System.currentTimeMillis();
        // Deal arrival times are fixed here once; renderBlooms uses them to start each card's
        // arrival glow.
        for (int i = 0; i < offeredCards.size(); i++)
            dealArrivalMs[i] = openTime + (long) i * DEAL_STAGGER_MS + DEAL_DURATION_MS;
        SoundEvent bgm = ForgeRegistries.SOUND_EVENTS
                .getValue(new ResourceLocation("qliphoth_protocol", "card_bgm"));
        if (bgm != null) {
            // Stops any sound currently playing under the music's location before starting it
            // again, so only one copy of it plays.
            Minecraft.m_91087_().m_91106_()
                    .m_120386_(bgm.m_11660_(), null);
            playSound("card_bgm");
        }
    }
    @Override public boolean m_7043_() { return false; }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape closes the screen only once no cards remain
        if (keyCode == 256 && offeredCards.isEmpty()) {
            DrawSequenceManager.onScreenClosed();
            // Calls the base close directly because this class's own close override is empty.
            super.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    // Block the default close; the screen closes itself after a choice is confirmed
    @Override
    public void m_7379_() {
        // Intentionally empty — closing goes through super.m_7379_()
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the primary button is handled, and nothing is handled while the exit animation
        // runs.
        if (confirming || button != 0) return false;
        long now = System.currentTimeMillis();

        // Buttons are tested before the cards, so a click inside a button's bounds never reaches a
        // card underneath it.
        int[] retainBtn = getRetainBtnBounds();
        if (mouseX >= retainBtn[0] && mouseX <= retainBtn[0]+retainBtn[2]
                && mouseY >= retainBtn[1] && mouseY <= retainBtn[1]+retainBtn[3]) {
            // The two modes exclude each other: turning one on always clears the other.
            retainMode = !retainMode; exciseMode = false;
            playSound("click", 0.1f); return true;
        }

        int[] exciseBtn = getExciseBtnBounds();
        if (mouseX >= exciseBtn[0] && mouseX <= exciseBtn[0]+exciseBtn[2]
                && mouseY >= exciseBtn[1] && mouseY <= exciseBtn[1]+exciseBtn[3]) {
            exciseMode = !exciseMode; retainMode = false;
            playSound("click", 0.1f); return true;
        }

        // Redraw is only clickable while the cached reroll count is positive, matching the dimmed
        // drawing in renderRedrawButton.
        if (CardClientCache.getRerolls() > 0) {
            int[] redrawBtn = getRedrawBtnBounds();
            if (mouseX >= redrawBtn[0] && mouseX <= redrawBtn[0]+redrawBtn[2]
                    && mouseY >= redrawBtn[1] && mouseY <= redrawBtn[1]+redrawBtn[3]) {
                playSound("click", 0.1f);
                CardRerollPacket.send(drawNumber);
                return true;
            }
        }

        int totalW = offeredCards.size() * CARD_W + (offeredCards.size() - 1) * CARD_GAP;
        int startX = (this.f_96543_ - totalW) / 2;
        int cardY = getCardBaseY();
        for (int i = 0; i < offeredCards.size(); i++) {
            int cx = startX + i * (CARD_W + CARD_GAP);
            // The hit area reaches HOVER_LIFT pixels above the card so a lifted card still catches
            // clicks at its raised top edge.
            if (mouseX >= cx && mouseX <= cx + CARD_W && mouseY >= cardY - HOVER_LIFT && mouseY <= cardY + CARD_H) {
                if (retainMode) {
                    String id = offeredCards.get(i).getId();
                    // Clicking the card that is already retained sends "none" to clear the retain;
                    // any other card becomes the retained one.
                    if (id.equals(CardClientCache.getFrozenCard())) {
                        CardRetainPacket.send("none"); frozenIndex = -1;
                    } else { CardRetainPacket.send(id); frozenIndex = i; }
                    retainMode = false; playSound("click", 0.1f); return true;
                }
                if (exciseMode) {
                    // The retained card cannot be excised; the click is consumed and excise mode
                    // stays on.
                    if (i == frozenIndex) return true;
                    // Only the start time is recorded here; the card is removed later by
                    // updateFlipStates once the 250 ms burn is over.
                    excisedIndex = i; exciseStartMs = now; exciseMode = false;
                    playSound("click", 0.1f);
                    CardExcisePacket.send(offeredCards.get(i).getId());
                    return true;
                }
                // A zero start time means the flip has not begun; a click during a flip matches
                // neither branch and falls through to the confirm button check.
                if (!flipped[i] && flipStartMs[i] == 0) {
                    flipStartMs[i] = now;
                    playSound("card_flip");
                    return true;
                }
                if (flipped[i]) {
                    // Clicking the selected card again deselects it; the select sound plays only
                    // on selecting.
                    selectedIndex = (selectedIndex == i) ? -1 : i;
                    if (selectedIndex == i) playSound("card_select", 0.6f);
                    return true;
                }
            }
        }
        // Confirm button
        if (selectedIndex >= 0) {
            // Same geometry as the confirm button drawn in the render method: 70 by 14 pixels,
            // centred, 40 pixels above the bottom.
            int btnW = 70, btnH = 14, btnX = (this.f_96543_ - btnW) / 2, btnY = this.f_96544_ - 40;
            if (mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH) {
                confirmSelection();
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private void confirmSelection() {
        // Guards against a second confirm, since packets must be sent only once.
        if (selectedIndex < 0 || confirming) return;
        confirming = true;
        confirmTime = System.currentTimeMillis();
        confirmedIndex = selectedIndex;
        playSound("card_confirm");
        // A retained card that is being unlocked has its retain cleared first, so it is not both
        // retained and taken.
        if (selectedIndex == frozenIndex) CardRetainPacket.send("none");
        CardUnlockPacket.send(offeredCards.get(confirmedIndex).getId());
        // The draw manager is told now, although the screen stays open until the exit animation
        // finishes.
        DrawSequenceManager.onScreenClosed();
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        if (f_96541_ == null) return;
        long now = System.currentTimeMillis();
        // State is advanced before layout so a card whose burn just ended is already gone from
        // offeredCards when positions are computed.
        updateFlipbook(now); updateFlipStates(now);
        updateDealSounds(now);

        int W = this.f_96543_, H = this.f_96544_;
        float confirmProg = 0f, screenFadeAlpha = 1f;

        if (confirming) {
            // Progress runs 0 to 1 over 1600 ms; at 1400 ms it is 0.875, giving a fade factor of
            // 0.5 and a black overlay alpha of about 127.
            confirmProg = Math.min(1f, (float)(now - confirmTime) / CONFIRM_DURATION);
            // Screen fades to black in the last quarter
            if (confirmProg > 0.75f) {
                float f = (confirmProg - 0.75f) / 0.25f;
                screenFadeAlpha = 1f - f;
            }
            // Close once the animation and a short hold have passed
            if (confirmProg >= 1f && (now - confirmTime) >= CONFIRM_DURATION + CONFIRM_HOLD_MS) {
                closingDone = true;
                super.m_7379_();
                return;
            }
        }

        float confirmEase = easeInQuad(confirmProg);
        // The header and flipbook slide up off screen by H + 80 pixels with ease-in, so they
        // accelerate away.
        float uiOffsetY   = confirming ? -confirmEase * (H + 80) : 0f;

        gg.m_280509_(0, 0, W, H, 0xFF000000);
        // Faint 1-pixel grid lines every 40 pixels over the black backdrop.
        for (int x = 0; x < W; x += 40) gg.m_280509_(x, 0, x + 1, H, 0x05FFFFFF);
        for (int y = 0; y < H; y += 40) gg.m_280509_(0, y, W, y + 1, 0x05FFFFFF);
        // A 3-pixel scan band that moves down one pixel every 18 ms and wraps at H.
        int scanY = (int)((now / 18) % H);
        gg.m_280509_(0, scanY, W, scanY + 3, 0x07FFFFFF);

        String header = "COGNITIVE THRESHOLD REACHED";
        String drawLabel = "DRAW " + drawNumber + "  \u00b7  POOL";
        int phiY = 28;
        renderPhi(gg, (W - DISPLAY_SIZE) / 2, (int)(phiY + uiOffsetY), now);
        gg.m_280056_(f_96547_, header, (W - f_96547_.m_92895_(header)) / 2, (int)(phiY + DISPLAY_SIZE + 8 + uiOffsetY), 0x66FFFFFF, false);
        gg.m_280056_(f_96547_, drawLabel, (W - f_96547_.m_92895_(drawLabel)) / 2, (int)(phiY + DISPLAY_SIZE + 20 + uiOffsetY), 0x33FFFFFF, false);

        int totalW = offeredCards.size() * CARD_W + (offeredCards.size() - 1) * CARD_GAP;
        int startX = (W - totalW) / 2;
        final int cy = getCardBaseY();

        // All glows are drawn in a first pass so that every card, drawn in the second pass, sits
        // on top of its neighbours' glows.
        for (int i = 0; i < offeredCards.size(); i++) renderBlooms(gg, i, startX + i * (CARD_W + CARD_GAP), cy, now);
        for (int i = 0; i < offeredCards.size(); i++) renderCardWithAnimation(gg, i, startX + i * (CARD_W + CARD_GAP), cy, mouseX, mouseY, now, confirmProg, uiOffsetY);

        if (selectedIndex >= 0 && !confirming) {
            // Only drawn while not confirming, so uiOffsetY is zero here and the drawn position
            // matches the click test in the mouse handler.
            int btnW = 70, btnH = 14, btnX = (W - btnW) / 2, btnY = (int)(H - 40 + uiOffsetY);
            boolean hov = mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH;
            gg.m_280509_(btnX, btnY, btnX + btnW, btnY + btnH, hov ? 0xFFFFFFFF : 0x00000000);
            CompendiumCardRenderer.drawBorder(gg, btnX, btnY, btnW, btnH, hov ? 0xFFFFFFFF : 0xAAFFFFFF);
            CompendiumCardRenderer.drawCornerAccents(gg, btnX, btnY, btnW, btnH, hov ? 0xFFFFFFFF : 0xAAFFFFFF);
            String label = "CONFIRM";
            gg.m_280056_(f_96547_, label, btnX + (btnW - f_96547_.m_92895_(label)) / 2, btnY + 3, hov ? 0xFF000000 : 0xFFFFFFFF, false);
        }

        // Buttons are drawn after the cards so they stay on top
        renderRetainButton(gg, mouseX, mouseY, 1.0f);
        renderExciseButton(gg, mouseX, mouseY, 1.0f);
        renderRedrawButton(gg, mouseX, mouseY, 1.0f);

        // Fade overlay: the alpha goes from 0 at three quarters of the animation to 255 at the
        // end.
        if (confirming && screenFadeAlpha < 1f) gg.m_280509_(0, 0, W, H, (int)((1f - screenFadeAlpha) * 255) << 24);
        // Vignette of 24 one-pixel bands on each edge, alpha 200 * t squared: 200 at the very
        // edge, 50 at band 12, near zero at band 23.
        for (int i = 0; i < 24; i++) {
            float t = 1f - i / 24f; int a = (int)(200 * t * t);
            gg.m_280509_(0, i, W, i + 1, a << 24); gg.m_280509_(0, H - i - 1, W, H - i, a << 24);
            gg.m_280509_(i, 0, i + 1, H, a << 24); gg.m_280509_(W - i - 1, 0, W - i, H, a << 24);
        }
    }

    /**
     * Each card's deal sound fires once, when its staggered deal starts rather than when it lands;
     * the flag array stops it repeating on later frames.
     */
    private void updateDealSounds(long now) {
        for (int i = 0; i < offeredCards.size(); i++) {
            if (!dealSoundPlayed[i]) {
                long dealStart = openTime + (long) i * DEAL_STAGGER_MS;
                if (now >= dealStart) {
                    CardTier tier = offeredCards.get(i).getTier();
                    // Every tier other than COMMON and GRANTED counts as special and gets the
                    // special sound.
                    boolean special = tier != CardTier.COMMON
                            && tier != CardTier.GRANTED;
                    playSound(special ? "card_special" : "card_draw");
                    dealSoundPlayed[i] = true;
                }
            }
        }
    }

    /**
     * COMMON and GRANTED cards get no glow; other tiers get a tier colour, with a fallback colour
     * for tiers not listed.
     */
    private void renderBlooms(GuiGraphics gg, int i, int cx, int cy, long now) {
        CardDefinition card = offeredCards.get(i);
        CardTier tier = card.getTier();
        if (tier == CardTier.COMMON || tier == CardTier.GRANTED) return;
        int accentColor = tier == CardTier.KEYSTONE ? 0xEEEEEE : tier == CardTier.EGO ? 0xCCAA33 : tier == CardTier.ABNORMALITY ? 0xAA1111 : tier == CardTier.RARE ? 0xCC2200 : 0xCCBB88;
        int r = (accentColor >> 16) & 0xFF, g = (accentColor >> 8) & 0xFF, b = accentColor & 0xFF;
        if (now >= dealArrivalMs[i]) {
            float p = Math.min(1f, (float)(now - dealArrivalMs[i]) / BLOOM_DRAW_MS);
            // Arrival glow: alpha rises linearly to full over the first 15 percent (270 ms of
            // 1800) and then falls back to zero by the end.
            float a = (p < 0.15f) ? p / 0.15f : 1f - (p - 0.15f) / 0.85f;
            renderBloom(gg, cx, cy, Math.max(0f, a), r, g, b, 60, true);
        }
        // flipBloomMs is stamped when a flip completes, so this shorter 700 ms glow follows each
        // reveal.
        if (flipBloomMs[i] > 0) {
            float p = Math.min(1f, (float)(now - flipBloomMs[i]) / BLOOM_FLIP_MS);
            float a = (p < 0.2f) ? p / 0.2f : 1f - (p - 0.2f) / 0.8f;
            renderBloom(gg, cx, cy, Math.max(0f, a), r, g, b, 35, false);
        }
    }

    /**
     * Draws a hollow glow as four edge strips per layer, each layer wider and fainter than the one
     * before.
     */
    private void renderBloom(GuiGraphics gg, int cx, int cy, float alpha, int r, int g, int b, int radius, boolean intense) {
        int layers = intense ? 12 : 7;
        for (int layer = 0; layer < layers; layer++) {
            float t = 1f - (float)layer / layers;
            // Layer alpha falls with t squared, so for an intense glow at full alpha layer 0 is at
            // 0.35 and layer 6 is at about 0.09.
            float la = alpha * t * t * (intense ? 0.35f : 0.20f);
            int a = (int)(la * 255);
            if (a <= 0) continue;
            int color = (a << 24) | (r << 16) | (g << 8) | b;
            // Integer division gives a 5-pixel step both for radius 60 with 12 layers and for
            // radius 35 with 7 layers.
            int expand = layer * (radius / layers);
            gg.m_280509_(cx - expand, cy - expand, cx + CARD_W + expand, cy + 1, color);
            gg.m_280509_(cx - expand, cy + CARD_H - 1, cx + CARD_W + expand, cy + CARD_H + expand, color);
            gg.m_280509_(cx - expand, cy, cx + 1, cy + CARD_H, color);
            gg.m_280509_(cx + CARD_W - 1, cy, cx + CARD_W + expand, cy + CARD_H, color);
        }
    }

    /**
     * Unified card renderer that handles:
     *  - Staggered deal entrance (slide-up + fade)
     *  - Hover lift
     *  - Confirm exit (chosen card drops away / others lift off)
     *  - Excise cross-out and fade to black
     *  - Horizontal scale flip
     */
    private void renderCardWithAnimation(GuiGraphics gg, int i, int cx, int cy,
                                         int mouseX, int mouseY, long now,
                                         float confirmProg, float uiOffsetY) {
        boolean isConfirmed = confirming && i == confirmedIndex;

        // ── 1. Deal entrance ─────────────────────────────────────────
        long staggerStart = openTime + (long) i * DEAL_STAGGER_MS;
        float dealProg = Math.min(1f, Math.max(0f, (float)(now - staggerStart) / DEAL_DURATION_MS));
        // Ease-out cubic: halfway through the deal the ease is 0.875, so the card is 7.5 pixels
        // below its slot out of a 60-pixel start.
        float dealEase = 1f - (float)Math.pow(1f - dealProg, 3);
        float dealOffsetY = (1f - dealEase) * 60f;
        float dealAlpha = dealEase;

        // ── 2. Hover lift ────────────────────────────────────────────
        boolean hovered = !confirming && mouseX >= cx && mouseX <= cx + CARD_W
                && mouseY >= cy - HOVER_LIFT && mouseY <= cy + CARD_H;
        // No lift while a card is still dealing, so the entrance motion is not disturbed by the
        // cursor.
        float hoverOffsetY = hovered && dealProg >= 1f ? -HOVER_LIFT : 0f;

        // ── 3. Confirm exit ──────────────────────────────────────────
        float confirmOffsetY = 0f;
        float confirmAlpha   = 1f;

        if (confirming) {
            float ease = easeInQuad(confirmProg);
            if (isConfirmed) {
                // The chosen card drops far enough to clear the bottom of the screen and fades
                // only after 60 percent of the animation.
                confirmOffsetY = ease * (this.f_96544_ - cy + CARD_H + 40);
                confirmAlpha   = 1f - Math.max(0f, (confirmProg - 0.6f) / 0.4f);
            } else {
                // The other cards move faster: their rise completes at about 77 percent of
                // progress, and their alpha reaches zero at about 56 percent.
                float fe = easeInQuad(Math.min(1f, confirmProg * 1.3f));
                confirmOffsetY = -fe * (cy + CARD_H + 40);
                confirmAlpha   = 1f - Math.min(1f, confirmProg * 1.8f);
            }
        }

        float totalOffsetY = dealOffsetY + hoverOffsetY + confirmOffsetY;
        float alpha = Math.max(0f, Math.min(1f, dealAlpha * confirmAlpha));

        // ── 4. Flip state ────────────────────────────────────────────
        float flipProg = flipStartMs[i] > 0 ? Math.min(1f, (float)(now - flipStartMs[i]) / FLIP_DURATION) : 0f;
        float scaleX;
        boolean showFront;

        // The flip squeezes the back down to zero width and then widens the front: at 0.25
        // progress the back is half width, and at 0.75 the front is half width.
        if (flipped[i]) {
            scaleX = 1f; showFront = true;
        } else if (flipProg < 0.5f) {
            scaleX = 1f - flipProg * 2f; showFront = false;
        } else {
            scaleX = (flipProg - 0.5f) * 2f; showFront = true;
        }

        // ── 5. Render ────────────────────────────────────────────────
        int drawY = (int)(cy + totalOffsetY);
        gg.m_280168_().m_85836_();
        // Translate, scale, translate back: the horizontal squeeze happens around the card's
        // centre rather than its left edge.
        gg.m_280168_().m_252880_(cx + CARD_W / 2f, drawY + CARD_H / 2f, 0);
        // Scale is clamped above zero because at exactly half progress the computed width is 0.
        gg.m_280168_().m_85841_(Math.max(0.001f, scaleX), 1f, 1f);
        gg.m_280168_().m_252880_(-(cx + CARD_W / 2f), -(drawY + CARD_H / 2f), 0);
        // The colour alpha makes the deal and exit fades apply to whatever the card renderer
        // draws, and it is reset to opaque afterwards.
        gg.m_280246_(1f, 1f, 1f, alpha);

        if (!showFront && !flipped[i]) {
            CompendiumCardRenderer.renderCardBack(gg, f_96547_, offeredCards.get(i).getTier(), cx, drawY, now);
        } else {
            // The selection tint goes under the card front and the inset border on top of it.
            if (i == selectedIndex && !confirming) gg.m_280509_(cx, drawY, cx + CARD_W, drawY + CARD_H, 0x1AFFFFFF);
            CompendiumCardRenderer.renderCardFront(gg, f_96547_, offeredCards.get(i), cx, drawY);
            if (i == selectedIndex && !confirming) CompendiumCardRenderer.drawBorder(gg, cx + 3, drawY + 3, CARD_W - 6, CARD_H - 6, 0x33FFFFFF);
        }
        gg.m_280246_(1f, 1f, 1f, 1f);
        gg.m_280168_().m_85849_();

        // ── 6. Excise burn overlay ───────────────────────────────────
        if (i == excisedIndex) {
            // Drawn after the pose pop, so the cross is not squeezed by the flip; both diagonals
            // grow with ease-out.
            float prog = Math.min(1f, (float)(now - exciseStartMs) / EXCISE_DURATION);
            float ease = 1f - (float)Math.pow(1f - prog, 2);
            CompendiumCardRenderer.drawLine(gg, cx, drawY, (int)(cx + CARD_W * ease), (int)(drawY + CARD_H * ease), 0xFFFFFFFF);
            CompendiumCardRenderer.drawLine(gg, cx + CARD_W, drawY, (int)(cx + CARD_W - CARD_W * ease), (int)(drawY + CARD_H * ease), 0xFFFFFFFF);
            // In the second half of the 250 ms burn a black layer darkens to alpha 200.
            if (prog > 0.5f) {
                float da = (prog - 0.5f) / 0.5f;
                gg.m_280509_(cx, drawY, cx + CARD_W, drawY + CARD_H, (int)(da * 200f) << 24 | 0x000000);
            }
        }
    }

    private void updateFlipStates(long now) {
        // Advance excise animation — remove card from list once burn completes
        if (excisedIndex >= 0) {
            float prog = Math.min(1f, (float)(now - exciseStartMs) / EXCISE_DURATION);
            if (prog >= 1f) {
                // The size check keeps a stale index from removing the wrong card or throwing.
                if (excisedIndex < offeredCards.size()) {
                    offeredCards.remove(excisedIndex);
                    // Shift per-card animation state so it stays aligned with offeredCards
                    int tail = offeredCards.size() - excisedIndex;
                    System.arraycopy(flipStartMs, excisedIndex + 1, flipStartMs, excisedIndex, tail);
                    System.arraycopy(flipped, excisedIndex + 1, flipped, excisedIndex, tail);
                    System.arraycopy(dealArrivalMs, excisedIndex + 1, dealArrivalMs, excisedIndex, tail);
                    System.arraycopy(flipBloomMs, excisedIndex + 1, flipBloomMs, excisedIndex, tail);
                    System.arraycopy(dealSoundPlayed, excisedIndex + 1, dealSoundPlayed, excisedIndex, tail);
                    // Fix up index tracking
                    if (selectedIndex == excisedIndex) selectedIndex = -1;
                    else if (selectedIndex > excisedIndex) selectedIndex--;
                    if (frozenIndex > excisedIndex) frozenIndex--;
                }
                excisedIndex = -1;
            }
        }
        // Mark cards as flipped once their flip animation completes
        for (int i = 0; i < offeredCards.size(); i++) {
            // Completion stamps the flip glow start, and later clicks then treat the card as
            // selectable.
            if (flipStartMs[i] > 0 && !flipped[i] && (now - flipStartMs[i]) >= FLIP_DURATION) { flipped[i] = true; flipBloomMs[i] = now; }
        }
    }

    private void renderRetainButton(GuiGraphics gg, int mouseX, int mouseY, float globalAlpha) {
        int[] b = getRetainBtnBounds();
        boolean hov = mouseX >= b[0] && mouseX <= b[0]+b[2] && mouseY >= b[1] && mouseY <= b[1]+b[3];
        // Mode state drives the look: fill alpha 0x22 while active, 0x0F on hover, and none
        // otherwise.
        gg.m_280509_(b[0], b[1], b[0]+b[2], b[1]+b[3], (int)(globalAlpha * (retainMode ? 0x22 : hov ? 0x0F : 0x00)) << 24 | 0xFFFFFF);
        CompendiumCardRenderer.drawBorder(gg, b[0], b[1], b[2], b[3], (int)(globalAlpha * (retainMode ? 0xCC : hov ? 0x88 : 0x44)) << 24 | 0xFFFFFF);
        int cx = b[0] + b[2]/2, cy = b[1] + b[3]/2;
        int sa = (int)(globalAlpha * (retainMode ? 0xFF : hov ? 0xCC : 0x77));
        CompendiumCardRenderer.drawDiamond(gg, cx, cy, 5, sa << 24 | 0xFFFFFF);
        gg.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, sa << 24 | 0xFFFFFF);
        String label = "RETAIN";
        gg.m_280056_(f_96547_, label, b[0] + (b[2] - f_96547_.m_92895_(label)) / 2, b[1] + b[3] + 3, (int)(globalAlpha * (retainMode ? 0xCC : 0x44)) << 24 | 0xFFFFFF, false);
        // Shows a small diamond above the retained card's slot, 10 pixels over the card's top
        // edge.
        if (frozenIndex >= 0) {
            int totalW = offeredCards.size() * CARD_W + (offeredCards.size() - 1) * CARD_GAP;
            int startX = (this.f_96543_ - totalW) / 2;
            CompendiumCardRenderer.drawDiamond(gg, startX + frozenIndex * (CARD_W + CARD_GAP) + CARD_W / 2, getCardBaseY() - 10, 3, (int)(globalAlpha * 0x88) << 24 | 0xFFFFFF);
        }
    }

    private void renderExciseButton(GuiGraphics gg, int mouseX, int mouseY, float globalAlpha) {
        int[] b = getExciseBtnBounds();
        boolean hov = mouseX >= b[0] && mouseX <= b[0]+b[2] && mouseY >= b[1] && mouseY <= b[1]+b[3];
        gg.m_280509_(b[0], b[1], b[0]+b[2], b[1]+b[3], (int)(globalAlpha * (exciseMode ? 0x22 : hov ? 0x0F : 0x00)) << 24 | 0xFFFFFF);
        CompendiumCardRenderer.drawBorder(gg, b[0], b[1], b[2], b[3], (int)(globalAlpha * (exciseMode ? 0xCC : hov ? 0x88 : 0x44)) << 24 | 0xFFFFFF);
        int cx = b[0] + b[2]/2, cy = b[1] + b[3]/2;
        int sa = (int)(globalAlpha * (exciseMode ? 0xFF : hov ? 0xCC : 0x77));
        // Draws the X icon as two 9-pixel diagonals, one pixel square per step.
        for (int i = -4; i <= 4; i++) {
            gg.m_280509_(cx + i, cy + i, cx + i + 1, cy + i + 1, sa << 24 | 0xFFFFFF);
            gg.m_280509_(cx + i, cy - i, cx + i + 1, cy - i + 1, sa << 24 | 0xFFFFFF);
        }
        String label = "EXCISE";
        gg.m_280056_(f_96547_, label, b[0] + (b[2] - f_96547_.m_92895_(label)) / 2, b[1] + b[3] + 3, (int)(globalAlpha * (exciseMode ? 0xCC : 0x44)) << 24 | 0xFFFFFF, false);
    }

    private void renderRedrawButton(GuiGraphics gg, int mouseX, int mouseY, float globalAlpha) {
        int rerolls = CardClientCache.getRerolls();
        int[] b = getRedrawBtnBounds();
        // With no rerolls left the button shows no hover and everything is drawn at a quarter of
        // its alpha.
        boolean hov = rerolls > 0 && mouseX >= b[0] && mouseX <= b[0]+b[2] && mouseY >= b[1] && mouseY <= b[1]+b[3];
        float ea = rerolls > 0 ? globalAlpha : globalAlpha * 0.25f;
        gg.m_280509_(b[0], b[1], b[0]+b[2], b[1]+b[3], (int)(ea * (hov ? 0x18 : 0x00)) << 24 | 0xFFFFFF);
        CompendiumCardRenderer.drawBorder(gg, b[0], b[1], b[2], b[3], (int)(ea * (hov ? 0x88 : 0x33)) << 24 | 0xFFFFFF);
        String label = "REDRAW (" + rerolls + ")";
        // The label is centred vertically in the 12-pixel box, starting at (12 - 8) / 2 = 2 pixels
        // down.
        gg.m_280056_(f_96547_, label, b[0] + (b[2] - f_96547_.m_92895_(label)) / 2, b[1] + (b[3] - 8) / 2, (int)(ea * (hov ? 0xCC : 0x55)) << 24 | 0xFFFFFF, false);
    }

    private void renderPhi(GuiGraphics gg, int x, int y, long gt) {
        int col = currentFrame % SHEET_COLS, row = currentFrame / SHEET_COLS;
        // The flipbook scales by plus or minus 3 percent on a sine with a period of about 2.1
        // seconds.
        float breathe = (float) Math.sin(gt * 0.003) * 0.03f;
        // Scale pivot at the centre of the 40-pixel display box.
        float cx = x + 20, cy = y + 20;
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(cx, cy, 0);
        gg.m_280168_().m_85841_(1.0f + breathe, 1.0f + breathe, 1);
        gg.m_280168_().m_252880_(-cx, -cy, 0);
        gg.m_280246_(0.9f, 0.95f, 1.0f, 0.85f);
        // Samples one 512-pixel cell from the 4096-pixel sheet and draws it at 40 pixels; cell 62
        // is column 6, row 7.
        gg.m_280411_(PHI_FLIPBOOK, x, y, DISPLAY_SIZE, DISPLAY_SIZE, col * FRAME_SIZE, row * FRAME_SIZE, FRAME_SIZE, FRAME_SIZE, FRAME_SIZE * SHEET_COLS, FRAME_SIZE * SHEET_ROWS);
        gg.m_280168_().m_85849_();
        gg.m_280246_(1f, 1f, 1f, 1f);
    }

    private void updateFlipbook(long gt) {
        // Steps at most one frame per call, so one 63-frame loop takes at least 63 * 45 = 2835 ms
        // and lasts longer when frames are drawn less often than every 45 ms.
        if (gt - lastFrameMs >= MS_PER_FRAME) { currentFrame = (currentFrame + 1) % TOTAL_FRAMES; lastFrameMs = gt; }
    }

    /**
     * Quadratic ease-in used for the exit motion: slow start, fast finish.
     */
    private float easeInQuad(float x)  { return x * x; }
}
