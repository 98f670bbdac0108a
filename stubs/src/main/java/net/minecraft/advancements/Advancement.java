// Stand-in for Minecraft's Advancement: an id and the names of its criteria.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	private final List<String> criteria;
	private final java.util.Map<String, com.google.gson.JsonObject> conditions;

	public Advancement(ResourceLocation id, java.util.Map<String, com.google.gson.JsonObject> conditions) {
		this.id = id;
		this.criteria = List.copyOf(conditions.keySet());
		this.conditions = conditions;
	}

	/** Each criterion as its data file gives it: {"trigger": ..., "conditions": {...}}. */
	public java.util.Map<String, com.google.gson.JsonObject> conditions() {
		return conditions;
	}

	/** getId */
	public ResourceLocation m_138327_() {
		return id;
	}

	/** getCriteria */
	public List<String> criteria() {
		return criteria;
	}
}
