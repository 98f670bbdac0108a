// Stand-in for Minecraft's Registry: only its type is used, as the kind of a registry's ResourceKey.
package net.minecraft.core;

public interface Registry<T> {
}
