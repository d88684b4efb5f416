/*
 * Mixin generates this getter, which returns the originalImage field of SpriteContents to code
 * that casts a sprite's contents to this interface.
 */
package dev.alnerex.mixin;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.renderer.texture.SpriteContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes a sprite's original image. */
@Mixin(SpriteContents.class)
public interface SpriteContentsAccessor {
    @Accessor("originalImage")
    NativeImage alnerex$originalImage();
}
