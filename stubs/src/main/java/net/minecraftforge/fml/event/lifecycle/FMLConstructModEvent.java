// Stand-in for Forge's FMLConstructModEvent: posted on the mod bus once the mod and its subscribers are in place.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLConstructModEvent extends Event {
}
