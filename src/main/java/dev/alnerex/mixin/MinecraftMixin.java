package dev.alnerex.mixin;

import dev.alnerex.client.AlnerexClient;
import dev.alnerex.client.Beams;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Picks the beams once a client tick, after the game's own tick has moved the world on. */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Inject(method = "tick", at = @At("TAIL"))
    private void alnerex$tick(CallbackInfo ci) {
        if (!AlnerexClient.active()) {
            return;
        }
        try {
            Beams.tick((Minecraft) (Object) this);
        } catch (Throwable e) {
            AlnerexClient.fail(e);
        }
    }
}
