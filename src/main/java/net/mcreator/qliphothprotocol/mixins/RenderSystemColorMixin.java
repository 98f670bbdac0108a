/*
 * Cancels every RenderSystem.setShaderColor call at its start while SanityHudManager.isColorLocked
 * is true, so a color set just before locking, as GuiMixin does for hearts, stays in effect; remap
 * = false makes Mixin use the target names as written.
 */
package net.mcreator.qliphothprotocol.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.qliphothprotocol.SanityHudManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = RenderSystem.class, remap = false)
public abstract class RenderSystemColorMixin {

    @Inject(method = "setShaderColor", at = @At("HEAD"), cancellable = true)
    private static void lockSanityColor(float r, float g, float b, float a, CallbackInfo ci) {
        if (SanityHudManager.isColorLocked) {
            ci.cancel();
        }
    }
}
