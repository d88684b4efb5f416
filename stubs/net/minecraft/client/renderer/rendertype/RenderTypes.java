package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft's RenderTypes: the beacon beam's type, over the given texture. */
public final class RenderTypes {
    private RenderTypes() {
    }

    public static RenderType beaconBeam(Identifier texture, boolean translucent) {
        return new RenderType(texture, translucent);
    }
}
