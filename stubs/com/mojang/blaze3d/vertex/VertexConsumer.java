package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

/** Stand-in for Minecraft's VertexConsumer: the calls that write one vertex. */
public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int argb);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setLight(int packedLight);

    /** Adds the vertex at the position that the pose moves it to. */
    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f at = pose.pose().transformPosition(x, y, z, new Vector3f());
        return addVertex(at.x, at.y, at.z);
    }
}
