/*
 * Draws an interaction menu and a short confirmation flash as a 2D overlay, using state read from
 * QPInteractionClient on every frame. The anchor block's centre is projected to screen coordinates
 * through the camera's rotation and field of view. A hub node is placed beside that point, with
 * one label node per entry stacked beside the hub. Each node moves toward its target by damped
 * spring integration, so it carries position and velocity from frame to frame in static state. The
 * nodes snap back to the anchor whenever the menu opens or its anchor changes.
 */
package net.mcreator.qliphothprotocol.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Renders the QPI remote action menu as a 2D overlay projected from the
 * anchor block.
 *
 * Uses spring physics to make the tethers slingy and organic.
 */
public class QPInteractionRenderer {

    /**
     * Length of the flash in game ticks; the elapsed time is compared against this and the fade
     * and scale are derived from it.
     */
    private static final int FLASH_TICKS = 9;

    /**
     * True while the previous frame drew the menu, so drawMenu can tell a fresh opening from a
     * continuing one and snap the nodes.
     */
    private static boolean wasOpen = false;
    /**
     * Wall-clock time of the last menu frame, where 0 means none yet; it is not cleared on close,
     * so the first frame after reopening gets the capped step.
     */
    private static long lastTimeMs = 0;

    // Cache the anchor so we can instantly snap the physics if targeting a new button
    private static BlockPos lastAnchor = null;

    /**
     * A point moved by a damped spring; its velocity persists between frames, which gives the
     * overshoot and lag.
     */
    private static class PhysicsNode {
        float x, y;
        float vx = 0, vy = 0;

        void update(float targetX, float targetY, float dt, float stiffness, float damping) {
            // Damped spring: pull toward the target, minus velocity damping
            float ax = (targetX - x) * stiffness - vx * damping;
            float ay = (targetY - y) * stiffness - vy * damping;

            // Velocity is updated before position, so the position step uses the new velocity.
            // Example: x=0, target 10, stiffness 120, damping 10, dt 0.016 gives a=1200, vx=19.2,
            // x≈0.307.
            vx += ax * dt;
            vy += ay * dt;
            x += vx * dt;
            y += vy * dt;
        }

        void snap(float nx, float ny) {
            this.x = nx;
            this.y = ny;
            this.vx = 0;
            this.vy = 0;
        }
    }

    private static final PhysicsNode hubNode = new PhysicsNode();
    /**
     * A fixed pool reused every frame, indexed by label position, so each label keeps its motion
     * across frames.
     */
    private static final PhysicsNode[] labelNodes = new PhysicsNode[10];

    static {
        for (int i = 0; i < labelNodes.length; i++) {
            labelNodes[i] = new PhysicsNode();
        }
    }

    public static void render(GuiGraphics g, int width, int height, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a loaded level, because drawFlash reads the level's game time.
        if (mc.f_91073_ == null) return;
        Font font = mc.f_91062_;

        boolean isOpen = QPInteractionClient.isOpen();
        if (isOpen) {
            drawMenu(g, font, width, height, partialTick);
        } else {
            wasOpen = false;
        }

        // The flash is checked apart from the menu, so it can play after the menu has closed.
        if (QPInteractionClient.isFlashing()) {
            drawFlash(g, font, width, height, partialTick, mc);
        }
    }

    private static void drawMenu(GuiGraphics g, Font font, int width, int height, float partialTick) {
        BlockPos anchor = QPInteractionClient.anchor();
        if (anchor == null) return;
        float[] p = project(anchor, width, height, partialTick);
        if (p == null) return;

        float sx = p[0], sy = p[1];
        List<String> labels = QPInteractionClient.labels();
        int n = labels.size();
        if (n == 0) return;
        int hi = QPInteractionClient.highlight();

        // The menu extends toward the screen centre: it goes right when the anchor is in the left
        // half and left otherwise.
        boolean toRight = sx < width / 2f;
        int dir = toRight ? 1 : -1;

        float mainLen = 24f;
        float branchGap = 30f;
        float spacing = 17f;

        // Example: width 400 and sx 100 put the hub at x 124 and the labels at 154. The clamps
        // keep the hub 30 px from the sides and 40 px from the top and bottom.
        float targetHubX = clamp(sx + dir * mainLen, 30, width - 30);
        float targetHubY = clamp(sy, 40, height - 40);
        float targetLabelX = targetHubX + dir * branchGap;

        long now = System.currentTimeMillis();
        // The first frame assumes about 60 fps. Later frames use the real gap, capped at 0.05 s so
        // a long pause can't throw the springs far past their targets.
        float dt = lastTimeMs == 0 ? 0.016f : Math.min(0.05f, (now - lastTimeMs) / 1000f); // Cap dt to prevent explosion on lag
        lastTimeMs = now;

        // Only the first n label nodes are reset, and each starts at the projected anchor so it
        // springs outward from the block.
        if (!wasOpen || lastAnchor == null || !lastAnchor.equals(anchor)) {
            hubNode.snap(sx, sy);
            for (int i = 0; i < n; i++) {
                labelNodes[i].snap(sx, sy);
            }
            wasOpen = true;
            lastAnchor = anchor;
        }

        // Springs configuration
        float stiffHub = 120f;
        float dampHub = 10f;

        // Update Hub Spring
        hubNode.update(targetHubX, targetHubY, dt, stiffHub, dampHub);

        // Tether to the 3D block
        drawHoloTether(g, sx, sy, hubNode.x, hubNode.y, false, now);
        // A 4×4 px dot marks the projected anchor point.
        g.m_280509_((int) sx - 2, (int) sy - 2, (int) sx + 2, (int) sy + 2, 0xCCFFFFFF);
        // The interaction's title, centred on the hub above its first label.
        String title = QPInteractionClient.title();
        if (!title.isEmpty())
            g.m_280056_(font, title, (int) hubNode.x - font.m_92895_(title) / 2, (int) (targetHubY - (n + 1) / 2f * spacing) - font.f_92710_ / 2, 0xFFD12A2A, true);

        for (int i = 0; i < n; i++) {
            float targetLabelY = targetHubY + (i - (n - 1) / 2f) * spacing;
            boolean sel = i == hi;

            // Elements nearer the middle are stiffer and more damped, so the outer ones trail in a wave
            float distFromCenter = Math.abs(i - (n - 1) / 2f);
            // Example with n=5: the outer labels (distance 2) get stiffness 290 and damping 16,
            // and the centre label gets 350 and 18.
            float indStiff = 350f - distFromCenter * 30f;
            float indDamp = 18f - distFromCenter * 1.0f;

            // Add an ethereal sway offset to the target
            float swayX = (float) Math.sin(now * 0.002 + i) * 2.0f;
            float swayY = (float) Math.cos(now * 0.0015 + i) * 2.0f;

            PhysicsNode node = labelNodes[i];
            node.update(targetLabelX + swayX, targetLabelY + swayY, dt, indStiff, indDamp);

            // Tether to each button
            drawHoloTether(g, hubNode.x, hubNode.y, node.x, node.y, sel, now);

            String label = labels.get(i);
            int tw = font.m_92895_(label);
            int textCol = sel ? 0xFFFFFFFF : 0x99E8E8E8;

            // The text sits 6 px beyond its node on the side away from the hub, so its left edge
            // or right edge faces the tether.
            float tx = toRight ? node.x + 6 : node.x - 6 - tw;
            float ty = node.y - font.f_92710_ / 2f;

            g.m_280056_(font, label, (int) tx, (int) ty, textCol, true);

            if (sel) {
                String mark = "◆";
                // The marker goes on the hub side of the text, 4 px from it. The underline below
                // uses the text's full width.
                float mx = toRight ? tx - font.m_92895_(mark) - 4 : tx + tw + 4;
                g.m_280056_(font, mark, (int) mx, (int) ty, 0xFFD12A2A, true);
                // Underline
                int ulY = (int)(ty + font.f_92710_ - 1);
                g.m_280509_((int)tx, ulY, (int)tx + tw, ulY + 1, 0x80D12A2A);
            }
        }
    }

    private static float[] project(BlockPos pos, int width, int height, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        // The vector from the camera to the block centre is rotated by the inverse camera
        // rotation, which puts the point in view space.
        Camera cam = mc.f_91063_.m_109153_();
        Vec3 camPos = cam.m_90583_();
        double dX = (pos.m_123341_() + 0.5) - camPos.f_82479_;
        double dY = (pos.m_123342_() + 0.5) - camPos.f_82480_;
        double dZ = (pos.m_123343_() + 0.5) - camPos.f_82481_;

        Vector3f pt = new Vector3f((float) dX, (float) dY, (float) dZ);
        Quaternionf inverseCamRot = new Quaternionf(cam.m_253121_()).conjugate();
        pt.rotate(inverseCamRot);

        // Points behind or nearly on the camera plane return null, so callers skip drawing and no
        // division by a tiny z happens.
        if (pt.z <= 0.05f) return null;

        double fov = (int) mc.f_91066_.m_231837_().m_231551_();
        float halfHeight = height / 2.0f;
        // Perspective scale: with height 240 and fov 90, scale is 120, so a point at view (0,1,2)
        // lands at screen Y 120−60=60.
        float scale = halfHeight / (float) Math.tan(Math.toRadians(fov / 2.0));

        // Both axes are subtracted, so positive view-space x maps leftward and positive y maps
        // upward on screen.
        float screenX = width / 2f - (pt.x / pt.z) * scale;
        float screenY = height / 2f - (pt.y / pt.z) * scale;

        return new float[]{screenX, screenY};
    }

    private static void drawFlash(GuiGraphics g, Font font, int width, int height, float partialTick, Minecraft mc) {
        String label = QPInteractionClient.flashLabel();
        BlockPos anchor = QPInteractionClient.flashAnchor();
        // A flash with no label or anchor is cleared at once instead of being drawn.
        if (label == null || anchor == null) { QPInteractionClient.stopFlash(); return; }

        float e = (mc.f_91073_.m_46467_() - QPInteractionClient.flashStart()) + partialTick;
        // Elapsed time comes from game ticks plus the partial tick. When the projection fails the
        // flash is not drawn, but it keeps aging and still ends here.
        if (e >= FLASH_TICKS) { QPInteractionClient.stopFlash(); return; }
        float[] p = project(anchor, width, height, partialTick);
        if (p == null) return;
        float sx = clamp(p[0], 24, width - 24);
        float sy = clamp(p[1], 36, height - 36);
        float t = e / FLASH_TICKS;
        int a = Math.max(0, Math.min(255, (int)((1f - t) * 255f)));
        int col = (a << 24) | 0xFFFFFF;
        // Example: at e=4.5, t=0.5, so alpha is 127 and scale has fallen from 1.25 to 1.0, where
        // it stays until the flash ends.
        float scale = 1f + 0.25f * (1f - Math.min(1f, t * 2f));
        int tw = font.m_92895_(label);

        PoseStack pose = g.m_280168_();
        pose.m_85836_();
        pose.m_252880_(sx, sy - 16, 0);
        pose.m_85841_(scale, scale, 1f);
        // The text is centred on the translated origin, so scaling grows it around its middle. The
        // clamped point sits 16 px above the anchor.
        g.m_280056_(font, label, -tw / 2, -font.f_92710_ / 2, col, true);
        pose.m_85849_();
    }

    private static void drawHoloTether(GuiGraphics g, float x1, float y1, float x2, float y2, boolean selected, long now) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double len = Math.sqrt(dx * dx + dy * dy);
        // Segments under half a pixel are skipped, since the rotation angle would be meaningless.
        if (len < 0.5) return;

        PoseStack pose = g.m_280168_();
        pose.m_85836_();
        pose.m_252880_(x1, y1, 0f);
        // The pose is moved to the start point and turned by the segment's angle, so the bars
        // below can be drawn as horizontal rectangles of length len.
        pose.m_252781_(Axis.f_252403_.m_252961_((float) Math.atan2(dy, dx)));

        float pulse = (float) Math.sin((now * 0.005)) * 0.3f + 0.7f;

        int coreColor = selected ? 0xFFD12A2A : 0x77FFFFFF;
        // pulse runs from 0.4 to 1.0, so the glow alpha ranges from 40 to 100 when selected and
        // from 16 to 40 otherwise.
        int glowAlpha = selected ? (int)(100 * pulse) : (int)(40 * pulse);
        int glowColor = selected ? ((glowAlpha << 24) | 0xD12A2A) : ((glowAlpha << 24) | 0xFFFFFF);

        // A 4 px translucent glow band is drawn first, then a 1 px core line over it.
        g.m_280509_(0, -2, (int) Math.round(len), 2, glowColor);
        g.m_280509_(0, 0, (int) Math.round(len), 1, coreColor);

        pose.m_85849_();
    }

    /**
     * When lo exceeds hi, as on a screen narrower than the margins, the result is lo.
     */
    private static float clamp(float v, float lo, float hi) { return v < lo ? lo : (v > hi ? hi : v); }
}
