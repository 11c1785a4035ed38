package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;

/** Stand-in for Brigadier's CommandDispatcher. */
public class CommandDispatcher<S> extends ArgumentBuilder<S> {
	public CommandDispatcher() { super("", null); }

	public void register(ArgumentBuilder<S> command) { then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		// Splits on whitespace, where Brigadier reads with a StringReader.
		var context = parse(source, input.trim().split("\\s+"), 0, Map.of());
		return context.getCommand().run(context);
	}
}
