package net.mcreator.qliphothprotocol;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Shakes the hotbar and health overlays while sanity or EGO effects are active; heart drawing
 * reads the static state through the getters below.
 */
@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SanityHudManager {

    public static boolean isColorLocked = false;
    public static boolean useEgoTexture = false;
    /**
     * 0 none, 1 low, 2 critical, 3 EGO.
     */
    public static int currentSanityState = 0; 
    public static boolean hideHeartEffects = false;

    @SubscribeEvent
    public static void onPreRender(RenderGuiOverlayEvent.Pre event) {
        ResourceLocation overlayId = event.getOverlay().id();
        boolean isHealth = overlayId.equals(VanillaGuiOverlay.PLAYER_HEALTH.id());
        boolean isHotbar = overlayId.equals(VanillaGuiOverlay.HOTBAR.id());
        if (!isHealth && !isHotbar) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // Effects are looked up by id each frame; a missing registration gives null and counts as
        // absent.
        MobEffect egoActive = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("qliphoth_protocol", "ego_active"));
        MobEffect sanityLow = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("qliphoth_protocol", "sanity_low"));
        MobEffect sanityCritical = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("qliphoth_protocol", "sanity_critical"));

        boolean hasCritical = sanityCritical != null && player.m_21023_(sanityCritical);
        boolean hasLow = sanityLow != null && player.m_21023_(sanityLow);
        boolean hasEgo = egoActive != null && player.m_21023_(egoActive);

        if (!hideHeartEffects && (hasCritical || hasLow || hasEgo)) {
            long sysTime = System.currentTimeMillis();
            PoseStack pose = event.getGuiGraphics().m_280168_();
            // This push is popped in onPostRender only while currentSanityState is above 0, so
            // every path that pushes must leave the state non-zero.
            pose.m_85836_(); // 모든 효과의 시작점
            
            float shiftX = 0, shiftY = 0;

            // Critical outranks low, and low outranks EGO, when several are active.
            if (hasCritical) currentSanityState = 2;
            else if (hasLow) currentSanityState = 1;
            else if (hasEgo) currentSanityState = 3;

            // --- 핫바 전용 특수 연출 ---
            if (isHotbar) {
                if (currentSanityState == 2) { // 광기
                    shiftX = (float) (Math.random() * 2.0 - 1.0); // 떨림
                } else if (currentSanityState == 1) { // 위험 (가끔씩 튐)
                    // About a 2% chance per frame of a jump of up to 3 pixels either way.
                    if (Math.random() > 0.98) shiftX = (float) (Math.random() * 6.0 - 3.0);
                } else if (currentSanityState == 3) { // EGO (천천히 출렁임)
                    // One slow bob every 4 seconds, at most half a pixel.
                    shiftY = (float) Math.sin((sysTime % 4000 / 4000.0f) * Math.PI * 2) * 0.5f;
                }
            }

            pose.m_252880_(shiftX, shiftY, 0);

            // 체력바 전용 로직 (하트 그림 자체를 건드림)
            if (isHealth) {
                // EGO 상태일 때 EGO 텍스처 사용
                useEgoTexture = (currentSanityState == 3); 
                isColorLocked = true;
            }
            // Returns early so the state set above survives until the post event.
            return; 
        }
        // When nothing is active, or effects are hidden, the state is cleared so no pop happens.
        currentSanityState = 0;
    }

    @SubscribeEvent
    public static void onPostRender(RenderGuiOverlayEvent.Post event) {
        ResourceLocation overlayId = event.getOverlay().id();
        if (!overlayId.equals(VanillaGuiOverlay.PLAYER_HEALTH.id()) && 
            !overlayId.equals(VanillaGuiOverlay.HOTBAR.id())) return;

        // The hotbar's post pops too but keeps the state, since the health overlay still needs it;
        // only the health post resets it.
        if (currentSanityState > 0) {
            // 모든 포즈 스택 원복
            event.getGuiGraphics().m_280168_().m_85849_();
            
            if (overlayId.equals(VanillaGuiOverlay.PLAYER_HEALTH.id())) {
                isColorLocked = false; 
                useEgoTexture = false; // 다음 틱을 위해 초기화
                currentSanityState = 0; // 다음 틱을 위해 변수 초기화
                // Shader colour is reset to white so tint from heart drawing isn't carried into
                // later draws.
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                event.getGuiGraphics().m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    public static float getHeartOffsetX(int index) {
        // Random jitter in [-2, 2) on every call; no other state moves hearts sideways.
        if (currentSanityState == 2) return (float) (Math.random() * 4.0 - 2.0);
        return 0;
    }

    public static float getHeartOffsetY(int index) {
        long time = System.currentTimeMillis();

        // EGO : 물결 출렁임
        if (currentSanityState == 3) {
            // 2-second wave; each heart is 0.6 rad ahead of the previous one, so the row ripples.
            return (float) Math.sin(((time % 2000) / 2000.0f) * Math.PI * 2 + (index * 0.6f)) * 1.5f;
        }
        
        // 광기 : 미친 듯이 떨림
        if (currentSanityState == 2) {
            return (float) (Math.random() * 4.0 - 2.0);
        }

        // 위험: 0.1초 점핑과 0.1초 멈춤, 그 다음 0.1초 점핑을 반복
        if (currentSanityState == 1) {
            // Each heart starts 30 ms after the one before; index 2 at time 1000 gives cycle 1060.
            long cycle = (time + (index * 30)) % 1200; // 1.2초 주기
            
            // 첫 번째 점핑 (0.0 ~ 0.1초)
            if (cycle < 100) {
                // Negative values lift the heart, peaking at -2 when cycle is 50.
                return (float) Math.sin((cycle / 100.0f) * Math.PI) * -2.0f;
            } 
            // 0.1 ~ 0.2초는 멈춤
            else if (cycle > 200 && cycle < 300) {
                // A second, smaller hop peaking at -1 at cycle 250; all other cycle values return
                // 0.
                return (float) Math.sin(((cycle - 200) / 100.0f) * Math.PI) * -1.0f;
            }
        }

        return 0;
    }

    public static float[] getHeartColor(int index) {
        long time = System.currentTimeMillis();
        
        // 1. EGO : 밝은 색조 사이를 천천히 오가는 상태
        if (currentSanityState == 3) {
            // 주기를 3초(3000ms) 정도로 넉넉히 잡아 천천히, 몽환적으로 변화시킴
            float phase = (time % 3000) / 3000.0f * (float)Math.PI * 2.0f + (index * 0.4f);
            
            // RGB 각각 사인 함수를 돌려 중간 색상들을 생성함
            float r = (180 + (float)Math.sin(phase) * 75) / 255.0f;       // 105 ~ 255 사이
            // r spans 105..255, g 185..255 and b 205..255, each phase-shifted so the hue drifts.
            float g = (220 + (float)Math.sin(phase + 2.0f) * 35) / 255.0f; // Green은 하늘색 톤을 맞추기 위해 높게 유지
            float b = (230 + (float)Math.sin(phase + 4.0f) * 25) / 255.0f; // Blue도 높게 유지하며 하늘색 비중 확보
            
            return new float[]{r, g, b};
        }

        // 2. 광기 : 진한 붉은색, 가끔 밝은 붉은색 섬광
        if (currentSanityState == 2) {
            // About one call in 25 flashes bright red.
            if (Math.random() > 0.96) { // 붉은색 섬광 발생
                return new float[]{1.0f, 0.0f, 0.0f}; 
            }
            return new float[]{0.15f, 0.0f, 0.0f}; // 검붉은 탁한 색
        }

        // 3. 위험: 보라 ~ 자홍 톤 맥동 루프
        if (currentSanityState == 1) {
            float pulse = (float)Math.sin((time % 1200) / 1200.0f * Math.PI * 2);
            // 1.2 s pulse: red 0.6..0.8, blue 0.3..0.5.
            return new float[]{0.7f + pulse * 0.1f, 0.0f, 0.4f + pulse * 0.1f};
        }

        // White leaves the heart texture untinted.
        return new float[]{1.0f, 1.0f, 1.0f};
    }
}
