/*
 * Rewrites the texture argument of RenderSystem.setShaderTexture(int, ResourceLocation) before the
 * method body runs, substituting the mod's ego_icons screen texture while
 * SanityHudManager.useEgoTexture is set.
 */
package net.mcreator.qliphothprotocol.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.qliphothprotocol.SanityHudManager;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = RenderSystem.class, remap = false)
public abstract class RenderSystemTextureMixin {

    @ModifyVariable(method = "setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V",
            at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private static ResourceLocation swapGuiTexture(ResourceLocation texture) {
        // Only the path from m_135815_() is compared, so that path in any namespace is swapped;
        // null and all other textures pass through.
        if (SanityHudManager.useEgoTexture && texture != null && texture.m_135815_().equals("textures/gui/icons.png")) {
            return new ResourceLocation("qliphoth_protocol", "textures/screens/ego_icons.png");
        }
        return texture;
    }
}
