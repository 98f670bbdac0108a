// Stand-in for Minecraft's StateDefinition: a block's properties by name (the stand-in's blocks have none).
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
	private final Map<String, Property<?>> properties;

	public StateDefinition(Map<String, Property<?>> properties) {
		this.properties = properties;
	}

	/** getProperty */
	public Property<?> m_61081_(String name) {
		return properties.get(name);
	}
}
