/*
 * Draws comms transmissions on the HUD after the hotbar overlay and drives their typewriter
 * animation. Each frame it turns elapsed wall-clock time into ticks at 20 per second, moves any
 * new q_comms_packet string from the capability into CommsManager.PENDING_QUEUE, then lets
 * manageQueueState advance the slot-2 message and rotate ACTIVE_SLOTS through shiftQueueUp.
 * Per-slot positions and alphas ease toward fixed targets and travel with their transmission when
 * slots shift, so boxes slide instead of jumping. Slots 2 and 3 get a full box with avatar, header
 * and styled text; the other slots get only a small bar.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT)
public class CommsOverlay {

    /**
     * Time of the previous frame; the delta from it drives both the easing and the tick
     * accumulator.
     */
    private static long lastFrameTime = System.currentTimeMillis();
    /**
     * Fractional ticks built up at 20 per second; each frame uses at most one, so the typewriter
     * never steps more than once per frame.
     */
    private static float tickAccumulator = 0f;
    /**
     * Last packet string accepted; a capability value equal to it is ignored, so each distinct
     * string is queued at most once.
     */
    private static String lastCommsPacket = "";

    /**
     * Maps a sanitised avatar name to whether its texture resource was found, so each name's
     * resource lookup happens only once.
     */
    private static final Map<String, Boolean> AVATAR_CACHE = new HashMap<>();

    /**
     * Resting vertical offset of each slot from anchorY: slots 0 and 1 sit lowest and higher
     * indices rise up the screen.
     */
    private static final float[] SLOT_TARGET_Y = { 72.0f, 64.0f, 0.0f, -62.0f, -124.0f };
    /**
     * Animated values eased toward SLOT_TARGET_Y and the per-slot target alpha each frame;
     * shiftQueueUp copies them along with their transmission.
     */
    private static final float[] currentSlotY = { 72.0f, 64.0f, 0.0f, -62.0f, -124.0f };
    private static final float[] currentSlotAlpha = { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };

    @SubscribeEvent
    public static void onRenderHUD(RenderGuiOverlayEvent.Post event) {
        // Returns unless the overlay id's m_135815_() is "hotbar", so the work below runs after
        // that one overlay rather than after every overlay.
        if (!event.getOverlay().id().m_135815_().equals("hotbar")) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        long currentTime = System.currentTimeMillis();
        float deltaTime = (currentTime - lastFrameTime) / 1000f;
        lastFrameTime = currentTime;

        // Example: at 60 fps the delta is about 0.0167 s, adding about 0.33 per frame, so doTick
        // turns true on roughly every third frame, giving 20 ticks per second.
        tickAccumulator += deltaTime * 20f;
        boolean doTick = false;
        if (tickAccumulator >= 1.0f) {
            tickAccumulator -= 1.0f;
            doTick = true;
        }

        // --- PULL INCOMING DATA ---
        mc.f_91074_.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            // Skips null, empty and already-seen strings.
            if (cap.q_comms_packet != null && !cap.q_comms_packet.isEmpty() && !cap.q_comms_packet.equals(lastCommsPacket)) {
                lastCommsPacket = cap.q_comms_packet;
                // The split must match the '|||' separator written by sendTransmission; the parts
                // are name, title, faction, text, time and the random suffix.
                String[] parts = lastCommsPacket.split("\\|\\|\\|");
                if (parts.length >= 5) {
                    try {
                        long timestamp = Long.parseLong(parts[4]);
                        // Packets older than 5000 ms are dropped so a stale value still held in
                        // the capability is not replayed; a malformed time makes parseLong throw
                        // and the empty catch skips the packet.
                        if (System.currentTimeMillis() - timestamp < 5000) {
                            CommsManager.PENDING_QUEUE.add(new CommsManager.Transmission(parts[0], parts[1], parts[2], parts[3]));
                        }
                    } catch (Exception ignored) {}
                }
            }
        });

        // Called every frame; the typewriter and the slot-2 timer move only when doTick is true,
        // but queue shifting is checked on every call.
        manageQueueState(doTick);

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = event.getWindow().m_85445_();
        float uiScale = 0.6f;
        int boxW = 280;
        // Boxes are drawn at 0.6 scale, so a 280-wide box spans 168 pixels and anchorX = width -
        // 168 puts its right edge at the right edge of width.
        float anchorX = width - (boxW * uiScale);
        int anchorY = 80;

        // Iterates from slot 4 down to slot 0, so lower slots are drawn last and land on top.
        for (int i = 4; i >= 0; i--) {
            CommsManager.Transmission t = CommsManager.ACTIVE_SLOTS[i];

            // An empty slot's alpha is reset so the next entry placed there fades in from zero.
            if (t == null) {
                currentSlotAlpha[i] = 0f;
                continue;
            }

            // Slot 4 fades out to 0, slots 0 and 1 settle at half opacity, and slots 2 and 3 at
            // full opacity.
            float targetAlpha = (i == 4) ? 0.0f : ((i == 0 || i == 1) ? 0.5f : 1.0f);
            // Exponential easing: each frame closes 10×delta of the remaining gap (8×delta for
            // position), capped at the whole gap; at 60 fps alpha covers about 17% of the gap per
            // frame.
            currentSlotAlpha[i] += (targetAlpha - currentSlotAlpha[i]) * Math.min(1.0f, 10.0f * deltaTime);
            currentSlotY[i] += (SLOT_TARGET_Y[i] - currentSlotY[i]) * Math.min(1.0f, 8.0f * deltaTime);

            // Nearly invisible slots are not drawn; a slot-4 entry fades below this and stops
            // drawing but stays in the array until the next shift overwrites it.
            if (currentSlotAlpha[i] < 0.05f) continue;

            // Turns the 0–1 alpha into the top byte of an ARGB colour, e.g. 0.5 gives 127 << 24.
            int alphaHex = ((int)(currentSlotAlpha[i] * 255) << 24);
            int factionColor = t.faction.contains("L-Corp") ? 0xFFFF0000 : 0xFF00FFFF;

            // Pushes a pose, moves it to the slot's eased position and scales it by uiScale; the
            // pop at the end of the loop balances this push.
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(anchorX, anchorY + currentSlotY[i], 0);
            guiGraphics.m_280168_().m_85841_(uiScale, uiScale, 1.0f);

            if (i == 2 || i == 3) {
                int boxH = 60;
                // The background alpha is 120/255 of the slot alpha, so the box stays translucent
                // even at full opacity.
                guiGraphics.m_280509_(0, 0, boxW, boxH, 0x000000 | ((int)(currentSlotAlpha[i] * 120) << 24));
                guiGraphics.m_280509_(0, 0, 2, boxH, 0x000000 | alphaHex);
                guiGraphics.m_280056_(mc.f_91062_, "[" + t.faction + "]", boxW - mc.f_91062_.m_92895_("[" + t.faction + "]") - 5, 6, 0xFFAAAAAA, true);

                guiGraphics.m_280509_(8, 14, 40, 46, 0xFF333333);
                guiGraphics.m_280509_(9, 15, 39, 45, 0xFF000000);

                // --- AVATAR RENDERER (texture existence is cached, falls back to the initial) ---
                String avatarName = t.speakerName.toLowerCase().replaceAll("[^a-z0-9/._-]", "_");
                // Characters other than a-z, 0-9, '/', '.', '_' and '-' become '_', e.g. "Head
                // Officer" becomes "head_officer", which keeps the texture path acceptable to
                // ResourceLocation.
                ResourceLocation loc = new ResourceLocation("qliphoth_protocol", "textures/screens/" + avatarName + "_avatar.png");

                if (!AVATAR_CACHE.containsKey(avatarName)) {
                    boolean exists = mc.m_91098_().m_213713_(loc).isPresent();
                    AVATAR_CACHE.put(avatarName, exists);
                }

                if (AVATAR_CACHE.get(avatarName)) {
                    guiGraphics.m_280163_(loc, 8, 14, 0.0f, 0.0f, 32, 32, 32, 32);
                } else {
                    // Without a texture, the speaker name's first character is drawn in the
                    // faction colour; an empty speaker name throws here.
                    guiGraphics.m_280056_(mc.f_91062_, String.valueOf(t.speakerName.charAt(0)), 21, 26, factionColor, true);
                }

                renderTextString(guiGraphics, mc, t.parsedHeader, t.parsedHeader.size(), 45, 6, boxW, currentTime);
                guiGraphics.m_280509_(45, 18, boxW - 5, 19, 0x33FFFFFF);
                // The body shows only the first typewriterIndex characters, which manageQueueState
                // advances, so the text fills in over time; it wraps at boxW - 50 = 230.
                renderTextString(guiGraphics, mc, t.parsedText, t.typewriterIndex, 45, 24, boxW - 50, currentTime);

            } else {
                guiGraphics.m_280509_(boxW - 40, 10, boxW, 12, 0x000000 | alphaHex);
                // The second fill draws over the first in the faction colour with its alpha byte
                // forced to 0x77.
                guiGraphics.m_280509_(boxW - 40, 10, boxW, 12, factionColor & 0x77FFFFFF);

            }

            guiGraphics.m_280168_().m_85849_();
        }
    }

    /**
     * Advances only slot 2. On each tick it either counts down a pause, reveals characters, or,
     * once the text is complete, counts stateTime. It then decides on a shift: with no primary,
     * waiting items shift in straight away, or else slot 3 and then slot 4 linger for 80 calls of
     * this method (frames, not ticks) before shifting out. A finished primary stays more than 60
     * ticks, then moves on at once if anything is waiting, or after 160 ticks if not.
     */
    private static void manageQueueState(boolean doTick) {
        CommsManager.Transmission primary = CommsManager.ACTIVE_SLOTS[2];

        if (primary != null && doTick) {
            // HANDLE MACRO PAUSE
            if (primary.pauseTicksRemaining > 0) {
                primary.pauseTicksRemaining--;
            }
            // TYPEWRITER LOGIC
            else if (primary.typewriterIndex < primary.parsedText.size()) {
                CommsManager.RenderChar currentChar = primary.parsedText.get(primary.typewriterIndex);

                int advance = 1;
                // Fast characters reveal 3 per tick; slow ones reveal nothing on ticks where the
                // clock's milliseconds modulo 100 exceed 50, which roughly halves their rate.
                if (currentChar.speed == 0) advance = 3;
                if (currentChar.speed == 3 && (System.currentTimeMillis() % 100 > 50)) advance = 0;

                // Capped at the text length, e.g. index 9 of 10 with an advance of 3 gives 10.
                primary.typewriterIndex = Math.min(primary.typewriterIndex + advance, primary.parsedText.size());

                // GRAB PAUSE FROM LAST REVEALED CHARACTER
                if (primary.typewriterIndex > 0 && primary.typewriterIndex <= primary.parsedText.size()) {
                    // Loads the pause of the character just before the new index, e.g. moving from
                    // 5 to 8 loads parsedText[7].pause.
                    primary.pauseTicksRemaining = primary.parsedText.get(primary.typewriterIndex - 1).pause;
                }

                // Clicks once for each step that revealed something, judged by the step's first
                // character: spaces and corrupt characters stay silent.
                if (advance > 0 && currentChar.letter != ' ' && !currentChar.corrupt) {
                    Minecraft.m_91087_().m_91106_().m_120367_(
                            SimpleSoundInstance.m_119755_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.button.click")), 1.5f, 0.2f));
                }
            } else {
                // Counts ticks since the text finished; this drives the 60- and 160-tick
                // thresholds below.
                primary.stateTime++;
            }
        }

        // QUEUE SHIFTER
        boolean hasWaitingItems = (CommsManager.ACTIVE_SLOTS[0] != null) || (CommsManager.ACTIVE_SLOTS[1] != null) || !CommsManager.PENDING_QUEUE.isEmpty();

        if (primary == null) {
            if (hasWaitingItems) {
                shiftQueueUp();
            } else if (CommsManager.ACTIVE_SLOTS[3] != null) {
                CommsManager.ACTIVE_SLOTS[3].stateTime++;
                if (CommsManager.ACTIVE_SLOTS[3].stateTime > 80) shiftQueueUp();
            } else if (CommsManager.ACTIVE_SLOTS[4] != null) {
                CommsManager.ACTIVE_SLOTS[4].stateTime++;
                if (CommsManager.ACTIVE_SLOTS[4].stateTime > 80) shiftQueueUp();
            }
        } else {
            // Example: with nothing waiting, a finished message shifts into slot 3 after 161
            // ticks, about 8 seconds at 20 ticks per second.
            if (primary.typewriterIndex >= primary.parsedText.size() && primary.stateTime > 60) {
                if (hasWaitingItems) shiftQueueUp();
                else if (primary.stateTime > 160) shiftQueueUp();
            }
        }

        // At most one pending transmission enters slot 0 per call.
        if (CommsManager.ACTIVE_SLOTS[0] == null && !CommsManager.PENDING_QUEUE.isEmpty()) {
            CommsManager.ACTIVE_SLOTS[0] = CommsManager.PENDING_QUEUE.remove(0);
        }
    }

    /**
     * Moves each slot's transmission up one index (0 to 1 through 3 to 4), dropping whatever was
     * in slot 4, and carries the animated Y and alpha along so each box eases from where it was
     * toward its new target. stateTime restarts for entries landing in slots 2 to 4. Slot 0 is
     * cleared and reset to 20 units below its target and fully transparent, so its next entry
     * slides in.
     */
    private static void shiftQueueUp() {
        CommsManager.ACTIVE_SLOTS[4] = CommsManager.ACTIVE_SLOTS[3]; currentSlotY[4] = currentSlotY[3]; currentSlotAlpha[4] = currentSlotAlpha[3]; if(CommsManager.ACTIVE_SLOTS[4]!=null) CommsManager.ACTIVE_SLOTS[4].stateTime=0;
        CommsManager.ACTIVE_SLOTS[3] = CommsManager.ACTIVE_SLOTS[2]; currentSlotY[3] = currentSlotY[2]; currentSlotAlpha[3] = currentSlotAlpha[2]; if(CommsManager.ACTIVE_SLOTS[3]!=null) CommsManager.ACTIVE_SLOTS[3].stateTime=0;
        CommsManager.ACTIVE_SLOTS[2] = CommsManager.ACTIVE_SLOTS[1]; currentSlotY[2] = currentSlotY[1]; currentSlotAlpha[2] = currentSlotAlpha[1]; if(CommsManager.ACTIVE_SLOTS[2]!=null) CommsManager.ACTIVE_SLOTS[2].stateTime=0;
        CommsManager.ACTIVE_SLOTS[1] = CommsManager.ACTIVE_SLOTS[0]; currentSlotY[1] = currentSlotY[0]; currentSlotAlpha[1] = currentSlotAlpha[0];
        CommsManager.ACTIVE_SLOTS[0] = null; currentSlotY[0] = SLOT_TARGET_Y[0] + 20f; currentSlotAlpha[0] = 0.0f;
    }

    /**
     * Draws the first limit characters one at a time, wrapping words at maxWidth and applying each
     * character's effects. Seeding Random with time / 50 keeps the shake, corruption and flicker
     * choices fixed for 50 ms at a time, so the glitches change about 20 times a second instead of
     * every frame.
     */
    private static void renderTextString(GuiGraphics gui, Minecraft mc, List<CommsManager.RenderChar> text, int limit, int startX, int startY, int maxWidth, long time) {
        int currentX = 0;
        int currentY = 0;
        Random glitchRand = new Random(time / 50);

        for (int i = 0; i < limit; i++) {
            CommsManager.RenderChar rc = text.get(i);

            // At the start of each word, measures the whole word, including characters not yet
            // revealed, so a word that will not fit starts on the next line instead of jumping
            // there partway through typing.
            if (i == 0 || text.get(i - 1).letter == ' ') {
                int upcomingWordWidth = 0;
                for (int j = i; j < text.size(); j++) {
                    CommsManager.RenderChar checkChar = text.get(j);
                    if (checkChar.letter == ' ') break;
                    upcomingWordWidth += (int)(mc.f_91062_.m_92895_(String.valueOf(checkChar.letter)) * checkChar.scale);
                }
                // The currentX > 0 check keeps a word wider than maxWidth from wrapping on an
                // empty line; such a word is broken per character below.
                if (currentX + upcomingWordWidth > maxWidth && currentX > 0) {
                    currentX = 0;
                    currentY += (int)(12 * rc.scale);
                }
            }

            gui.m_280168_().m_85836_();

            float xOffset = 0; float yOffset = 0;
            if (rc.shake) { xOffset = glitchRand.nextInt(3) - 1; yOffset = glitchRand.nextInt(3) - 1; }
            if (rc.wave) { yOffset += (float) Math.sin((time + (i * 50)) / 150.0) * 2.0f; }

            String charStr = String.valueOf(rc.letter);
            // A corrupt character is replaced by a random printable ASCII character from '!' (33)
            // to '~' (126), chosen anew for each 50 ms seed.
            if (rc.corrupt && rc.letter != ' ') charStr = String.valueOf((char)(33 + glitchRand.nextInt(94)));

            int charWidth = (int)(mc.f_91062_.m_92895_(charStr) * rc.scale);

            if (currentX + charWidth > maxWidth && currentX > 0) {
                currentX = 0;
                currentY += (int)(12 * rc.scale);
            }

            gui.m_280168_().m_252880_(startX + currentX + xOffset, startY + currentY + yOffset, 0);
            gui.m_280168_().m_85841_(rc.scale, rc.scale, 1.0f);

            int drawColor = rc.color;
            // A flickering character has a 15% chance per seed window of its alpha byte being set
            // to 0x26.
            if (rc.flicker && glitchRand.nextFloat() > 0.85f) drawColor = (drawColor & 0x00FFFFFF) | 0x26000000;

            if (rc.gradient) {
                int a = (drawColor >> 24) & 0xFF; int r = (drawColor >> 16) & 0xFF; int g = (drawColor >> 8) & 0xFF; int b = drawColor & 0xFF;
                // Brightness swings between 0.6× and 1.4× over time, each character 0.4 radians
                // behind the one before; each channel is clamped to 0–255.
                float wave = (float) Math.sin((time / 200.0) - (i * 0.4)); float mult = 1.0f + (wave * 0.4f);
                int nr = Math.min(255, Math.max(0, (int)(r * mult))); int ng = Math.min(255, Math.max(0, (int)(g * mult))); int nb = Math.min(255, Math.max(0, (int)(b * mult)));
                drawColor = (a << 24) | (nr << 16) | (ng << 8) | nb;
            }

            gui.m_280056_(mc.f_91062_, charStr, 0, 0, drawColor, true);
            gui.m_280168_().m_85849_();
            // Advances by the scaled width of the character actually drawn, which for a corrupt
            // character is the substitute's width.
            currentX += charWidth;
        }
    }
}
