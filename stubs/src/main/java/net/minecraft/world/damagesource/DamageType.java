// Stand-in for Minecraft's DamageType: read from data/<namespace>/damage_type/<path>.json, or one of the game's own.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
