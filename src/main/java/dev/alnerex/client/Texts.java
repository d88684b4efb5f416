package dev.alnerex.client;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** The one place the mod builds text through the game's API. */
public final class Texts {
    private Texts() {
    }

    public static MutableComponent translatable(String key, Object... args) {
        return Component.translatable(key, args);
    }

    public static MutableComponent literal(String text) {
        return Component.literal(text);
    }
}
