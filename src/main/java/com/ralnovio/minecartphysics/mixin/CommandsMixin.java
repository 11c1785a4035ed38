/*
 * Injects at the end of the class_2170 constructor and registers the minecartmaxspeed command with
 * an argument named speed. Brigadier rejects values outside 0.1 to 10000.0 before the handler
 * runs. The handler writes the value to MinecartPhysicsMod.maxSpeed, the same field the command in
 * MinecartPhysicsMod sets, and reports it back to the caller.
 */
package com.ralnovio.minecartphysics.mixin;

import com.ralnovio.minecartphysics.MinecartPhysicsMod;

import net.minecraft.class_2170;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2170.class)
public class CommandsMixin {

    @org.spongepowered.asm.mixin.Shadow
    private com.mojang.brigadier.CommandDispatcher<net.minecraft.class_2168> field_9832;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInitComplete(class_2170.class_5364 selection, net.minecraft.class_7157 buildContext, CallbackInfo ci) {
        // Registration is skipped entirely when the shadowed dispatcher field is null.
        if (this.field_9832 != null) {
            this.field_9832.register(
                class_2170.method_9247("minecartmaxspeed")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("speed", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0.1, 10000.0))
                        .executes(context -> {
                            double newSpeed = com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(context, "speed");

                            MinecartPhysicsMod.maxSpeed = newSpeed;

                            context.getSource().method_9226(() -> net.minecraft.class_2561.method_43470("§aMax speed set to: §e" + newSpeed), true);
                            // Returning 1 tells Brigadier the command succeeded.
                            return 1;
                        })
                    )
            );
        }
    }
}
