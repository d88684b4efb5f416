package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** Stand-in for Minecraft's Material: its baked form, a sprite. */
public final class Material {
    private Material() {
    }

    public record Baked(TextureAtlasSprite sprite) {
    }
}
