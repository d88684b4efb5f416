package net.minecraft.client.renderer.item;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.util.RandomSource;

/** Stand-in for Minecraft's ItemStackRenderState: an item model of one layer, with its particle material. */
public class ItemStackRenderState {
    private final boolean empty;
    private final Material.Baked particle;

    public ItemStackRenderState(boolean empty, Material.Baked particle) {
        this.empty = empty;
        this.particle = particle;
    }

    public boolean isEmpty() {
        return empty;
    }

    /** The one layer's particle material, or null; with one layer there is nothing to pick between. */
    public Material.Baked pickParticleMaterial(RandomSource random) {
        return particle;
    }
}
