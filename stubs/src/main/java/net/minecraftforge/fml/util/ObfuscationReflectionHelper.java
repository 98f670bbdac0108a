// Stand-in for Forge's ObfuscationReflectionHelper: a field by its SRG name, which is its name in the stand-in.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
	public static Field findField(Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException("Unable to locate field " + name + " on " + type.getName(), e);
		}
	}
}
