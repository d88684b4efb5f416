package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's SubmitNodeCollector: what a renderer hands on to be drawn this frame. */
public interface SubmitNodeCollector {
    void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer);

    void submitItem(PoseStack poseStack, ItemStackRenderState item);

    void submitNameTag(PoseStack poseStack, Vec3 attachment, Component text);

    /** Writes its vertices when the collector draws it. */
    interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer consumer);
    }
}
