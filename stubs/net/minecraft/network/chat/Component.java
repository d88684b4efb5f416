package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component: text with a style. */
public interface Component {
    Style getStyle();

    MutableComponent copy();

    /** The plain text, translated through the language files. */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
