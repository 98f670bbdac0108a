// Stand-in for Brigadier's DynamicCommandExceptionType: an error whose text is built from its arguments.
package com.mojang.brigadier.exceptions;

import java.util.function.Function;

import com.mojang.brigadier.ImmutableStringReader;
import com.mojang.brigadier.Message;

/**
 * Unlike Brigadier's one-argument type, this stub passes any number of arguments as an array.
 */
public class DynamicCommandExceptionType {
	private final Function<Object[], Message> function;

	public DynamicCommandExceptionType(Function<Object[], Message> function) {
		this.function = function;
	}

	public CommandSyntaxException create(Object... args) {
		return new CommandSyntaxException(this, function.apply(args));
	}

	public CommandSyntaxException createWithContext(ImmutableStringReader reader, Object... args) {
		return new CommandSyntaxException(this, function.apply(args), reader.getString(), reader.getCursor());
	}
}
