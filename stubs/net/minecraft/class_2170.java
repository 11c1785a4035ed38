package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/** Stand-in for Minecraft's CommandManager; its constructor fires Fabric API's callback, as there. */
public class class_2170 {
	public final CommandDispatcher<class_2168> field_9832 = new CommandDispatcher<>();

	/**
	 * Registers no vanilla commands before firing the callback, so the dispatcher holds only the
	 * listeners' commands.
	 */
	public class_2170(class_5364 environment, class_7157 registryAccess) { CommandRegistrationCallback.EVENT.invoker().register(field_9832, registryAccess, environment); }

	public static ArgumentBuilder<class_2168> method_9247(String literal) { return new ArgumentBuilder<>(literal, null); }
	public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }

	public enum class_5364 { DEDICATED }
}
