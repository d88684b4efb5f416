/*
 * Takes BeamDraw's geometry callbacks, at most two per item per frame, and the glow flag alone
 * decides whether the collector gets them under the glow-texture type or the beam-texture type.
 */
package dev.alnerex.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/** The shared beam render types: one for the vertical shaft, one for the ground glow. */
final class BeamTypes {
    /**
     * Built once when the class loads, so every submission from every item reuses these same two
     * instances.
     */
    private static final RenderType BEAM = RenderTypes.beaconBeam(
            Identifier.fromNamespaceAndPath(AlnerexClient.MOD_ID, "textures/misc/beam.png"), true);
    private static final RenderType GLOW = RenderTypes.beaconBeam(
            Identifier.fromNamespaceAndPath(AlnerexClient.MOD_ID, "textures/misc/glow.png"), true);

    private BeamTypes() {
    }

    static void submit(SubmitNodeCollector collector, PoseStack poseStack, boolean glow,
                       SubmitNodeCollector.CustomGeometryRenderer renderer) {
        collector.submitCustomGeometry(poseStack, glow ? GLOW : BEAM, renderer);
    }
}
