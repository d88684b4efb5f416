/*
 * Adds beam info and a remaining-tick count to each item render state through the BeamState
 * interface. Both fields only hold what the setters store.
 */
package dev.alnerex.mixin;

import dev.alnerex.client.BeamInfo;
import dev.alnerex.client.BeamState;

import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/** Carries beam info and remaining ticks on the item's render state. */
@Mixin(ItemEntityRenderState.class)
public abstract class ItemEntityRenderStateMixin implements BeamState {
    @Unique
    private BeamInfo alnerex$info;

    @Unique
    private int alnerex$ticksLeft = -1;

    @Override
    public BeamInfo alnerex$info() {
        return alnerex$info;
    }

    @Override
    public void alnerex$setInfo(BeamInfo info) {
        alnerex$info = info;
    }

    @Override
    public int alnerex$ticksLeft() {
        return alnerex$ticksLeft;
    }

    @Override
    public void alnerex$setTicksLeft(int ticksLeft) {
        alnerex$ticksLeft = ticksLeft;
    }
}
