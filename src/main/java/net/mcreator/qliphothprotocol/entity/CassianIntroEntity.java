/*
 * A stationary talking mob: interacting with it on the server opens the DialogueCassianIntroMenu
 * screen titled "Cassian" for that player. The interaction result is fixed by whether the level is
 * client side and is returned whatever the base handling does, and createAttributes supplies the
 * base values for this type.
 */
package net.mcreator.qliphothprotocol.entity;

import io.netty.buffer.Unpooled;
import net.mcreator.qliphothprotocol.world.inventory.DialogueCassianIntroMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class CassianIntroEntity extends PathfinderMob {
	public CassianIntroEntity(EntityType<CassianIntroEntity> type, Level world) {
		super(type, world);
		// Both calls run for every instance at construction, whether the entity is spawned or
		// loaded.
		m_21530_();
		m_21557_(true);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// Worked out from the level's m_5776_ flag before any screen opens; this value is what the
		// method returns.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		// Only a ServerPlayer passes this test, so on the client nothing opens here and the server
		// sends the screen.
		if (sourceentity instanceof ServerPlayer serverPlayer) {
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Cassian");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu gets a fresh buffer holding the player's block
					// position, the same position openScreen passes on for the client.
					return new DialogueCassianIntroMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(sourceentity.m_20183_()));
				}
			}, sourceentity.m_20183_());
		}
		// The base result is discarded; retval is returned either way.
		super.m_6071_(sourceentity, hand);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the Mob.m_21552_ base and overrides four attributes with 0, 20, 0 and 0;
		// each call returns the builder, which is reassigned.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		return builder;
	}
}
