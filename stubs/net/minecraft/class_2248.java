package net.minecraft;

/** Stand-in for Minecraft's Block. */
public enum class_2248 {
	AIR(false), STONE(true), SLIME_BLOCK(true), HONEY_BLOCK(true), WATER(false);

	public final boolean solid;

	class_2248(boolean solid) { this.solid = solid; }
}
