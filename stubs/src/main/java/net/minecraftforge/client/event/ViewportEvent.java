// Stand-in for Forge's ViewportEvent: posted as the world's camera is set up for a frame, which the stand-in does not
// draw, so it is never posted.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ViewportEvent extends Event {
	public static class ComputeFov extends ViewportEvent {
		private final double fov;

		public ComputeFov(double fov) {
			this.fov = fov;
		}

		public double getFOV() {
			return fov;
		}
	}
}
