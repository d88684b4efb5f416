package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's ItemEntityRenderer: fills a dropped item's render state, then submits the item and its name tag. */
public class ItemEntityRenderer {
    /**
     * Unlike Minecraft's renderer, this never fills nameTag, so submit draws a tag only if
     * something else sets one.
     */
    public void extractRenderState(ItemEntity entity, ItemEntityRenderState state, float partialTick) {
        ItemStack stack = entity.getItem();
        SpriteContents sprite = stack.getItem().sprite;
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
        state.ageInTicks = entity.getAge() + partialTick;
        state.item = new ItemStackRenderState(stack.isEmpty(), sprite == null ? null : new Material.Baked(new TextureAtlasSprite(sprite)));
    }

    public void submit(ItemEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        collector.submitItem(poseStack, state.item);
        if (state.nameTag != null) {
            collector.submitNameTag(poseStack, state.nameTagAttachment, state.nameTag);
        }
    }
}
