package net.minecraft.client;

/** Stand-in for Minecraft's game options, which the mod only hands on. */
public class Options {
}
