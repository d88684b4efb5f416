package dev.alnerex.client;

import dev.alnerex.config.AlnerexConfig;
import dev.alnerex.core.Palette;

/** Builds the beam's geometry: three nested vertical sheets turned to face the camera. */
public final class BeamShape {
    private BeamShape() {
    }

    /** Feeds the beam's sheets (wide faint halo, main sheet, bright whitened core) to {@code out}. */
    public static void beams(BeamInfo info, float ageInTicks, double dx, double dz, Vertices out) {
        AlnerexConfig config = AlnerexClient.config();
        float alpha = config.opacity() * pulse(info, ageInTicks);
        float height = config.beamHeight() * (info.death ? 1.6F : 1.0F);
        float half = BASE_HALF * config.beamWidth();
        // With the camera straight above or on the item, the view direction is undefined. It falls
        // back to facing along x so the division below never divides by zero.
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0e-4) {
            dx = 1.0;
            dz = 0.0;
            len = 1.0;
        }
        // (rx, rz) is the horizontal unit vector across the line of sight. For example, dx=3, dz=4
        // gives len 5 and (-0.8, 0.6).
        float rx = (float) (-dz / len);
        float rz = (float) (dx / len);
        // Drawn from widest and faintest to narrowest, with the core blended 60% towards white.
        quad(out, rx, rz, half * HALO, height * TAPER, Palette.withAlpha(info.color, alpha * 0.22F));
        quad(out, rx, rz, half, height, Palette.withAlpha(info.color, alpha * 0.7F));
        quad(out, rx, rz, half * CORE, height * 0.94F, Palette.withAlpha(mix(info.color, 0xFFFFFF, 0.6F), alpha));
    }

    /** Whether the beam takes a ground patch; the {@link #ground} vertices are read only if so. */
    public static boolean hasGround() {
        return AlnerexClient.config().groundGlow();
    }

    /** Feeds the soft ground patch marking the item. */
    public static void ground(BeamInfo info, float ageInTicks, Vertices out) {
        AlnerexConfig config = AlnerexClient.config();
        float pulse = pulse(info, ageInTicks);
        // Grows with beam width but never below 0.6 of it, and breathes by up to 6% with the
        // pulse.
        float s = GROUND_HALF * Math.max(0.6F, config.beamWidth()) * (0.94F + 0.06F * pulse);
        int color = Palette.withAlpha(info.color, config.opacity() * pulse * 0.7F);
        float y = 0.02F; // just above the ground plane to avoid z-fighting
        out.vertex(-s, y, -s, 0.0F, 0.0F, color);
        out.vertex(-s, y, s, 0.0F, 1.0F, color);
        out.vertex(s, y, s, 1.0F, 1.0F, color);
        out.vertex(s, y, -s, 1.0F, 0.0F, color);
    }

    private static final float BASE_HALF = 0.36F;
    private static final float HALO = 2.2F; // the halo sheet's multiple of the half-width
    private static final float CORE = 0.32F; // the bright core sheet's multiple of the half-width
    private static final float TAPER = 0.8F; // the halo sheet's top as a fraction of the beam height
    private static final float GROUND_HALF = 0.55F; // the ground patch's half-extent (blocks)

    private static float pulse(BeamInfo info, float ageInTicks) {
        if (!AlnerexClient.config().pulse()) {
            return 1.0F;
        }
        // Swings between 0.68 and 1.0 with a 36-tick period. For example, age 9 with phase 0 gives
        // sin(π/2) = 1 and a pulse of 1.0.
        return 0.84F + 0.16F * (float) Math.sin((ageInTicks / 36.0F + info.phase) * 2 * Math.PI);
    }

    /** A vertical sheet from the local origin up to {@code height}, spanning {@code half} either way along (rx, rz). */
    private static void quad(Vertices out, float rx, float rz, float half, float height, int color) {
        float x = rx * half;
        float z = rz * half;
        // Corners run bottom-right, bottom-left, top-left, top-right, with v=1 at the base and v=0
        // at the top.
        out.vertex(x, 0.0F, z, 1.0F, 1.0F, color);
        out.vertex(-x, 0.0F, -z, 0.0F, 1.0F, color);
        out.vertex(-x, height, -z, 0.0F, 0.0F, color);
        out.vertex(x, height, z, 1.0F, 0.0F, color);
    }

    /**
     * Blends each RGB channel linearly and drops any alpha bits. For example, 0xFF0000 towards
     * white at 0.6 gives 0xFF9999.
     */
    private static int mix(int a, int b, float t) {
        int r = Math.round(((a >> 16 & 0xFF) * (1 - t)) + ((b >> 16 & 0xFF) * t));
        int g = Math.round(((a >> 8 & 0xFF) * (1 - t)) + ((b >> 8 & 0xFF) * t));
        int bl = Math.round(((a & 0xFF) * (1 - t)) + ((b & 0xFF) * t));
        return (r << 16) | (g << 8) | bl;
    }

    /** A consumer of positioned, UV'd, coloured vertices, the shape's only tie to how they are written. */
    public interface Vertices {
        void vertex(float x, float y, float z, float u, float v, int color);
    }
}
