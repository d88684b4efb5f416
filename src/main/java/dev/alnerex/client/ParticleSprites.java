package dev.alnerex.client;

import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.util.RandomSource;

/** Finds the particle sprite of the item in a render state. */
final class ParticleSprites {
    /** Fixed seed keeps the pick stable. */
    private static final RandomSource PICK = RandomSource.create(0L);

    private ParticleSprites() {
    }

    /**
     * Returns null for an empty item or when no particle material is picked.
     */
    static SpriteContents of(ItemEntityRenderState state) {
        if (state.item.isEmpty()) {
            return null;
        }
        // Reseeding the source makes repeated picks for the same item return the same material.
        PICK.setSeed(0L);
        Material.Baked material = state.item.pickParticleMaterial(PICK);
        return material == null ? null : material.sprite().contents();
    }
}
