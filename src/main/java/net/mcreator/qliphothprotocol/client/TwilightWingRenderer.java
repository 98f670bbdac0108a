/*
 * Loads a post-processing shader while the local player has a ThroughtheDarkTwilightItem in any
 * equipped Curios slot, and drops it once the item is gone. At the start of each client tick,
 * onClientTick asks isWearingWing and compares the answer with the static effectActive flag, so
 * the shader changes only when that state flips. Right after loading, bindEyeTextures reads the
 * chain's passes by reflection and attaches three eye textures to each pass as named samplers.
 */
package net.mcreator.qliphothprotocol.client;

import java.lang.reflect.Field;
import java.util.List;

import net.mcreator.qliphothprotocol.item.ThroughtheDarkTwilightItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class TwilightWingRenderer {

    private static final ResourceLocation SHADER_LOCATION = new ResourceLocation("qliphoth_protocol", "shaders/post/twilight_wing.json");
    /**
     * Last state applied by onClientTick; it turns the per-tick check into on/off transitions
     * instead of reloading the shader every tick.
     */
    private static boolean effectActive = false;

    private static boolean isWearingWing() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return false;
        // One-element array because the lambda below cannot assign a local; it stays false when
        // there is no Curios handler or no slot matches.
        boolean[] found = {false};
        CuriosApi.getCuriosHelper().getCuriosHandler(mc.f_91074_).ifPresent(handler -> {
            IItemHandlerModifiable equipped = ((ICuriosItemHandler) handler).getEquippedCurios();
            for (int i = 0; i < equipped.getSlots(); i++) {
                if (equipped.getStackInSlot(i).m_41720_() instanceof ThroughtheDarkTwilightItem) {
                    found[0] = true;
                    break;
                }
            }
        });
        return found[0];
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the START phase, so the check runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.START) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        boolean shouldBeActive = isWearingWing();

        if (shouldBeActive && !effectActive) {
            mc.f_91063_.m_109128_(SHADER_LOCATION);
            bindEyeTextures();
            effectActive = true;
        } else if (!shouldBeActive && effectActive) {
            mc.f_91063_.m_109086_();
            effectActive = false;
        }
    }

    private static void bindEyeTextures() {
        Minecraft mc = Minecraft.m_91087_();
        PostChain effect = mc.f_91063_.m_109149_();
        // The name check keeps the samplers off any other chain; a null or foreign chain is left
        // untouched.
        if (effect != null && effect.m_110022_().contains("twilight_wing")) {
            try {
                Field passesField = ObfuscationReflectionHelper.findField(PostChain.class, "f_110009_");
                passesField.setAccessible(true);
                // The pass list is read reflectively from the PostChain field f_110009_.
                List<PostPass> passes = (List<PostPass>) passesField.get(effect);

                ResourceLocation small = new ResourceLocation("qliphoth_protocol", "textures/screens/bird_eye_small.png");
                ResourceLocation medium = new ResourceLocation("qliphoth_protocol", "textures/screens/bird_eye_medium.png");
                ResourceLocation big = new ResourceLocation("qliphoth_protocol", "textures/screens/bird_eye_big.png");

                for (PostPass pass : passes) {
                    // Every pass gets all three samplers, and each supplier looks its texture up
                    // when called rather than once here.
                    pass.m_110074_().m_108954_("EyeSmallSampler", () -> mc.m_91097_().m_118506_(small).m_117963_());
                    pass.m_110074_().m_108954_("EyeMediumSampler", () -> mc.m_91097_().m_118506_(medium).m_117963_());
                    pass.m_110074_().m_108954_("EyeBigSampler", () -> mc.m_91097_().m_118506_(big).m_117963_());
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    }
}
