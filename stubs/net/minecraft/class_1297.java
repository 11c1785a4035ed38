package net.minecraft;

/** Stand-in for Minecraft's Entity. */
public class class_1297 {
	public class_1937 world;
	public double x, y, z;
	public class_243 velocity;
	public float yaw, pitch, field_5982, field_6004;
	public boolean onGround, field_5976;
	public class_1297 passenger;

	public class_1937 method_37908() { return world; }
	public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public boolean method_24828() { return onGround; }
	public void method_24830(boolean onGround) { this.onGround = onGround; }
	/**
	 * This stub only checks whether the block at the entity's own position is WATER, whereas
	 * Minecraft returns a touching-water flag that it updates while the entity ticks.
	 */
	public boolean method_5799() { return world.method_8320(method_24515()).method_27852(class_2248.WATER); }
	public float method_36454() { return yaw; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public float method_36455() { return pitch; }
	public void method_36457(float pitch) { this.pitch = pitch; }
	public class_1297 method_31483() { return passenger; }
}
