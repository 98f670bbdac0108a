// Stand-in for Brigadier's CommandContext: the source, the input and the parsed arguments of one run.
package com.mojang.brigadier.context;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

/**
 * Brigadier collects nodes and arguments in a separate CommandContextBuilder; this stub context is
 * mutable and keeps only a node count, not the nodes or their ranges.
 */
public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;
	private Command<S> command;
	private int nodes;

	public CommandContext(S source, String input) {
		this(source, input, new LinkedHashMap<>(), null, 0);
	}

	private CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command, int nodes) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
		this.nodes = nodes;
	}

	public CommandContext<S> copy() {
		return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command, nodes);
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	public Command<S> getCommand() {
		return command;
	}

	/** Records one more node passed, and its command (or none). */
	public void withNode(Command<S> command) {
		this.command = command;
		nodes++;
	}

	public boolean hasNodes() {
		return nodes > 0;
	}

	public void withArgument(String name, Object value) {
		arguments.put(name, value);
	}

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		Object value = arguments.get(name);
		if (value == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// Byte, short and char are not mapped to wrappers, unlike Brigadier, so asking for those
		// primitive classes always fails.
		Class<?> wanted = clazz == int.class ? Integer.class : clazz == double.class ? Double.class : clazz == boolean.class ? Boolean.class
				: clazz == float.class ? Float.class : clazz == long.class ? Long.class : clazz;
		if (!wanted.isInstance(value))
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
		return (V) value;
	}
}
