package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's TextColor: an RGB value. */
public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value;
    }

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb & 0xFFFFFF);
    }

    /** Null for a format that is no colour. */
    public static TextColor fromLegacyFormat(ChatFormatting format) {
        return format.getColor() == null ? null : fromRgb(format.getColor());
    }

    public int getValue() {
        return value;
    }
}
