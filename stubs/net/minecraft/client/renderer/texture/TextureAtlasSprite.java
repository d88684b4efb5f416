package net.minecraft.client.renderer.texture;

/** Stand-in for Minecraft's TextureAtlasSprite: a sprite's contents. */
public record TextureAtlasSprite(SpriteContents contents) {
}
