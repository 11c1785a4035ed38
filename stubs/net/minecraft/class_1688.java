package net.minecraft;

/** Stand-in for Minecraft's AbstractMinecartEntity, with no rails. */
public class class_1688 extends class_1297 {
	public int wobbleSide;
	public float wobbleStrength;

	public double method_7504() { return 0.4; }
	public void method_54300(int side) { wobbleSide = side; }
	public void method_54297(float strength) { wobbleStrength = strength; }

	/**
	 * Unlike Minecraft's off-rail movement, no drag is applied, and a horizontal collision cancels
	 * the whole horizontal move.
	 */
	public void method_5773() {
		field_5982 = yaw;
		field_6004 = pitch;
		double max = method_7504();
		double vx = Math.max(-max, Math.min(max, velocity.field_1352)), vy = velocity.field_1351 - 0.04, vz = Math.max(-max, Math.min(max, velocity.field_1350));
		field_5976 = solid(x + vx, y, z + vz);
		if (!field_5976) {
			x += vx;
			z += vz;
		}
		if (!solid(x, y + vy, z)) {
			y += vy;
			onGround = false;
		} else if (vy < 0) {
			y = Math.floor(y + vy) + 1;
			vy = 0;
			onGround = true;
		}
		velocity = new class_243(vx, vy, vz);
		if (Math.hypot(vx, vz) > 0.001) yaw = (float) Math.toDegrees(Math.atan2(vz, vx));
	}

	private boolean solid(double x, double y, double z) { return world.method_8320(class_2338.ofFloored(x, y, z)).block().solid; }
}
