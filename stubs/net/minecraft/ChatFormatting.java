package net.minecraft;

/** Stand-in for Minecraft's ChatFormatting: the colours that rarities use. */
public enum ChatFormatting {
    WHITE(0xFFFFFF), YELLOW(0xFFFF55), AQUA(0x55FFFF), LIGHT_PURPLE(0xFF55FF);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    /** Null for a format that is no colour. */
    public Integer getColor() {
        return color;
    }
}
