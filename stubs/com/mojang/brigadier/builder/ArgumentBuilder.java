package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

/** Stand-in for Brigadier's argument builders, also the command tree's nodes; a literal has no type. */
public class ArgumentBuilder<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	public ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		var same = children.putIfAbsent(child.name, child);
		if (same != null) {
			if (child.command != null) same.command = child.command;
			child.children.values().forEach(same::then);
		}
		return this;
	}

	public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

	public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

	public CommandContext<S> parse(S source, String[] words, int at, Map<String, Object> arguments) throws CommandSyntaxException {
		if (at == words.length && command != null) return new CommandContext<>(source, arguments, command);
		var error = new CommandSyntaxException("Unknown or incomplete command");
		// Keeps the first child that parses and rethrows the last child's error, where Brigadier
		// parses every relevant child and ranks the results.
		for (ArgumentBuilder<S> child : children.values()) {
			if (at == words.length || !child.requirement.test(source) || child.type == null && !child.name.equals(words[at])) continue;
			try {
				var taken = new HashMap<>(arguments);
				if (child.type != null) taken.put(child.name, child.type.parse(words[at]));
				return child.parse(source, words, at + 1, taken);
			} catch (CommandSyntaxException e) {
				error = e;
			}
		}
		throw error;
	}
}
