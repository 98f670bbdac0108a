// Stand-in for Minecraft's Options: the game's own key mappings and the field of view the mod reads.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
	/** keyAttack */
	public final KeyMapping f_92096_ = new KeyMapping("key.attack", GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
	/** keyUse */
	public final KeyMapping f_92095_ = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
	/** keyShift */
	public final KeyMapping f_92090_ = new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
	private final OptionInstance<Integer> fov = new OptionInstance<>(70);

	/** fov: the default, 70 */
	public OptionInstance<Integer> m_231837_() {
		return fov;
	}
}
