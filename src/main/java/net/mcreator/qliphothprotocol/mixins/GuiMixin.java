/*
 * Hooks Gui so that, while SanityHudManager.currentSanityState is above zero, each heart is drawn
 * shifted and tinted according to its index, and so that overlay messages tagged [FIRE], [WATER]
 * or [CORROSION] are routed to EgoTextEngine instead of being shown normally. The two heart hooks
 * bracket renderHeart: the HEAD hook calls m_85836_, translates and sets the color, and the RETURN
 * hook makes the matching m_85849_ call under the same sanity check.
 */
package net.mcreator.qliphothprotocol.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.qliphothprotocol.EgoTextEngine;
import net.mcreator.qliphothprotocol.SanityHudManager;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {

    @Inject(method = {"renderHeart", "m_280206_"}, at = @At("HEAD"))
    private void applySanityHeartEffects(GuiGraphics guiGraphics, @Coerce Object heartType, int x, int y, int yOffset, boolean blinking, boolean halfHeart, CallbackInfo ci) {
        if (SanityHudManager.currentSanityState > 0) {
            // Counts 8-pixel steps from half of m_280182_() minus 91; e.g. with m_280182_() at 400
            // the origin is 109, so x = 125 gives (125 - 109) / 8 = 2, and an index of 13 wraps to
            // 3 below.
            int heartIndex = Math.abs((x - (guiGraphics.m_280182_() / 2 - 91)) / 8);
            if (heartIndex > 9) heartIndex %= 10;

            float offsetX = SanityHudManager.getHeartOffsetX(heartIndex);
            float offsetY = SanityHudManager.getHeartOffsetY(heartIndex);
            float[] colors = SanityHudManager.getHeartColor(heartIndex);

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(offsetX, offsetY, 0.0F);

            // Unlocking lets this setShaderColor call past RenderSystemColorMixin; relocking then
            // cancels later setShaderColor calls while isColorLocked stays true.
            SanityHudManager.isColorLocked = false;
            RenderSystem.setShaderColor(colors[0], colors[1], colors[2], 1.0F);
            guiGraphics.m_280246_(colors[0], colors[1], colors[2], 1.0F);
            SanityHudManager.isColorLocked = true;
        }
    }

    @Inject(method = {"renderHeart", "m_280206_"}, at = @At("RETURN"))
    private void cleanupSanityHeartEffects(GuiGraphics guiGraphics, @Coerce Object heartType, int x, int y, int yOffset, boolean blinking, boolean halfHeart, CallbackInfo ci) {
        if (SanityHudManager.currentSanityState > 0) {
            guiGraphics.m_280168_().m_85849_();
        }
    }

    @Inject(method = "setOverlayMessage", at = @At("HEAD"), cancellable = true)
    private void interceptEgoText(Component text, boolean animateColor, CallbackInfo ci) {
        // Any overlay text containing one of the three tags is handed over whole and the vanilla
        // call is cancelled; all other text passes through untouched.
        String rawString = text.getString();
        if (rawString.contains("[FIRE]") || rawString.contains("[WATER]") || rawString.contains("[CORROSION]")) {
            EgoTextEngine.setEgoMessage(rawString);
            ci.cancel();
        }
    }
}
