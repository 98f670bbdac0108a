/*
 * At the start of each render frame, this handler checks whether the active post-processing
 * chain's name contains "judgement_blindfold". If it does, it reads the chain's private list of
 * passes through reflection and sets the "Time" uniform of each pass's shader to a smooth
 * game-time value. The reflected field is looked up once and then kept in a static, and any
 * exception is swallowed, so a failure leaves the effect unanimated.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.blaze3d.shaders.Uniform;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EffectInstance;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ShaderTimeHandler {

    /**
     * Stays null until the first frame on which the blindfold chain is active, and after that the
     * cached Field is reused.
     */
    private static Field passesField = null;

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        // Only the START phase is handled, so the uniform is written before that frame's rendering
        // happens.
        if (event.phase != TickEvent.Phase.START) return;

        Minecraft mc = Minecraft.m_91087_();
        // The game renderer can be null early in startup, and in that case there is nothing to
        // update.
        if (mc.f_91063_ == null) return;

        PostChain effect = mc.f_91063_.m_109149_();

        // judgement_blindfold 셰이더가 적용 중인지 확인
        if (effect != null && effect.m_110022_().contains("judgement_blindfold")) {
            // A missing field, a failed cast or a shader error is ignored here, and the next frame
            // tries again.
            try {
                // 1. 리플렉션 필드 설정
                if (passesField == null) {
                    // PostChain의 'passes' 필드에 접근합니다.
                    passesField = ObfuscationReflectionHelper.findField(PostChain.class, "f_110009_");
                    passesField.setAccessible(true);
                }

                // 2. 내부 패스 목록(List) 가져오기
                List<PostPass> passes = (List<PostPass>) passesField.get(effect);

                // Every pass gets the same time value, so all of the chain's shaders stay in step.
                for (PostPass pass : passes) {
                    EffectInstance shader = pass.m_110074_();

                    // 3. shader 내부의 "Time" uniform에 접근
                    Uniform timeUniform = shader.m_108952_("Time");

                    // The level is null when no world is loaded, and then there is no game time to
                    // read.
                    if (timeUniform != null && mc.f_91073_ != null) {
                        // 기본 틱 + 렌더링 시간(partial tick)을 조합하여 부드러운 시간 생성
                        float time = (mc.f_91073_.m_46467_() + event.renderTickTime) * 0.05f;
                        
                        // 4. 값 주입
                        timeUniform.m_5985_(time);
                    }
                }

            } catch (Exception e) {
                // 렌더링 중 발생하는 오류는 무시함
            }
        }
    }
}
