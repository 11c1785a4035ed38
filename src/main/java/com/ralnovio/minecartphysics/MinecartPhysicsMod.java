/*
 * When commands are registered, adds a command literal minecartmaxspeed that takes a double
 * argument bounded from 0.1 to 10000.0. The command stores the value in a shared static field,
 * which the minecart mixin returns as every cart's top speed, and it replies to its source with
 * the new value.
 */
package com.ralnovio.minecartphysics;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;

public class MinecartPhysicsMod implements ModInitializer {

	/**
	 * Starts at 0.4, and one value serves all carts because the mixin reads this single static
	 * field.
	 */
	public static double maxSpeed = 0.4;

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("minecartmaxspeed")
					.requires(source -> source.method_9259(2))
					.then(class_2170.method_9244("velocidad", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0.1, 10000.0))
							.executes(context -> {
								double nuevaVelocidad = com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(context, "velocidad");
								MinecartPhysicsMod.maxSpeed = nuevaVelocidad;
								
								context.getSource().method_9226(() -> {
									return net.minecraft.class_2561.method_43470("§aVelocidad máxima del minecart establecida en: §e" + nuevaVelocidad);
								}, true);
								
								return 1;
							})
					)
			);
		});
	}
}
