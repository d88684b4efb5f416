package dev.alnerex.core;

public final class Blink {
    /** Item lifetime in ticks. */
    public static final int LIFETIME = 6000;

    private static final float SLOWEST = 20f;
    private static final float FASTEST = 4f;

    private Blink() {
    }

    /**
     * Whether a despawning item should be drawn at all this frame.
     *
     * <p>Outside the last {@code warnTicks} ticks the item is always visible. Inside them the blink
     * period shrinks linearly from {@code SLOWEST} to {@code FASTEST} ticks, and the item is shown
     * for the first 62% of each cycle. {@code partialTick} smooths the age between ticks.
     */
    public static boolean visible(int ticksLeft, float partialTick, int warnTicks) {
        // Negative values, such as the -1 a render state starts with, are treated as unknown and
        // never blink.
        if (ticksLeft > warnTicks || ticksLeft < 0) {
            return true;
        }

        // The clamp keeps partialTick from pushing the progress past warnTicks.
        float into = Math.min(warnTicks, warnTicks - ticksLeft + partialTick);
        // warnTicks must be positive. With 200, the slope is 16/200 = 0.08, and halfway in the
        // period is 20 - 8 = 12 ticks.
        float slope = (SLOWEST - FASTEST) / warnTicks;
        float period = SLOWEST - slope * into;

        // Integrating 1/period gives the cycle phase, so the blink accelerates smoothly instead
        // of being a fixed square wave that merely speeds up.
        double cycles = Math.log(SLOWEST / period) / slope;
        return cycles - Math.floor(cycles) < 0.62;
    }
}
