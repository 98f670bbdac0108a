/*
 * Defines the mod's client key bindings and turns raw key state into one-shot actions. Most
 * bindings are anonymous KeyMapping subclasses that override m_7249_ and compare the incoming
 * state with their own isDownOld flag. On a fresh press they send a message to the server through
 * PACKET_HANDLER and also run that message's pressAction locally on the client's f_91074_. The
 * mindscape binding additionally reports releases with the held time, using the shared static
 * MINDSCAPE_KEYBIND_LASTPRESS. All bindings are registered during key-mapping registration, and a
 * client tick listener calls m_90859_ on the handled ones while f_91080_ is null.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.network.CaecusAulaTempKeyMessage;
import net.mcreator.qliphothprotocol.network.CommTestKeybindMessage;
import net.mcreator.qliphothprotocol.network.CorticalStackKeybindMessage;
import net.mcreator.qliphothprotocol.network.DialogueSystemTestKeybindMessage;
import net.mcreator.qliphothprotocol.network.DodgeKeybindMessage;
import net.mcreator.qliphothprotocol.network.EGOTransformationKeybindMessage;
import net.mcreator.qliphothprotocol.network.MindscapeKeybindMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class QliphothProtocolModKeyMappings {
	/**
	 * Arguments are the translation key, the default GLFW key and the category key; players can
	 * rebind it, so G is only the default.
	 */
	public static final KeyMapping EGO_TRANSFORMATION_KEYBIND = new KeyMapping(
			"key.qliphoth_protocol.ego_transformation_keybind", GLFW.GLFW_KEY_G, "key.categories.gameplay") {
		// Each anonymous binding keeps its own copy of this flag, so repeated calls with true
		// trigger nothing after the first.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			// The super call runs first so the binding's own state is updated whatever the edge
			// logic below decides.
			super.m_7249_(isDown);
			// Only the false-to-true transition fires: starting from false, a call with true fires
			// once, and further true calls do nothing until a false call resets isDownOld.
			if (isDownOld != isDown && isDown) {
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new EGOTransformationKeybindMessage(0, 0));
				// Both message arguments are 0 here, matching the values sent to the server, so
				// local and server-side handling see the same input.
				EGOTransformationKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping MINDSCAPE_KEYBIND = new KeyMapping("key.qliphoth_protocol.mindscape_keybind",
			GLFW.GLFW_KEY_V, "key.categories.gameplay") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new MindscapeKeybindMessage(0, 0));
				MindscapeKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// Press time in wall-clock milliseconds, read back on release.
				MINDSCAPE_KEYBIND_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// A release can only follow a press, since isDownOld must be true to reach here,
				// so LASTPRESS is already set; e.g. pressed at 10,000 ms and released at 10,450 ms
				// gives dt 450, sent with type 1, while presses send type 0.
				int dt = (int) (System.currentTimeMillis() - MINDSCAPE_KEYBIND_LASTPRESS);
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new MindscapeKeybindMessage(1, dt));
				MindscapeKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping DODGE_KEYBIND = new KeyMapping("key.qliphoth_protocol.dodge_keybind",
			GLFW.GLFW_KEY_B, "key.categories.movement") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new DodgeKeybindMessage(0, 0));
				DodgeKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Plain binding with no m_7249_ override and no entry in the tick listener; in this class it
	 * is only registered.
	 */
	public static final KeyMapping EGO_ABILITY = new KeyMapping("key.qliphoth_protocol.ego_ability", GLFW.GLFW_KEY_R,
			"key.categories.gameplay");
	public static final KeyMapping CAECUS_AULA_TEMP_KEY = new KeyMapping("key.qliphoth_protocol.caecus_aula_temp_key",
			GLFW.GLFW_KEY_K, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new CaecusAulaTempKeyMessage(0, 0));
				CaecusAulaTempKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping CORTICAL_STACK_KEYBIND = new KeyMapping(
			"key.qliphoth_protocol.cortical_stack_keybind", GLFW.GLFW_KEY_N, "key.categories.ui") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new CorticalStackKeybindMessage(0, 0));
				CorticalStackKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping COMM_TEST_KEYBIND = new KeyMapping("key.qliphoth_protocol.comm_test_keybind",
			GLFW.GLFW_KEY_M, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new CommTestKeybindMessage(0, 0));
				CommTestKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping DIALOGUE_SYSTEM_TEST_KEYBIND = new KeyMapping(
			"key.qliphoth_protocol.dialogue_system_test_keybind", GLFW.GLFW_KEY_Y, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				QliphothProtocolMod.PACKET_HANDLER.sendToServer(new DialogueSystemTestKeybindMessage(0, 0));
				DialogueSystemTestKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Static so the anonymous mindscape binding can write it on press and read it on release; its
	 * initial 0 is never read, because a release needs a prior press.
	 */
	private static long MINDSCAPE_KEYBIND_LASTPRESS = 0;

	/**
	 * Every binding declared above, including EGO_ABILITY, has to be passed here or Forge never
	 * learns of it.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(EGO_TRANSFORMATION_KEYBIND);
		event.register(MINDSCAPE_KEYBIND);
		event.register(DODGE_KEYBIND);
		event.register(EGO_ABILITY);
		event.register(CAECUS_AULA_TEMP_KEY);
		event.register(CORTICAL_STACK_KEYBIND);
		event.register(COMM_TEST_KEYBIND);
		event.register(DIALOGUE_SYSTEM_TEST_KEYBIND);
	}

	/**
	 * Subscribes on the default Forge event bus, unlike the outer class which listens on the mod
	 * bus, because tick events are posted there.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Calls m_90859_ on each handled binding only while f_91080_ is null; EGO_ABILITY is
			// left out of this list.
			if (Minecraft.m_91087_().f_91080_ == null) {
				EGO_TRANSFORMATION_KEYBIND.m_90859_();
				MINDSCAPE_KEYBIND.m_90859_();
				DODGE_KEYBIND.m_90859_();
				CAECUS_AULA_TEMP_KEY.m_90859_();
				CORTICAL_STACK_KEYBIND.m_90859_();
				COMM_TEST_KEYBIND.m_90859_();
				DIALOGUE_SYSTEM_TEST_KEYBIND.m_90859_();
			}
		}
	}
}
