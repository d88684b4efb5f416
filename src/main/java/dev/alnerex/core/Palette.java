package dev.alnerex.core;

/** Colour packing for the beam's vertices. */
public final class Palette {
    private Palette() {
    }

    /**
     * The RGB colour with the alpha, 0 to 1, as its top byte: 0xFF0000 at 0.5 gives 0x80FF0000. An alpha outside
     * 0..1 is held to it, so it cannot spill into the colour.
     */
    public static int withAlpha(int rgb, float alpha) {
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return a << 24 | rgb & 0xFFFFFF;
    }

    /** Whether the colour, any alpha aside, is plain white: the name colour that tells nothing of the item. */
    public static boolean isWhite(int rgb) {
        return (rgb & 0xFFFFFF) == 0xFFFFFF;
    }
}
