package net.minecraft;

/** Stand-in for Minecraft's CommandRegistryAccess. */
public class class_7157 {}
