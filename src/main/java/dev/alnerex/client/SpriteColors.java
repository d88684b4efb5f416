package dev.alnerex.client;

import com.mojang.blaze3d.platform.NativeImage;

import dev.alnerex.mixin.SpriteContentsAccessor;

import net.minecraft.client.renderer.texture.SpriteContents;

/** The colour a beam takes from the item's sprite when the item's name is white. */
final class SpriteColors {
    private SpriteColors() {
    }

    /** The mean RGB of the sprite's pixels that are not fully transparent; white when all of them are. */
    static int of(SpriteContents contents) {
        NativeImage image = ((SpriteContentsAccessor) contents).alnerex$originalImage();
        long r = 0;
        long g = 0;
        long b = 0;
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getPixel(x, y);
                if (argb >>> 24 != 0) {
                    r += argb >> 16 & 0xFF;
                    g += argb >> 8 & 0xFF;
                    b += argb & 0xFF;
                    n++;
                }
            }
        }
        return n == 0 ? 0xFFFFFF : (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }
}
