/*
 * Each client tick start, checks the local player's equipped Curios slots for a
 * JudgementBlindfoldItem and switches a post-processing shader on or off to match.
 * isWearingBlindfold scans the slots, and onClientTick compares its answer with the effectActive
 * flag so the shader calls run only when the state changes, not on every tick.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.item.JudgementBlindfoldItem;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class JudgementBlindFoldRenderer {
    private static final ResourceLocation SHADER_LOCATION = new ResourceLocation("qliphoth_protocol", "shaders/post/judgement_blindfold.json");
    /**
     * Edge-detection flag: set right after the shader is applied and cleared right after it is
     * removed, so each of the two calls happens once per transition.
     */
    private static boolean effectActive = false;

    private static boolean isWearingBlindfold() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return false;

        // A one-element array lets the lambda write the result, because captured locals must be
        // effectively final; it stays false when the player has no Curios handler.
        final boolean[] found = {false};
        CuriosApi.getCuriosHelper().getCuriosHandler(mc.f_91074_).ifPresent(handlerObj -> {
            ICuriosItemHandler handler = (ICuriosItemHandler) handlerObj;
            IItemHandlerModifiable equipped = handler.getEquippedCurios();
            for (int i = 0; i < equipped.getSlots(); i++) {
                if (equipped.getStackInSlot(i).m_41720_() instanceof JudgementBlindfoldItem) {
                    found[0] = true;
                    break;
                }
            }
        });

        return found[0];
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the START phase is handled, so the check runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.START) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        boolean shouldBeActive = isWearingBlindfold();

        if (shouldBeActive && !effectActive) {
            mc.f_91063_.m_109128_(SHADER_LOCATION);
            effectActive = true;
        } else if (!shouldBeActive && effectActive) {
            mc.f_91063_.m_109086_();
            effectActive = false;
        }
    }
}
