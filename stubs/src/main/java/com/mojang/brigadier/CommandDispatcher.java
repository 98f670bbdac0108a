// Stand-in for Brigadier's CommandDispatcher: registers command trees, parses input against them and runs the command found.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/**
 * Only syntax errors are caught around child.parse in this stub; Brigadier also turns a
 * RuntimeException from an argument parser into a parse error, while here it propagates.
 */
public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	/** How far one way through the tree got: its context, where its reader stopped, and the errors met there. */
	private record Parse<S>(CommandContext<S> context, StringReader reader, List<CommandSyntaxException> errors) {
	}

	private Parse<S> parseNodes(CommandNode<S> node, StringReader reader, CommandContext<S> context) {
		S source = context.getSource();
		List<CommandSyntaxException> errors = new ArrayList<>();
		List<Parse<S>> potentials = new ArrayList<>();
		for (CommandNode<S> child : relevantNodes(node, reader)) {
			if (!child.canUse(source))
				continue;
			CommandContext<S> childContext = context.copy();
			StringReader childReader = new StringReader(reader);
			try {
				child.parse(childReader, childContext);
				if (childReader.canRead() && childReader.peek() != ' ')
					throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(childReader);
			} catch (CommandSyntaxException e) {
				errors.add(e);
				continue;
			}
			childContext.withNode(child.getCommand());
			// Nodes never redirect in this stub, so two more characters are always needed to go
			// on; Brigadier needs only one after a redirecting node.
			if (childReader.canRead(2)) {
				childReader.skip();
				potentials.add(parseNodes(child, childReader, childContext));
			} else {
				potentials.add(new Parse<>(childContext, childReader, List.of()));
			}
		}
		// The way that read all of the input wins, then the one with fewer errors, as Brigadier picks.
		potentials.sort((a, b) -> a.reader().canRead() != b.reader().canRead() ? (a.reader().canRead() ? 1 : -1)
				: Boolean.compare(!a.errors().isEmpty(), !b.errors().isEmpty()));
		return potentials.isEmpty() ? new Parse<>(context, reader, errors) : potentials.get(0);
	}

	private List<CommandNode<S>> relevantNodes(CommandNode<S> node, StringReader reader) {
		List<CommandNode<S>> arguments = new ArrayList<>();
		for (CommandNode<S> child : node.getChildren()) {
			if (child instanceof LiteralCommandNode<S> literal) {
				if (literal.matches(reader))
					return List.of(child);
			} else {
				arguments.add(child);
			}
		}
		return arguments;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Parse<S> parse = parseNodes(root, reader, new CommandContext<>(source, input));
		if (parse.reader().canRead()) {
			if (parse.errors().size() == 1)
				throw parse.errors().get(0);
			if (!parse.context().hasNodes())
				throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.reader());
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(parse.reader());
		}
		CommandContext<S> context = parse.context();
		if (context.getCommand() == null)
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.reader());
		return context.getCommand().run(context);
	}
}
