package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.Map;

/** Stand-in for Brigadier's CommandContext. */
public record CommandContext<S>(S getSource, Map<String, Object> arguments, Command<S> getCommand) {
	/**
	 * A missing name gives null here, and a wrong type a ClassCastException; Brigadier throws
	 * IllegalArgumentException for both.
	 */
	public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
