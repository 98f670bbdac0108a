// Stand-in for Forge's InputEvent: a key pressed or released, posted after the game has handled it.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
	/** The wheel turned with no screen open; cancelling keeps the hotbar where it is. */
	@Cancelable
	public static class MouseScrollingEvent extends InputEvent {
		private final double scrollDelta;

		public MouseScrollingEvent(double scrollDelta) {
			this.scrollDelta = scrollDelta;
		}

		public double getScrollDelta() {
			return scrollDelta;
		}
	}

	/** The attack or use key was clicked; cancelling stops the game acting on it. */
	@Cancelable
	public static class InteractionKeyMappingTriggered extends InputEvent {
		private final boolean attack;

		public InteractionKeyMappingTriggered(boolean attack) {
			this.attack = attack;
		}

		public boolean isAttack() {
			return attack;
		}

		public boolean isUseItem() {
			return !attack;
		}
	}

	public static class Key extends InputEvent {
		private final int key;
		private final int scanCode;
		private final int action;
		private final int modifiers;

		public Key(int key, int scanCode, int action, int modifiers) {
			this.key = key;
			this.scanCode = scanCode;
			this.action = action;
			this.modifiers = modifiers;
		}

		public int getKey() {
			return key;
		}

		public int getScanCode() {
			return scanCode;
		}

		public int getAction() {
			return action;
		}

		public int getModifiers() {
			return modifiers;
		}
	}
}
