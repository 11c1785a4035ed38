package net.minecraft;

/** Stand-in for Minecraft's client. */
public class class_310 {
	public void method_1514() {}
}
