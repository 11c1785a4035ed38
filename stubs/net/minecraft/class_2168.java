package net.minecraft;

import java.util.function.*;

/** Stand-in for Minecraft's ServerCommandSource. */
public record class_2168(int level, Consumer<String> output) {
	public boolean method_9259(int level) { return this.level >= level; }
	/**
	 * broadcastToOps is ignored; Minecraft also relays such feedback to operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get().string()); }
}
