package net.minecraft;

/** Stand-in for Minecraft's Blocks. */
public class class_2246 {
	public static final class_2248 field_10030 = class_2248.SLIME_BLOCK, field_21211 = class_2248.HONEY_BLOCK;
}
