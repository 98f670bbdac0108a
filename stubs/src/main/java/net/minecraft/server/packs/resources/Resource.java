// Stand-in for Minecraft's Resource: one file of a resource or data pack.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

public class Resource {
	private final Supplier<InputStream> opener;

	public Resource(Supplier<InputStream> opener) {
		this.opener = opener;
	}

	/** open */
	public InputStream m_215507_() throws IOException {
		InputStream in = opener.get();
		// A null stream becomes an IOException here, whereas the game's Resource returns its
		// supplier's stream unchecked.
		if (in == null)
			throw new IOException("resource vanished");
		return in;
	}

	/** openAsReader */
	public BufferedReader m_215508_() throws IOException {
		return new BufferedReader(new InputStreamReader(m_215507_(), StandardCharsets.UTF_8));
	}
}
