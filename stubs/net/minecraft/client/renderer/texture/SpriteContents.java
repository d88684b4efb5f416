package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

/** Stand-in for Minecraft's SpriteContents: the sprite's image, in a private field as in the game. */
public class SpriteContents {
    private final NativeImage originalImage;

    public SpriteContents(NativeImage originalImage) {
        this.originalImage = originalImage;
    }
}
