package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's World. */
public class class_1937 {
	public final Map<class_2338, class_2248> blocks = new HashMap<>();

	public class_2680 method_8320(class_2338 pos) { return new class_2680(blocks.getOrDefault(pos, class_2248.AIR)); }
}
