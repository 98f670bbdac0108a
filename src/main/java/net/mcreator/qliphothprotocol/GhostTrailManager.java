/*
 * Leaves a fading trail of copies of the local player's model while the
 * qliphoth_protocol:ghost_trail effect is active. The tick handler ages and prunes stored frames
 * and, on every fifth tick of the effect, sets captureNextFrame. The next render of the local
 * player consumes that flag, snapshots the model with PoseSnapshot and pushes a GhostFrame. Every
 * render then redraws each stored frame, writing its snapshot back into the renderer's model
 * first. Frames keep fading after the effect ends until they are removed.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.LinkedList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class GhostTrailManager {

    /**
     * Holds three floats for each of six model parts (f_102808_, f_102810_, f_102811_, f_102812_,
     * f_102813_, f_102814_), read from their f_104203_, f_104204_ and f_104205_ fields.
     */
    public static class PoseSnapshot {
        public float headX, headY, headZ, bodyX, bodyY, bodyZ;
        public float rightArmX, rightArmY, rightArmZ, leftArmX, leftArmY, leftArmZ;
        public float rightLegX, rightLegY, rightLegZ, leftLegX, leftLegY, leftLegZ;

        public PoseSnapshot(PlayerModel<?> model) {
            this.headX = model.f_102808_.f_104203_; this.headY = model.f_102808_.f_104204_; this.headZ = model.f_102808_.f_104205_;
            this.bodyX = model.f_102810_.f_104203_; this.bodyY = model.f_102810_.f_104204_; this.bodyZ = model.f_102810_.f_104205_;
            this.rightArmX = model.f_102811_.f_104203_; this.rightArmY = model.f_102811_.f_104204_; this.rightArmZ = model.f_102811_.f_104205_;
            this.leftArmX = model.f_102812_.f_104203_; this.leftArmY = model.f_102812_.f_104204_; this.leftArmZ = model.f_102812_.f_104205_;
            this.rightLegX = model.f_102813_.f_104203_; this.rightLegY = model.f_102813_.f_104204_; this.rightLegZ = model.f_102813_.f_104205_;
            this.leftLegX = model.f_102814_.f_104203_; this.leftLegY = model.f_102814_.f_104204_; this.leftLegZ = model.f_102814_.f_104205_;
        }

        /**
         * Each saved triple is written both to the part it was read from and to a paired part
         * (f_102809_, f_103378_, f_103375_, f_103374_, f_103377_, f_103376_). The model is changed
         * in place and keeps these values after the call.
         */
        public void apply(PlayerModel<?> model) {
            model.f_102808_.f_104203_ = headX; model.f_102808_.f_104204_ = headY; model.f_102808_.f_104205_ = headZ;
            model.f_102809_.f_104203_ = headX; model.f_102809_.f_104204_ = headY; model.f_102809_.f_104205_ = headZ;
            model.f_102810_.f_104203_ = bodyX; model.f_102810_.f_104204_ = bodyY; model.f_102810_.f_104205_ = bodyZ;
            model.f_103378_.f_104203_ = bodyX; model.f_103378_.f_104204_ = bodyY; model.f_103378_.f_104205_ = bodyZ;
            model.f_102811_.f_104203_ = rightArmX; model.f_102811_.f_104204_ = rightArmY; model.f_102811_.f_104205_ = rightArmZ;
            model.f_103375_.f_104203_ = rightArmX; model.f_103375_.f_104204_ = rightArmY; model.f_103375_.f_104205_ = rightArmZ;
            model.f_102812_.f_104203_ = leftArmX; model.f_102812_.f_104204_ = leftArmY; model.f_102812_.f_104205_ = leftArmZ;
            model.f_103374_.f_104203_ = leftArmX; model.f_103374_.f_104204_ = leftArmY; model.f_103374_.f_104205_ = leftArmZ;
            model.f_102813_.f_104203_ = rightLegX; model.f_102813_.f_104204_ = rightLegY; model.f_102813_.f_104205_ = rightLegZ;
            model.f_103377_.f_104203_ = rightLegX; model.f_103377_.f_104204_ = rightLegY; model.f_103377_.f_104205_ = rightLegZ;
            model.f_102814_.f_104203_ = leftLegX; model.f_102814_.f_104204_ = leftLegY; model.f_102814_.f_104205_ = leftLegZ;
            model.f_103376_.f_104203_ = leftLegX; model.f_103376_.f_104204_ = leftLegY; model.f_103376_.f_104205_ = leftLegZ;
        }
    }

    /**
     * One trail copy: position and f_20883_ at capture time, the pose, and an age in client ticks
     * that starts at 0 and is advanced only by onClientTick.
     */
    public static class GhostFrame {
        public double x, y, z;
        public float yRot;
        public PoseSnapshot pose;
        public int age;

        public GhostFrame(double x, double y, double z, float yRot, PoseSnapshot pose) {
            this.x=x; this.y=y; this.z=z; this.yRot=yRot; this.pose=pose; this.age=0;
        }
    }

    /**
     * Newest first, since captures use addFirst. The tick handler ages and removes entries, and
     * the render handler adds and draws them. Capture is handed over through captureNextFrame
     * because the pose needs the model that only the render event supplies.
     */
    public static LinkedList<GhostFrame> ghostFrames = new LinkedList<>();
    private static int dashTickCounter = 0;
    private static boolean captureNextFrame = false;

    private static final ResourceLocation WHITE_TEXTURE = new ResourceLocation("qliphoth_protocol", "textures/screens/white_ghost.png");

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // Ages every frame whether or not the effect is active and drops it once age passes 20, so
        // a frame is drawn at ages 0 through 20.
        ghostFrames.removeIf(frame -> {
            frame.age++;
            return frame.age > 20;
        });

        MobEffect ghostEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("qliphoth_protocol", "ghost_trail"));
        // A null lookup counts as not dashing.
        boolean isDashing = ghostEffect != null && player.m_21023_(ghostEffect);

        if (isDashing) {
            // The counter is tested before it is incremented, so a capture is asked for on the
            // first dashing tick (counter 0) and again at 5, 10 and so on. Leaving the effect
            // resets both, so a new dash captures at once.
            if (dashTickCounter % 5 == 0) captureNextFrame = true;
            dashTickCounter++;
        } else {
            dashTickCounter = 0;
            captureNextFrame = false;
        }
    }

    @SubscribeEvent
    public static void onPlayerRender(RenderPlayerEvent.Post event) {
        // Pobieranie klienta
        AbstractClientPlayer clientPlayer = (AbstractClientPlayer) (Object) event.getEntity();
        if (clientPlayer != Minecraft.m_91087_().f_91074_) return;

        // Pobieranie modelu gracza
        PlayerModel<AbstractClientPlayer> model = (PlayerModel<AbstractClientPlayer>) (Object) event.getRenderer().m_7200_();

        // Frames store this same interpolated position, so their difference in the draw loop is
        // the ghost's offset from where the player is drawn now.
        double playerX = Mth.m_14139_(event.getPartialTick(), clientPlayer.f_19854_, clientPlayer.m_20185_());
        double playerY = Mth.m_14139_(event.getPartialTick(), clientPlayer.f_19855_, clientPlayer.m_20186_());
        double playerZ = Mth.m_14139_(event.getPartialTick(), clientPlayer.f_19856_, clientPlayer.m_20189_());

        if (captureNextFrame) {
            ghostFrames.addFirst(new GhostFrame(playerX, playerY, playerZ, clientPlayer.f_20883_, new PoseSnapshot(model)));
            captureNextFrame = false;
        }

        if (ghostFrames.isEmpty()) return;

        PoseStack poseStack = event.getPoseStack();

        RenderType renderType = RenderType.m_110470_(WHITE_TEXTURE);
        VertexConsumer buffer = event.getMultiBufferSource().m_6299_(renderType);

        for (GhostFrame frame : ghostFrames) {
            poseStack.m_85836_();
            // Subtracting the current position keeps each ghost at the world spot where it was
            // captured while the player moves away.
            poseStack.m_85837_(frame.x - playerX, frame.y - playerY, frame.z - playerZ);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f - frame.yRot));
            poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
            poseStack.m_85837_(0.0, -1.501, 0.0);

            // Fades linearly with age: age 0 gives alpha 1.0, age 10 gives 0.5 and age 20 gives
            // 0.0.
            float alpha = 1.0f - (frame.age / 20.0f);
            // This overwrites the renderer's shared model. Because it runs in the Post event, the
            // player's own draw has already used that model.
            frame.pose.apply(model);

            // KOLORY = 1.0f (Czysta biel)
            ((PlayerModel<?>) (Object) event.getRenderer().m_7200_()).m_7695_(poseStack, buffer, 15728880, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, alpha);
            poseStack.m_85849_();
        }
    }
}
