package dev.alnerex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** Writes the beam's vertices. */
final class Vertex {
    /** Full block and sky light, so a beam glows the same by day, by night and underground. */
    private static final int FULL_BRIGHT = 0xF000F0;

    private Vertex() {
    }

    /** One full-bright vertex at (x, y, z) as the pose moves it. */
    static void put(PoseStack.Pose pose, VertexConsumer consumer, float x, float y, float z, float u, float v, int argb) {
        consumer.addVertex(pose, x, y, z).setColor(argb).setUv(u, v).setLight(FULL_BRIGHT);
    }
}
