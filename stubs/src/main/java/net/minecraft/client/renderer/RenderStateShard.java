// Stand-in for Minecraft's RenderStateShard: one piece of render state, by name; the stand-in sets none.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
	/** RENDERTYPE_ENTITY_TRANSLUCENT_EMISSIVE_SHADER */
	protected static final RenderStateShard f_234323_ = new Named("entity_translucent_emissive_shader");
	/** TRANSLUCENT_TRANSPARENCY */
	protected static final RenderStateShard f_110139_ = new Named("translucent_transparency");
	/** NO_CULL */
	protected static final RenderStateShard f_110110_ = new Named("no_cull");
	/** LIGHTMAP */
	protected static final RenderStateShard f_110153_ = new Named("lightmap");
	/** OVERLAY */
	protected static final RenderStateShard f_110154_ = new Named("overlay");
	/** NO_DEPTH_TEST */
	protected static final RenderStateShard f_110111_ = new Named("no_depth_test");

	protected final String f_110133_;

	/**
	 * Keeps only a name; Minecraft's shard also keeps setup and clear actions.
	 */
	protected RenderStateShard(String name) {
		this.f_110133_ = name;
	}

	private static final class Named extends RenderStateShard {
		Named(String name) {
			super(name);
		}
	}

	public static class TextureStateShard extends RenderStateShard {
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
			// Blur and mipmap are ignored, unlike Minecraft.
			super("texture[" + texture + "]");
		}
	}
}
