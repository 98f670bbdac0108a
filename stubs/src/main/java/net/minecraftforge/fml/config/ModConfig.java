// Stand-in for Forge's ModConfig: which side a config belongs to.
package net.minecraftforge.fml.config;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}
}
