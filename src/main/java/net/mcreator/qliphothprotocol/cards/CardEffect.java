package net.mcreator.qliphothprotocol.cards;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/**
 * Interface for card behaviour implementations.
 * Every method has a default no-op so cards only override what they use.
 */
public interface CardEffect {

    /** Fires when the card is unlocked. */
    default void onUnlock(ServerPlayer player) {}

    /** Fires every tick while the card is held. */
    default void onTick(ServerPlayer player) {}

    /** Fires when the player receives damage. */
    default void onDamageReceived(ServerPlayer player, DamageSource source, float amount) {}

    /** Fires when the player deals damage to another entity. */
    default void onDamageDealt(ServerPlayer player, Entity target, DamageSource source, float amount) {}

    /** Fires on respawn after death. */
    default void onRespawn(ServerPlayer player) {}

    /** Fires when the card is removed. Clean up here. */
    default void onRemove(ServerPlayer player) {}
}
