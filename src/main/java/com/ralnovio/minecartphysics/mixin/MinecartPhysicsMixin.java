/*
 * Changes cart behaviour by injecting into class_1688. A cancelling head hook replaces the top
 * speed with MinecartPhysicsMod.maxSpeed, and the tick head records the vertical velocity. The
 * tick tail uses that record and the current state to apply slime bounces, exaggerated pitch and
 * curve roll on the ground, tumbling in the air, and landing responses. The unique fields hold
 * per-cart state between ticks.
 */
package com.ralnovio.minecartphysics.mixin;

import com.ralnovio.minecartphysics.MinecartPhysicsMod;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1688;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1688.class)
public abstract class MinecartPhysicsMixin {

    /**
     * Set at the tick head, so the landing check at the tail judges the fall by the speed the cart
     * had before this tick's movement.
     */
    @Unique
    private double preTickYVelocity;

    /**
     * Set to 80 by any slime event and reset to 0 by the honey and plain landings. It counts down
     * only while the cart is airborne, so a bounce speeds up the tumble for 80 airborne ticks.
     */
    @Unique
    private int slimeSpinTicks = 0;

    /**
     * Eased toward a target while turning on the ground and decayed on straight track. It keeps
     * its value while the cart is airborne.
     */
    @Unique
    private float curveRollAngle = 0.0f;

    @Inject(method = "method_7504", at = @At("HEAD"), cancellable = true)
    private void onGetMaxSpeed(CallbackInfoReturnable<Double> cir) {
        // Setting a return value in a cancellable head hook makes the method return maxSpeed
        // without running its own body.
        cir.setReturnValue(MinecartPhysicsMod.maxSpeed);
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onTickHead(CallbackInfo ci) {
        class_1688 minecart = (class_1688) (Object) this;
        this.preTickYVelocity = minecart.method_18798().field_1351;
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTickTail(CallbackInfo ci) {
        class_1688 minecart = (class_1688) (Object) this;
        // Velocity is read once here. Later branches build from this snapshot, so a later set call
        // replaces an earlier one rather than compounding it.
        class_243 velocity = minecart.method_18798();
        class_2338 pos = minecart.method_24515();

        // Rising into a slime block above bounces the cart back down
        if (velocity.field_1351 > 0.05 ) {
            class_2680 blockAbove = minecart.method_37908().method_8320(pos.method_10084());
            if (blockAbove.method_27852(class_2246.field_10030)) {
                // Example: an upward speed of 0.3 becomes -0.3 * 2.4 - 1.0 = -1.72.
                minecart.method_18800(velocity.field_1352, -velocity.field_1351 * 2.4 - 1.0, velocity.field_1350);
                this.slimeSpinTicks = 80; 
            }
        }

        // Horizontal collision with a slime block reverses and amplifies horizontal motion
        if (minecart.field_5976) {
            // Any one of the four neighbouring blocks being field_10030 counts as a hit.
            boolean hitSlimeWall =
                    minecart.method_37908().method_8320(pos.method_10095()).method_27852(class_2246.field_10030) ||
                            minecart.method_37908().method_8320(pos.method_10072()).method_27852(class_2246.field_10030) ||
                            minecart.method_37908().method_8320(pos.method_10078()).method_27852(class_2246.field_10030) ||
                            minecart.method_37908().method_8320(pos.method_10067()).method_27852(class_2246.field_10030);

            if (hitSlimeWall) {
                // Example: an x speed of 0.4 becomes -0.88, and the vertical speed is kept.
                minecart.method_18800(velocity.field_1352 * -2.2, velocity.field_1351, velocity.field_1350 * -2.2);
                this.slimeSpinTicks = 80;
            }
        }

        // Assigned only in the airborne branch.
        float finalXRot;
        float finalYRot;

        // Grounded or in water: exaggerate slope pitch and tilt into curves
        if (minecart.method_24828() || minecart.method_5799()) {
            float vanillaSlopePitch = minecart.method_36455();
            float amplifiedPitch = vanillaSlopePitch * 2.5f;
            // Example: a pitch of 20 becomes 50, while 30 would give 75 and is clamped to 55.
            amplifiedPitch = Math.max(-55.0f, Math.min(55.0f, amplifiedPitch));

            minecart.method_36457(amplifiedPitch);
            minecart.field_6004 = amplifiedPitch;

            float yawDelta = minecart.method_36454() - minecart.field_5982;
            // Wraps the difference into the range -180 to 180, so a turn from 10 to 350 reads as
            // -20 rather than 340.
            if (yawDelta > 180.0f) yawDelta -= 360.0f;
            if (yawDelta < -180.0f) yawDelta += 360.0f;

            if (Math.abs(yawDelta) > 0.01f) {
                double speedH = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);

                // Example: a delta of 5 at a horizontal speed of 0.4 gives 24, under the 30 clamp.
                // Easing from 0 then yields 9.6 on the first tick.
                float targetRoll = (float) (yawDelta * speedH * 12.0);

                targetRoll = Math.max(-30.0f, Math.min(30.0f, targetRoll));

                // Ease the roll toward the target
                curveRollAngle += (targetRoll - curveRollAngle) * 0.4f;
            } else {
                // Straight track: let the roll decay
                curveRollAngle *= 0.7f;
            }

            // The sign goes to method_54300 as 1 or -1, and the magnitude times 1.5 goes to
            // method_54297. For example, 9.6 becomes 14.4. Below 0.1 it writes 0.
            if (Math.abs(curveRollAngle) > 0.1f) {
                minecart.method_54300(curveRollAngle > 0 ? 1 : -1);
                minecart.method_54297(Math.abs(curveRollAngle) * 1.5f);
            } else {
                minecart.method_54297(0.0f);
            }

        } else {
            // Airborne: tumble proportionally to speed, faster after a slime bounce
            double totalSpeed = velocity.method_1033();
            // Example: a speed of 0.5 gives 90 degrees per tick. A speed of 0.05 would give 9 and
            // is raised to 25 by the floor below.
            float animationSpeed = (float) (totalSpeed * 180.0);

            if (animationSpeed < 25.0f && totalSpeed > 0.02) {
                animationSpeed = 25.0f;
            }

            if (this.slimeSpinTicks > 0) {
                animationSpeed *= 8.0f;
                this.slimeSpinTicks--;
            }

            // Java's float remainder keeps the sign of the dividend, so negative angles stay
            // negative. Yaw advances 1.2 times as fast as pitch.
            finalXRot = (minecart.method_36455() + animationSpeed) % 360.0f;
            finalYRot = (minecart.method_36454() + (animationSpeed * 1.2f)) % 360.0f;

            minecart.method_36457(finalXRot);
            minecart.method_36456(finalYRot);

            minecart.field_5982 = finalYRot;
            minecart.field_6004 = finalXRot;
        }

        class_1297 passenger = minecart.method_31483();
        if (passenger != null) {
            // Riders copy the cart's yaw and pitch each tick. A class_1309 rider also gets the yaw
            // through method_5847.
            passenger.method_36456(minecart.method_36454());
            passenger.method_36457(minecart.method_36455());

            if (passenger instanceof class_1309 living) {
                living.method_5847(minecart.method_36454());
            }
        }

        // Landing after a fall: bounce on slime, stop on honey, small rebound otherwise
        if (minecart.method_24828()) {
            class_2680 blockBelow = minecart.method_37908().method_8320(pos.method_10074());

            // Only falls faster than 0.08 per tick count as landings.
            if (this.preTickYVelocity < -0.08) {
                double force = Math.abs(this.preTickYVelocity);

                if (blockBelow.method_27852(class_2246.field_10030)) {
                    // Example: a fall speed of 0.5 launches at 0.5 * 2.6 + 1.8 = 3.1, with
                    // horizontal speed raised by 20 percent.
                    minecart.method_18800(velocity.field_1352 * 1.2, force * 2.6 + 1.8, velocity.field_1350 * 1.2);
                    this.slimeSpinTicks = 80; 

                    minecart.method_24830(false);

                } else if (blockBelow.method_27852(class_2246.field_21211)) {
                    // Scales every axis by 0.05, so a speed of 0.4 drops to 0.02.
                    minecart.method_18799(velocity.method_18805(0.05, 0.05, 0.05));
                    this.slimeSpinTicks = 0;

                } else {
                    // Example: a fall speed of 0.5 rebounds upward at 0.225, and horizontal speed
                    // is unchanged.
                    minecart.method_18800(velocity.field_1352, force * 0.45, velocity.field_1350);
                    this.slimeSpinTicks = 0;
                }
            }
        }
    }
}
