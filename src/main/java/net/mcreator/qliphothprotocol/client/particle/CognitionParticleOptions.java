/*
 * Immutable parameter bundle for one CognitionParticle spawn, carrying colour, size, lifetime,
 * motion phase ratios, a fallback target and trail settings. It has three encodings that must stay
 * in step field for field. CODEC packs both colours into ints. m_5942_ writes a space-separated
 * text form that DESERIALIZER.m_5739_ parses, and m_7711_ writes a binary form that
 * DESERIALIZER.m_6507_ reads. m_6012_ ties every instance to the one type registered in
 * CognitionParticleType.
 */
package net.mcreator.qliphothprotocol.client.particle;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Locale;

/**
 * 自定义认知粒子参数包，携带所有运动和渲染配置。
 * 网络编码与字符串序列化的字段顺序必须保持一致。
 */
public class CognitionParticleOptions implements ParticleOptions {
	/**
	 * The main colour is kept on a 0-1 scale (the codec multiplies by 255), unlike the trail
	 * colour.
	 */
	public final float r, g, b;
	public final float size;
	/**
	 * Compared directly with the particle's age; 0 or less ends the particle on its first tick.
	 */
	public final int lifetimeTicks;

	// ── 运动参数 ──
	public final float burstPhaseRatio;   // 爆散阶段占总生命的比例 (0-1)
	public final float pullStrength;      // 向玩家加速时的加速度
	public final double targetX, targetY, targetZ; // 吸引目标坐标（无玩家时使用）

	// ── 拖尾参数 ──
	public final float trailLength;       // 拖尾长度乘数 (0=无拖尾)
	public final float trailAlpha;        // 拖尾基础透明度 (0-1)
	public final float trailR, trailG, trailB; // 拖尾颜色 (0-255)
	public final boolean trailVelocityScale; // 是否随速度缩放拖尾长度

	// ── 运动模式 ──
	public final int motionMode;          // 1=Hover模式, 其他=Burst模式
	/**
	 * Used only in Hover mode, where it starts right after burstPhaseRatio.
	 */
	public final float hoverDurationRatio;// Hover阶段占总生命的比例 (0-1)

	/**
	 * The codec packs r, g and b as 0xRRGGBB after multiplying by 255 and truncating. E.g. 1.0,
	 * 0.5, 0 gives 255<<16 | 127<<8 | 0 = 0xFF7F00, which decodes back to g ≈ 0.498, so colours
	 * survive only in 1/255 steps.
	 */
	public static final Codec<CognitionParticleOptions> CODEC = RecordCodecBuilder.create(inst ->
		inst.group(
			Codec.INT.fieldOf("color").forGetter(o -> ((int)(o.r*255)<<16) | ((int)(o.g*255)<<8) | (int)(o.b*255)),
			Codec.FLOAT.fieldOf("size").forGetter(o -> o.size),
			Codec.INT.fieldOf("lifetime").forGetter(o -> o.lifetimeTicks),
			Codec.FLOAT.fieldOf("burstPhaseRatio").forGetter(o -> o.burstPhaseRatio),
			Codec.FLOAT.fieldOf("pullStrength").forGetter(o -> o.pullStrength),
			Codec.DOUBLE.fieldOf("targetX").forGetter(o -> o.targetX),
			Codec.DOUBLE.fieldOf("targetY").forGetter(o -> o.targetY),
			Codec.DOUBLE.fieldOf("targetZ").forGetter(o -> o.targetZ),
			Codec.FLOAT.fieldOf("trailLength").forGetter(o -> o.trailLength),
			Codec.FLOAT.fieldOf("trailAlpha").forGetter(o -> o.trailAlpha),
			Codec.INT.fieldOf("trailColor").forGetter(o -> ((int)o.trailR<<16) | ((int)o.trailG<<8) | (int)o.trailB),
			Codec.BOOL.fieldOf("trailVelocityScale").forGetter(o -> o.trailVelocityScale),
			Codec.INT.fieldOf("motionMode").forGetter(o -> o.motionMode),
			Codec.FLOAT.fieldOf("hoverDurationRatio").forGetter(o -> o.hoverDurationRatio)
		).apply(inst, (color, size, lifetime, burstRatio, pull, tx, ty, tz, tLen, tAlpha, tColor, tScale, mMode, hoverRatio) -> {
			// The main colour is scaled back to 0-1, while the trail colour below stays 0-255,
			// matching what the constructor expects for each.
			float r = ((color >> 16) & 0xFF) / 255.0f;
			float g = ((color >> 8) & 0xFF) / 255.0f;
			float b = (color & 0xFF) / 255.0f;
			float tr = ((tColor >> 16) & 0xFF);
			float tg = ((tColor >> 8) & 0xFF);
			float tb = (tColor & 0xFF);
			return new CognitionParticleOptions(r, g, b, size, lifetime,
				burstRatio, pull, tx, ty, tz,
				tLen, tAlpha, tr, tg, tb, tScale, mMode, hoverRatio);
		})
	);

	/**
	 * Both readers build the options in exactly the order the matching writer emits them, relying
	 * on Java evaluating constructor arguments left to right.
	 */
	public static final ParticleOptions.Deserializer<CognitionParticleOptions> DESERIALIZER =
		new ParticleOptions.Deserializer<>() {
			@Override
			public CognitionParticleOptions m_5739_(ParticleType<CognitionParticleOptions> type,
			                                        StringReader reader) throws CommandSyntaxException {
				// The text follows the type name, so one leading space is consumed first. Then
				// come 18 values separated by single spaces, in the order m_5942_ writes them; any
				// mismatch makes the reader throw CommandSyntaxException.
				reader.expect(' ');
				float r     = reader.readFloat(); reader.expect(' ');
				float g     = reader.readFloat(); reader.expect(' ');
				float b     = reader.readFloat(); reader.expect(' ');
				float s     = reader.readFloat(); reader.expect(' ');
				int   l     = reader.readInt();   reader.expect(' ');
				float br    = reader.readFloat(); reader.expect(' ');
				float ps    = reader.readFloat(); reader.expect(' ');
				double tx   = reader.readDouble();reader.expect(' ');
				double ty   = reader.readDouble();reader.expect(' ');
				double tz   = reader.readDouble();reader.expect(' ');
				float tl    = reader.readFloat(); reader.expect(' ');
				float ta    = reader.readFloat(); reader.expect(' ');
				// Trail colour is read as raw 0-255 floats and is not divided here.
				float tR    = reader.readFloat(); reader.expect(' ');
				float tG    = reader.readFloat(); reader.expect(' ');
				float tB    = reader.readFloat(); reader.expect(' ');
				// readBoolean accepts the true/false words that %b produces.
				boolean tvs = reader.readBoolean(); reader.expect(' ');
				int mm      = reader.readInt();   reader.expect(' ');
				float hdr   = reader.readFloat();
				return new CognitionParticleOptions(r, g, b, s, l, br, ps, tx, ty, tz, tl, ta, tR, tG, tB, tvs, mm, hdr);
			}

			@Override
			public CognitionParticleOptions m_6507_(ParticleType<CognitionParticleOptions> type,
			                                        FriendlyByteBuf buf) {
				// Reads 4 floats, an int, 2 floats, 3 doubles, 5 floats, a boolean, an int and a
				// float, mirroring m_7711_; a change on one side without the other shifts every
				// later value.
				return new CognitionParticleOptions(
					buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readInt(),
					buf.readFloat(), buf.readFloat(),
					buf.readDouble(), buf.readDouble(), buf.readDouble(),
					buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(),
					buf.readBoolean(), buf.readInt(), buf.readFloat()
				);
			}
		};

	/**
	 * Stores every value as given, without range checks.
	 */
	public CognitionParticleOptions(float r, float g, float b, float size, int lifetimeTicks,
	                                float burstPhaseRatio, float pullStrength,
	                                double targetX, double targetY, double targetZ,
	                                float trailLength, float trailAlpha,
	                                float trailR, float trailG, float trailB,
	                                boolean trailVelocityScale, int motionMode, float hoverDurationRatio) {
		this.r = r; this.g = g; this.b = b;
		this.size = size; this.lifetimeTicks = lifetimeTicks;
		this.burstPhaseRatio = burstPhaseRatio; this.pullStrength = pullStrength;
		this.targetX = targetX; this.targetY = targetY; this.targetZ = targetZ;
		this.trailLength = trailLength; this.trailAlpha = trailAlpha;
		this.trailR = trailR; this.trailG = trailG; this.trailB = trailB;
		this.trailVelocityScale = trailVelocityScale;
		this.motionMode = motionMode; this.hoverDurationRatio = hoverDurationRatio;
	}

	@Override
	public ParticleType<?> m_6012_() {
		// Resolves the registry object on each call, so it only works once the deferred register
		// has filled the entry.
		return CognitionParticleType.COGNITION_PARTICLE_TYPE.get();
	}

	@Override
	public void m_7711_(FriendlyByteBuf buf) {
		buf.writeFloat(r); buf.writeFloat(g); buf.writeFloat(b);
		buf.writeFloat(size); buf.writeInt(lifetimeTicks);
		buf.writeFloat(burstPhaseRatio); buf.writeFloat(pullStrength);
		buf.writeDouble(targetX); buf.writeDouble(targetY); buf.writeDouble(targetZ);
		buf.writeFloat(trailLength); buf.writeFloat(trailAlpha);
		buf.writeFloat(trailR); buf.writeFloat(trailG); buf.writeFloat(trailB);
		buf.writeBoolean(trailVelocityScale);
		buf.writeInt(motionMode); buf.writeFloat(hoverDurationRatio);
	}

	@Override
	public String m_5942_() {
		// Locale.ROOT keeps '.' as the decimal separator that the string reader parses; %f prints
		// six decimals, so finer values are rounded in this form.
		return String.format(Locale.ROOT, "%s %f %f %f %f %d %f %f %f %f %f %f %f %f %f %f %b %d %f",
			ForgeRegistries.PARTICLE_TYPES.getKey(m_6012_()),
			r, g, b, size, lifetimeTicks,
			burstPhaseRatio, pullStrength,
			targetX, targetY, targetZ,
			trailLength, trailAlpha, trailR, trailG, trailB, trailVelocityScale,
			motionMode, hoverDurationRatio);
	}
}
