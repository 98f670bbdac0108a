// Stand-in for Forge's ForgeConfigSpec: a config's options by section, with their comments, defaults and bounds.
// Once registered it reads its file, written in TOML with every option (defaults for those missing), and writes the
// file again whenever an option is set.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * load reads only lines of the form key = value under [section] headers, and it takes each value
 * as the raw text after the equals sign; text that fails to parse or falls out of range becomes
 * the default, and the whole file is always written back, where Forge reads the file with a full
 * TOML parser.
 */
public class ForgeConfigSpec {
	private final Map<String, ConfigValue<?>> values;
	private Path file;

	private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
		this.values = values;
		values.values().forEach(v -> v.spec = this);
	}

	/** Reads the file (section.key = value lines), then writes it back whole. */
	public void load(Path file) {
		this.file = file;
		Map<String, String> read = new HashMap<>();
		if (Files.exists(file)) {
			String section = "";
			try {
				for (String line : Files.readAllLines(file)) {
					line = line.strip();
					if (line.startsWith("[") && line.endsWith("]"))
						section = line.substring(1, line.length() - 1).replace("\"", "") + ".";
					else if (line.contains("=") && !line.startsWith("#"))
						read.put(section + line.substring(0, line.indexOf('=')).strip(), line.substring(line.indexOf('=') + 1).strip());
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		values.forEach((path, value) -> value.load(read.get(path)));
		save();
	}

	void save() {
		if (file == null)
			return;
		StringBuilder toml = new StringBuilder();
		String section = null;
		for (Map.Entry<String, ConfigValue<?>> entry : values.entrySet()) {
			String path = entry.getKey();
			String here = path.contains(".") ? path.substring(0, path.lastIndexOf('.')) : "";
			if (!here.equals(section)) {
				section = here;
				if (!here.isEmpty())
					toml.append("\n[\"").append(here).append("\"]\n");
			}
			ConfigValue<?> value = entry.getValue();
			if (value.comment != null)
				toml.append("\t#").append(value.comment).append('\n');
			toml.append('\t').append(path.substring(path.lastIndexOf('.') + 1)).append(" = ").append(value.get()).append('\n');
		}
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, toml.toString().stripLeading());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class Builder {
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
		private final List<String> sections = new ArrayList<>();
		private String comment;

		public Builder push(String section) {
			sections.add(section);
			return this;
		}

		public Builder pop() {
			sections.remove(sections.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		private <V extends ConfigValue<?>> V add(String key, V value) {
			value.comment = comment;
			comment = null;
			values.put(String.join(".", sections) + (sections.isEmpty() ? "" : ".") + key, value);
			return value;
		}

		public BooleanValue define(String key, boolean defaultValue) {
			return add(key, new BooleanValue(defaultValue));
		}

		public IntValue defineInRange(String key, int defaultValue, int min, int max) {
			return add(key, new IntValue(defaultValue, min, max));
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		private final T defaultValue;
		private final Function<String, T> parse;
		private T value;
		String comment;
		ForgeConfigSpec spec;

		ConfigValue(T defaultValue, Function<String, T> parse) {
			this.defaultValue = defaultValue;
			this.parse = parse;
			this.value = defaultValue;
		}

		/**
		 * Before load this returns the default, where Forge throws because the config has not been
		 * loaded.
		 */
		public T get() {
			return value;
		}

		/** Sets the value, and the file is written. */
		public void set(T value) {
			// Forge's set only changes the loaded config, and the file is written when save is
			// called.
			this.value = value;
			spec.save();
		}

		void load(String text) {
			T read = null;
			try {
				read = text == null ? null : parse.apply(text);
			} catch (RuntimeException e) {
				read = null;
			}
			value = read == null || !valid(read) ? defaultValue : read;
		}

		boolean valid(T value) {
			return true;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean defaultValue) {
			super(defaultValue, text -> text.equals("true") ? Boolean.TRUE : text.equals("false") ? Boolean.FALSE : null);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min, max;

		IntValue(int defaultValue, int min, int max) {
			super(defaultValue, Integer::valueOf);
			this.min = min;
			this.max = max;
		}

		@Override
		boolean valid(Integer value) {
			return value >= min && value <= max;
		}
	}
}
