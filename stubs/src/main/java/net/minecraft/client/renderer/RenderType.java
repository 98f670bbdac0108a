// Stand-in for Minecraft's RenderType: how something would be drawn, by its name and texture; nothing is drawn.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		super(name);
		this.name = name;
		this.texture = texture;
	}

	protected RenderType(String name, com.mojang.blaze3d.vertex.VertexFormat format, com.mojang.blaze3d.vertex.VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
			boolean sortOnUpload, Runnable setupState, Runnable clearState) {
		this(name, null);
	}

	/** create */
	public static RenderType m_173215_(String name, com.mojang.blaze3d.vertex.VertexFormat format, com.mojang.blaze3d.vertex.VertexFormat.Mode mode, int bufferSize,
			boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
		// Format, mode, buffer size and state are ignored here, and only the name is kept.
		return new RenderType(name, null);
	}

	/** entityTranslucentEmissive */
	public static RenderType m_110470_(ResourceLocation texture) {
		// Makes a new object on each call, where Minecraft's memoized types give one per texture.
		return new RenderType("entity_translucent_emissive", texture);
	}

	/** The states a render type is made of; only named here. */
	public static final class CompositeState {
		/** builder */
		public static Builder m_110628_() {
			return new Builder();
		}

		/**
		 * The setters store nothing, unlike Minecraft's, so the built state is empty.
		 */
		public static final class Builder {
			/** setShaderState */
			public Builder m_173292_(RenderStateShard shader) {
				return this;
			}

			/** setTextureState */
			public Builder m_173290_(RenderStateShard texture) {
				return this;
			}

			/** setTransparencyState */
			public Builder m_110685_(RenderStateShard transparency) {
				return this;
			}

			/** setCullState */
			public Builder m_110661_(RenderStateShard cull) {
				return this;
			}

			/** setLightmapState */
			public Builder m_110671_(RenderStateShard lightmap) {
				return this;
			}

			/** setOverlayState */
			public Builder m_110677_(RenderStateShard overlay) {
				return this;
			}

			/** setDepthTestState */
			public Builder m_110663_(RenderStateShard depthTest) {
				return this;
			}

			/** createCompositeState */
			public CompositeState m_110691_(boolean outline) {
				return new CompositeState();
			}
		}
	}

	/** lines */
	public static RenderType m_110504_() {
		return new RenderType("lines", null);
	}

	/** entityTranslucent */
	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture);
	}

	/** entityCutoutNoCull */
	public static RenderType m_110458_(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	@Override
	public String toString() {
		return name + "[" + texture + "]";
	}
}
