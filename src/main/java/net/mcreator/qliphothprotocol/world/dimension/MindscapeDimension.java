/*
 * Listens for players changing dimension and, when the destination is the Mindscape, runs the
 * Mindscape entry procedure with the level the player now belongs to.
 */
package net.mcreator.qliphothprotocol.world.dimension;

import net.mcreator.qliphothprotocol.procedures.MindscapePlayerEntersDimensionProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MindscapeDimension {
	@SubscribeEvent
	public static void onPlayerChangedDimensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
		Entity entity = event.getEntity();
		// ResourceKey.create returns the interned key for a registry and location, so the identity
		// comparison matches the event's key.
		if (event.getTo() == ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("qliphoth_protocol:mindscape")))
			MindscapePlayerEntersDimensionProcedure.execute(entity.m_9236_());
	}
}
