package net.minecraft.tags;

import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft's TagKey: a tag's id. */
public record TagKey<T>(Identifier location) {
}
