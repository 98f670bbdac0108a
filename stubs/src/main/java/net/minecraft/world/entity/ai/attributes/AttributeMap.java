// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.defaults().forEach((attribute, value) -> {
			AttributeInstance instance = new AttributeInstance(attribute);
			instance.m_22100_(value);
			instances.put(attribute, instance);
		});
	}

	/** getInstance */
	public AttributeInstance m_22146_(Attribute attribute) {
		return instances.get(attribute);
	}

	/** Every instance, as the game sends them to the player's own client. */
	public java.util.Collection<AttributeInstance> all() {
		return instances.values();
	}

	/** hasAttribute */
	public boolean m_22171_(Attribute attribute) {
		return instances.containsKey(attribute);
	}

	/** getValue */
	public double m_22181_(Attribute attribute) {
		AttributeInstance instance = instances.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		return instance.m_22135_();
	}
}
