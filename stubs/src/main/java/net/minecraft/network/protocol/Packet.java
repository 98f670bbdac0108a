// Stand-in for Minecraft's Packet: something one side sends the other, handled by a listener of that side.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
