// Stand-in for Minecraft's TextureSheetParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
	/** quadSize */
	protected float f_107663_ = 0.1F;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	/** render: nothing is drawn */
	public void m_5744_(com.mojang.blaze3d.vertex.VertexConsumer buffer, net.minecraft.client.Camera camera, float partialTicks) {
	}

	/** getU0 */
	protected float m_5970_() {
		return 0;
	}

	/** getU1 */
	protected float m_5952_() {
		return 1;
	}

	/** getV0 */
	protected float m_5951_() {
		return 0;
	}

	/** getV1 */
	protected float m_5950_() {
		return 1;
	}

	/** pickSprite: no textures are loaded */
	protected void m_108335_(SpriteSet sprites) {
	}
}
