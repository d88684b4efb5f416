package dev.alnerex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The beam's sheets as BeamShape feeds them, with the default config: height 4, width 1, opacity 0.8. */
final class BeamShapeTest {
    @AfterEach
    void reset() {
        AlnerexClient.config().resetToDefaults();
    }

    private static List<double[]> beams(boolean death, float age, double dx, double dz) {
        List<double[]> out = new ArrayList<>();
        BeamShape.beams(new BeamInfo(0xFF0000, death, 1, 0.0F, false), age, dx, dz,
                (x, y, z, u, v, c) -> out.add(new double[] {x, y, z, c}));
        return out;
    }

    @Test
    void threeSheetsFaceTheCameraWithTheirHeightsAndColours() {
        AlnerexClient.config().setPulse(false);
        List<double[]> v = beams(false, 0, 3, 4);
        assertEquals(12, v.size());
        // Across the line of sight (-0.8, 0.6): the main sheet's bottom corner at half-width 0.36.
        assertEquals(-0.288F, v.get(4)[0], 1e-5);
        assertEquals(0.216F, v.get(4)[2], 1e-5);
        assertEquals(3.2F, v.get(2)[1], 1e-5);
        assertEquals(4.0F, v.get(6)[1], 1e-5);
        assertEquals(3.76F, v.get(10)[1], 1e-5);
        assertEquals(0x2DFF0000, (int) v.get(0)[3]);
        assertEquals(0x8FFF0000, (int) v.get(4)[3]);
        assertEquals(0xCCFF9999, (int) v.get(8)[3]);
        assertEquals(6.4F, beams(true, 0, 3, 4).get(6)[1], 1e-5);
        // The camera straight above: the sheets face along x instead of dividing by zero.
        assertEquals(0.36F, beams(false, 0, 0, 0).get(4)[2], 1e-5);
    }

    @Test
    void pulseDimsOverItsPeriodAndGroundLiesFlat() {
        assertEquals(0xCCFF9999, (int) beams(false, 9, 1, 0).get(8)[3]);
        assertEquals(0x8BFF9999, (int) beams(false, 27, 1, 0).get(8)[3]);
        List<double[]> ground = new ArrayList<>();
        BeamShape.ground(new BeamInfo(0xFF0000, false, 1, 0.25F, false), 0, (x, y, z, u, v, c) -> ground.add(new double[] {x, y}));
        assertEquals(-0.55F, ground.get(0)[0], 1e-5);
        assertEquals(0.02F, ground.get(0)[1], 1e-5);
    }
}
