/*
 * Forwards a label draw to the entity renderer's own name-tag routine; owner must be an object the
 * EntityRendererInvoker mixin applies to, or the cast throws ClassCastException.
 */
package dev.alnerex.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.alnerex.mixin.EntityRendererInvoker;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/**
 * Draws a name tag for {@link LegacyBeams} through the renderer's {@link EntityRendererInvoker}.
 */
final class NameTags {

    private NameTags() {}

    static void draw(Object owner, Entity entity, Component label, PoseStack poseStack, MultiBufferSource buffers, int packedLight, float partialTick) {
        ((EntityRendererInvoker) owner).alnerex$renderNameTag(entity, label, poseStack, buffers, packedLight, partialTick);
    }
}
