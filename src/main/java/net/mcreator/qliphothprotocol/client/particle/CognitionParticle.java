/*
 * Client-side particle whose tick update moves it through timed phases chosen by motionMode and
 * then pulls it toward a point, and whose render call draws a fading strip aligned with its
 * velocity before the normal sprite quad. Provider builds one per spawn from a
 * CognitionParticleOptions, and the constructor copies colour, size, lifetime, phase ratios,
 * target and trail settings into final fields. Each m_5989_ call first saves f_107212_..f_107214_
 * into f_107209_..f_107211_, then advances them, recomputes f_107230_ and increments the age.
 * renderTrail later blends those two triples by partialTicks.
 */
package net.mcreator.qliphothprotocol.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector3f;

/**
 * 自定义粒子：
 * - burst 模式：初速度 + 衰减 → 向玩家加速
 * - hover 模式：方向性扩散飘荡 → 停顿 → 向玩家加速
 * - 渐显渐隐 + 速度方向拖尾
 */
@OnlyIn(Dist.CLIENT)
public class CognitionParticle extends TextureSheetParticle {

    /**
     * Fraction of the lifetime, compared against age/lifetime, spent in the first phase of either
     * mode; in Hover mode it also marks where the hover window starts.
     */
    private final float burstPhaseRatio;
    /**
     * Added each tick along the unit direction to the target before damping; m_5989_ shows the top
     * speed this leads to.
     */
    private final float pullStrength;
    /**
     * Fallback attraction point, used only while mc.f_91074_ is null.
     */
    private final double targetX, targetY, targetZ;
    /**
     * Trail colour components are stored divided by 255 because the options carry them on a 0-255
     * scale; e.g. 128 becomes about 0.502.
     */
    private final float trailLength, trailAlpha, trailR, trailG, trailB;
    /**
     * When true the trail length grows with speed (times 8); otherwise trailLength is used as an
     * absolute length.
     */
    private final boolean trailVelocityScale;
    /**
     * 1 selects the drift/hover/pull path; every other value selects the burst/pull path.
     */
    private final int motionMode;
    private final float hoverDurationRatio;

    protected CognitionParticle(ClientLevel level,
                                double x, double y, double z,
                                double vx, double vy, double vz,
                                CognitionParticleOptions opts,
                                SpriteSet spriteSet) {
        super(level, x, y, z);
        this.f_107227_ = opts.r;
        this.f_107228_ = opts.g;
        this.f_107229_ = opts.b;
        // f_107230_ starts at 1, but the fade block overwrites it on every tick, giving 0 on the
        // first one.
        this.f_107230_ = 1.0F;
        this.f_107663_ = opts.size;
        this.f_107225_ = opts.lifetimeTicks;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.f_172258_ = 1.0F;

        this.burstPhaseRatio = opts.burstPhaseRatio;
        this.pullStrength = opts.pullStrength;
        this.targetX = opts.targetX;
        this.targetY = opts.targetY;
        this.targetZ = opts.targetZ;

        this.trailLength = opts.trailLength;
        this.trailAlpha = opts.trailAlpha;
        this.trailR = opts.trailR / 255.0F;
        this.trailG = opts.trailG / 255.0F;
        this.trailB = opts.trailB / 255.0F;
        this.trailVelocityScale = opts.trailVelocityScale;

        this.motionMode = opts.motionMode;
        this.hoverDurationRatio = opts.hoverDurationRatio;

        // The spawn velocity is kept in f_107215_..f_107217_, which every phase both uses as the
        // step and damps.
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        // Saving the pre-move values first lets renderTrail interpolate between last and current
        // tick; doing this after the motion code would make that blend a no-op.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Checked before ageFrac is computed, so a lifetime of 0 or less removes the particle on
        // its first tick without dividing by zero.
        if (this.f_107224_ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // Runs from 0 up to just under 1; e.g. age 30 of lifetime 100 gives 0.3.
        float ageFrac = (float) f_107224_ / (float) f_107225_;

        // ── 吸引目标（运行时获取最新玩家位置）──
        Minecraft mc = Minecraft.m_91087_();
        double tx = targetX;
        double ty = targetY;
        double tz = targetZ;
        // When mc.f_91074_ is present the target is re-read every tick at its mid-height (Y plus
        // half of m_20206_()), so the pull follows it as it moves.
        if (mc.f_91074_ != null) {
            tx = mc.f_91074_.m_20185_();
            ty = mc.f_91074_.m_20186_() + mc.f_91074_.m_20206_() * 0.5;
            tz = mc.f_91074_.m_20189_();
        }

        if (motionMode == 1) {
            // ── Hover 模式: 扩散飘荡 → 停顿 → 向玩家加速 ──
            float driftEnd = burstPhaseRatio;
            // The phases are consecutive fractions of life; e.g. burstPhaseRatio 0.3 and
            // hoverDurationRatio 0.4 at lifetime 100 give drift for ticks 0-29, hover for 30-69
            // and pull from 70. If the ratios sum to 1 or more, the pull phase never runs and the
            // particle just expires.
            float hoverEnd = driftEnd + hoverDurationRatio;
            if (ageFrac < driftEnd) {
                // Phase 1: 初速度方向飘散（衰减 0.96）
                this.f_107212_ += this.f_107215_ * 0.4;
                this.f_107213_ += this.f_107216_ * 0.4;
                this.f_107214_ += this.f_107217_ * 0.4;
                this.f_107215_ *= 0.96;
                this.f_107216_ *= 0.96;
                this.f_107217_ *= 0.96;
            } else if (ageFrac < hoverEnd) {
                // Phase 2: 缓慢飘荡停顿（轻微漂浮 + 微弱重力感）
                this.f_107212_ += this.f_107215_ * 0.1;
                // A fixed 0.005 per tick is subtracted on Y whatever the velocity, so the particle
                // sinks slightly while horizontal velocity damps by 0.88 and vertical by 0.92.
                this.f_107213_ += this.f_107216_ * 0.1 - 0.005;  // 微弱下坠
                this.f_107214_ += this.f_107217_ * 0.1;
                this.f_107215_ *= 0.88;  // 重度减速
                this.f_107216_ *= 0.92;
                this.f_107217_ *= 0.88;
            } else {
                // Phase 3: 向玩家加速（使用运行时位置）
                double dx = tx - this.f_107212_;
                double dy = ty - this.f_107213_;
                double dz = tz - this.f_107214_;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Within a distance of 0.2 the particle is removed at once, skipping the alpha
                // update and the age increment.
                if (dist < 0.2) {
                    this.m_107274_();
                    return;
                }
                // The velocity settles where v = 0.9(v + p), a top speed of 9 × pullStrength
                // toward the target; e.g. pullStrength 0.05 gives 0.45 per tick.
                this.f_107215_ += (dx / dist) * pullStrength;
                this.f_107216_ += (dy / dist) * pullStrength;
                this.f_107217_ += (dz / dist) * pullStrength;
                this.f_107215_ *= 0.9;
                this.f_107216_ *= 0.9;
                this.f_107217_ *= 0.9;
                // Position moves by the already damped velocity, whereas the drift phases step
                // before damping.
                this.f_107212_ += this.f_107215_;
                this.f_107213_ += this.f_107216_;
                this.f_107214_ += this.f_107217_;
            }
        } else {
            // ── Burst 模式: 爆散 → 加速追踪 ──
            if (ageFrac < burstPhaseRatio) {
                // Phase 1: 沿初速度飞散
                this.f_107212_ += this.f_107215_;
                this.f_107213_ += this.f_107216_;
                this.f_107214_ += this.f_107217_;
                this.f_107215_ *= 0.94;
                this.f_107216_ *= 0.94;
                this.f_107217_ *= 0.94;
            } else {
                // Phase 2: 加速吸向玩家（使用运行时位置）
                double dx = tx - this.f_107212_;
                double dy = ty - this.f_107213_;
                double dz = tz - this.f_107214_;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (dist < 0.2) {
                    this.m_107274_();
                    return;
                }
                // Heavier damping than in hover mode: v = 0.85(v + p) settles at about 5.67 ×
                // pullStrength.
                this.f_107215_ += (dx / dist) * pullStrength;
                this.f_107216_ += (dy / dist) * pullStrength;
                this.f_107217_ += (dz / dist) * pullStrength;
                this.f_107215_ *= 0.85;
                this.f_107216_ *= 0.85;
                this.f_107217_ *= 0.85;
                this.f_107212_ += this.f_107215_;
                this.f_107213_ += this.f_107216_;
                this.f_107214_ += this.f_107217_;
            }
        }

        // ── Alpha 控制 ──
        if (ageFrac < 0.1F) {
            // 0-10%: 渐显
            this.f_107230_ = ageFrac / 0.1F;
        } else if (ageFrac > 0.85F) {
            // 85-100%: 渐隐
            this.f_107230_ = (1.0F - ageFrac) / 0.15F;
        } else {
            // Between 10% and 85% of life the value stays at 1. Before that it ramps in as
            // ageFrac/0.1 (lifetime 40, age 2 gives 0.5), and after it ramps out as (1 −
            // ageFrac)/0.15 (age 38 gives about 0.33).
            this.f_107230_ = 1.0F;
        }

        // The age rises only at the end of a completed tick, so both early returns above leave it
        // unchanged.
        this.f_107224_++;
    }

    // ── 拖尾渲染 ──

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks) {
        // 在粒子四边形之前渲染拖尾
        if (trailLength > 0.01F) {
            // The strip is skipped when trailLength is 0.01 or less, and it is written to the same
            // buffer before super draws the sprite quad.
            renderTrail(buffer, camera, partialTicks);
        }
        // 渲染粒子本体四边形
        super.m_5744_(buffer, camera, partialTicks);
    }

    /**
     * Builds one quad in camera-relative coordinates: the head sits at the interpolated position,
     * the tail lies the scaled trail length back along the current velocity, and the width spans
     * perpendicular to both the velocity and the line of sight.
     */
    private void renderTrail(VertexConsumer buffer, Camera camera, float partialTicks) {
        Vec3 camPos = camera.m_90583_();
        // Blends the saved and current triples by partialTicks and subtracts the camera position,
        // so every coordinate below is relative to the camera.
        float px = (float) (f_107209_ + (f_107212_ - f_107209_) * partialTicks - camPos.f_82479_);
        float py = (float) (f_107210_ + (f_107213_ - f_107210_) * partialTicks - camPos.f_82480_);
        float pz = (float) (f_107211_ + (f_107214_ - f_107211_) * partialTicks - camPos.f_82481_);

        float vx = (float) f_107215_;
        float vy = (float) f_107216_;
        float vz = (float) f_107217_;
        float speed = (float) Math.sqrt(vx * vx + vy * vy + vz * vz);
        // Below a speed of 0.001 there is no usable direction, so nothing is drawn.
        if (speed < 0.001F) return;

        // 速度归一化
        float nx = vx / speed;
        float ny = vy / speed;
        float nz = vz / speed;

        // 拖尾终点
        float trailScale = trailVelocityScale ? speed * 8.0F : 1.0F;
        // E.g. trailLength 0.5 at speed 0.25 with velocity scaling gives 0.5 × 2 = 1.0 behind the
        // head; without scaling it stays 0.5.
        float length = trailLength * trailScale;
        float tx = px - nx * length;
        float ty = py - ny * length;
        float tz = pz - nz * length;

        // 构建垂直于速度的面 — 用于拖尾的二维展开
        Vector3f trailDir = new Vector3f(nx, ny, nz);
        Vector3f toCam = new Vector3f(-px, -py, -pz).normalize();
        Vector3f side = new Vector3f();
        // The cross product of the travel direction and the direction to the camera is
        // perpendicular to both, which makes the strip face the viewer.
        trailDir.cross(toCam, side);

        // This is near zero when the particle moves almost straight toward or away from the
        // camera; the strip would collapse to a line, so it is skipped.
        if (side.lengthSquared() < 0.001F) return;
        side.normalize().mul(this.f_107663_ * 0.5F);

        float headWidth = this.f_107663_ * 0.5F;
        float tailWidth = this.f_107663_ * 0.15F;

        // The head is half of f_107663_ wide and the tail 0.15 of it, so the strip tapers; e.g.
        // f_107663_ 0.2 gives 0.1 and 0.03.
        Vector3f headSide = new Vector3f(side).normalize().mul(headWidth);
        Vector3f tailSide = new Vector3f(side).normalize().mul(tailWidth);

        float hr = trailR, hg = trailG, hb = trailB;
        // The head alpha follows the particle's current fade value, and the tail alpha of 0 makes
        // the strip fade out along its length.
        float ha = trailAlpha * this.f_107230_;
        float tr = trailR, tg = trailG, tb = trailB;
        float ta = 0.0F;

        // The head uses the v0 edge of the sprite and the tail the v1 edge. The four vertices go
        // head +side, head −side, tail −side, tail +side around the quad.
        float u0 = this.m_5970_(), u1 = this.m_5952_();
        float v0 = this.m_5951_(), v1 = this.m_5950_();
        int light = 0xF000F0;

        // 头部 (尖端朝粒子位置)
        buffer.m_5483_(px + headSide.x, py + headSide.y, pz + headSide.z)
                .m_7421_(u1, v0).m_85950_(hr, hg, hb, ha).m_85969_(light).m_5752_();
        buffer.m_5483_(px - headSide.x, py - headSide.y, pz - headSide.z)
                .m_7421_(u0, v0).m_85950_(hr, hg, hb, ha).m_85969_(light).m_5752_();
        // 尾部 (渐变到透明)
        buffer.m_5483_(tx - tailSide.x, ty - tailSide.y, tz - tailSide.z)
                .m_7421_(u0, v1).m_85950_(tr, tg, tb, ta).m_85969_(light).m_5752_();
        buffer.m_5483_(tx + tailSide.x, ty + tailSide.y, tz + tailSide.z)
                .m_7421_(u1, v1).m_85950_(tr, tg, tb, ta).m_85969_(light).m_5752_();
    }

    // ── Provider ──

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<CognitionParticleOptions> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(CognitionParticleOptions options,
                                ClientLevel level,
                                double x, double y, double z,
                                double vx, double vy, double vz) {
            // Called for each spawn of this type; every particle it creates shares the one sprite
            // set given at registration.
            return new CognitionParticle(level, x, y, z, vx, vy, vz, options, this.spriteSet);
        }
    }
}
