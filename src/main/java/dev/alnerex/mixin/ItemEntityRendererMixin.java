package dev.alnerex.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.alnerex.client.AlnerexClient;
import dev.alnerex.client.BeamDraw;
import dev.alnerex.client.StateBeams;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Bakes the beam into each item's render state once the game has filled it, and draws the beam before the item,
 * or draws nothing of the item while its despawn blink has it hidden. The descriptors name the methods that take
 * the item's own state, not the bridges the generic renderer gets.
 */
@Mixin(ItemEntityRenderer.class)
public abstract class ItemEntityRendererMixin {
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/item/ItemEntity;"
            + "Lnet/minecraft/client/renderer/entity/state/ItemEntityRenderState;F)V", at = @At("TAIL"))
    private void alnerex$extract(ItemEntity entity, ItemEntityRenderState state, float partialTick, CallbackInfo ci) {
        try {
            // While the mod is not active, the state carries no beam and no blink.
            if (AlnerexClient.active()) {
                StateBeams.extract(entity, state);
            } else {
                StateBeams.clear(state);
            }
        } catch (Throwable e) {
            AlnerexClient.fail(e);
        }
    }

    @Inject(method = "submit(Lnet/minecraft/client/renderer/entity/state/ItemEntityRenderState;"
            + "Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;"
            + "Lnet/minecraft/client/renderer/state/CameraRenderState;)V", at = @At("HEAD"), cancellable = true)
    private void alnerex$submit(ItemEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector,
                                CameraRenderState camera, CallbackInfo ci) {
        if (!AlnerexClient.active()) {
            return;
        }
        try {
            if (StateBeams.hidden(state)) {
                ci.cancel();
            } else {
                BeamDraw.submit(state, poseStack, collector, camera.pos);
            }
        } catch (Throwable e) {
            AlnerexClient.fail(e);
        }
    }
}
