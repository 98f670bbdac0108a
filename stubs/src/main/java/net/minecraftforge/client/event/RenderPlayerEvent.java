// Stand-in for Forge's RenderPlayerEvent: posted around drawing a player in the world, which the stand-in does not
// draw, so it is never posted.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Only Post is declared here. Forge's RenderPlayerEvent also has a cancelable Pre, posted before
 * the player is drawn, and cancelling it skips the drawing.
 */
public class RenderPlayerEvent extends PlayerEvent {
	private final LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer;
	private final float partialTick;
	private final PoseStack poseStack;
	private final MultiBufferSource multiBufferSource;

	public RenderPlayerEvent(Player player, LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer, float partialTick, PoseStack poseStack,
			MultiBufferSource multiBufferSource) {
		super(player);
		this.renderer = renderer;
		this.partialTick = partialTick;
		this.poseStack = poseStack;
		this.multiBufferSource = multiBufferSource;
	}

	public LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> getRenderer() {
		return renderer;
	}

	public float getPartialTick() {
		return partialTick;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public MultiBufferSource getMultiBufferSource() {
		return multiBufferSource;
	}

	public static class Post extends RenderPlayerEvent {
		public Post(Player player, LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer, float partialTick, PoseStack poseStack,
				MultiBufferSource multiBufferSource) {
			super(player, renderer, partialTick, poseStack, multiBufferSource);
		}
	}
}
