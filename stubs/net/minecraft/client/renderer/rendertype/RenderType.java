package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft's RenderType: the texture it draws with, and whether it blends. */
public record RenderType(Identifier texture, boolean translucent) {
}
