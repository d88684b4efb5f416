package dev.alnerex.client;

import dev.alnerex.config.AlnerexConfig;
import dev.alnerex.core.Blink;

import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** The only place the state channel is written: extraction in, reset on extractless paths, and the two reads out. */
public final class StateBeams {
    private StateBeams() {
    }

    /** For render-state paths with no world entity behind them: no beam, no blink. */
    public static void clear(ItemEntityRenderState state) {
        // The cast requires every item render state to carry the BeamState side channel.
        BeamState beam = (BeamState) state;
        beam.alnerex$setInfo(null);
        beam.alnerex$setTicksLeft(-1);
    }

    /** Bakes this item's beam, despawn-blink countdown and label into the render state. */
    public static void extract(ItemEntity entity, ItemEntityRenderState state) {
        AlnerexConfig config = AlnerexClient.config();
        BeamState beam = (BeamState) state;
        ItemStack stack = entity.getItem();
        // learn the item's sprite colour once, from its particle sprite
        if (Beams.needsSpriteColor(stack.getItem())) {
            SpriteContents sprite = ParticleSprites.of(state);
            if (sprite != null) {
                Beams.rememberSpriteColor(stack.getItem(), SpriteColors.of(sprite));
            }
        }
        BeamInfo info = Beams.get(entity.getId());
        beam.alnerex$setInfo(info);

        int age = entity.getAge();
        // items despawn at 6000 ticks of age
        beam.alnerex$setTicksLeft(config.despawnBlink() && age >= 0 ? Blink.LIFETIME - age : -1);

        // Rechecks labels in case the config changed since the tick that chose the label.
        if (info != null && info.labelled && config.labels()) {
            state.nameTag = Stacks.label(stack, info.total);
            state.nameTagAttachment = new Vec3(0.0, 0.55, 0.0);
        }
    }

    /** Whether the despawn-warning blink has this render hidden. */
    public static boolean hidden(ItemEntityRenderState state) {
        int left = ((BeamState) state).alnerex$ticksLeft();
        if (left < 0) {
            return false;
        }
        // Fraction of the current tick, so an ageInTicks of 123.4 gives 0.4.
        float partial = state.ageInTicks - (float) Math.floor(state.ageInTicks);
        return !Blink.visible(left, partial, AlnerexClient.config().despawnWarnTicks());
    }

    public static BeamInfo info(ItemEntityRenderState state) {
        return ((BeamState) state).alnerex$info();
    }
}
