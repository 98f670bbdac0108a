// Stand-in for Forge's ModConfigEvent: posted on the mod's bus when one of its configs has been read from its file.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

public abstract class ModConfigEvent extends Event {
	public static class Loading extends ModConfigEvent {
	}
}
