// Stand-in for Minecraft's Stat: a key in a stats counter.
package net.minecraft.stats;

public class Stat<T> {
}
