/*
 * Mixin invoker applied to EntityRenderer, exposing its renderNameTag method to other code as
 * alnerex$renderNameTag.
 */
package dev.alnerex.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(EntityRenderer.class)
public interface EntityRendererInvoker {

    /**
     * The parameter list must match the target method's signature for the invoker to resolve.
     */
    @Invoker("renderNameTag")
    void alnerex$renderNameTag(
            Entity entity, Component text, PoseStack pose, MultiBufferSource buffers, int packedLight, float partialTick);
}
