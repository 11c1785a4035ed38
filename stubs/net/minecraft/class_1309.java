package net.minecraft;

/** Stand-in for Minecraft's LivingEntity. */
public class class_1309 extends class_1297 {
	public float headYaw;

	public void method_5847(float headYaw) { this.headYaw = headYaw; }
}
