// Stand-in for Minecraft's I18n: the client's text for a translation key, in the stand-in's one language.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
	/** get */
	public static String m_118938_(String key, Object... args) {
		return String.format(Language.m_128107_().m_6834_(key), args);
	}
}
