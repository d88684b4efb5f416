/*
 * Renders one item entity's beam, an optional ground ring and an optional label for the current
 * frame, with a separate check for hiding the beam during the despawn blink. render first
 * refreshes a remembered sprite color, then looks up the item's BeamInfo by entity id and stops if
 * there is none. It then streams BeamShape geometry through callbacks into buffers chosen by
 * BeamTypes.
 */
package dev.alnerex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.alnerex.config.AlnerexConfig;
import dev.alnerex.core.Blink;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Draws item beams with Alnerex's own {@link Vertex} writer into the {@link BeamTypes} buffers.
 *
 * <p>Uses the {@link BeamShape} geometry and ground ring, written through the buffers.
 */
public final class LegacyBeams {

    private LegacyBeams() {}

    /** True when this item's beam should be hidden this frame, per the despawn blink. */
    public static boolean hidden(ItemEntity entity, float partialTick) {
        AlnerexConfig config = AlnerexClient.config();
        // A negative age short-circuits to false, so Blink.visible is only asked about
        // non-negative ages.
        int age = entity.getAge();
        // Items despawn at age 6000; the blink counts down the remaining ticks.
        return config.despawnBlink() && age >= 0
                && !Blink.visible(Blink.LIFETIME - age, partialTick, config.despawnWarnTicks());
    }

    /**
     * owner must be the calling EntityRenderer, because NameTags casts it to the mixin invoker.
     */
    public static void render(
            Object owner,
            ItemEntity entity,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource buffers,
            int packedLight) {
        ItemStack stack = entity.getItem();
        Minecraft mc = Minecraft.getInstance();
        // The sprite color is stored before the BeamInfo check, so it is recorded even when no
        // beam is drawn; a null model or particle sprite skips it.
        if (Beams.needsSpriteColor(stack.getItem())) {
            BakedModel model = mc.getItemRenderer().getModel(stack, entity.level(), null, entity.getId());
            TextureAtlasSprite tex = model == null ? null : model.getParticleIcon();
            if (tex != null) Beams.rememberSpriteColor(stack.getItem(), SpriteColors.of(tex.contents()));
        }

        BeamInfo info = Beams.get(entity.getId());
        // Without beam info, no beam, ring or label is drawn.
        if (info == null) return;

        Vec3 camera = mc.gameRenderer.getMainCamera().getPosition();
        // For example, partialTick 0.5, xo 10 and getX() 11 give ix 10.5, so BeamShape receives
        // the camera offset from the interpolated item position.
        double ix = Mth.lerp(partialTick, entity.xo, entity.getX());
        double iz = Mth.lerp(partialTick, entity.zo, entity.getZ());
        // Fractional ticks, so the animation moves smoothly between ticks.
        float time = entity.getAge() + partialTick;

        PoseStack.Pose pose = poseStack.last();
        // By its use here, false selects the beam buffer and true the ground buffer.
        VertexConsumer beam = BeamTypes.buffer(buffers, false);
        BeamShape.beams(info, time, camera.x - ix, camera.z - iz, (x, y, z, u, v, argb) ->
                Vertex.put(pose, beam, x, y, z, u, v, argb));

        if (BeamShape.hasGround()) {
            VertexConsumer ground = BeamTypes.buffer(buffers, true);
            BeamShape.ground(info, time, (x, y, z, u, v, argb) -> Vertex.put(pose, ground, x, y, z, u, v, argb));
        }

        if (info.labelled && AlnerexClient.config().labels()) {
            poseStack.pushPose();
            // The push and pop keep this 0.3-block lift out of the caller's pose stack.
            poseStack.translate(0.0, 0.3, 0.0);
            NameTags.draw(owner, entity, Stacks.label(stack, info.total), poseStack, buffers, packedLight, partialTick);
            poseStack.popPose();
        }
    }
}
