// Stand-in for Forge's EntityMobGriefingEvent: a mob asks whether it may change the world; DENY forbids it.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityMobGriefingEvent extends EntityEvent {
	public EntityMobGriefingEvent(Entity entity) {
		super(entity);
	}
}
