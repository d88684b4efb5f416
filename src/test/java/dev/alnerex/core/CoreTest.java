/*
 * Checks three rules the beams rest on: how Rules normalises and matches its entries, when Blink
 * hides an item near despawn and how often, and how Palette packs alpha and tells white.
 */
package dev.alnerex.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules under picking, blinking and colouring. */
final class CoreTest {
    @Test
    void rulesNormaliseEntriesAndMatchIdsAndTags() {
        // The asserts expect entries to be trimmed and lower-cased, a bare name to read as
        // minecraft:, a # entry to match a tag, and null or blank entries to be dropped.
        Rules rules = new Rules(Arrays.asList(" Diamond ", "#C:Gems", null, "", "mod:thing"));
        assertTrue(rules.matches("minecraft:diamond", List.of()));
        assertTrue(rules.matches("mod:thing", List.of()));
        assertFalse(rules.matches("minecraft:thing", List.of()));
        assertTrue(rules.matches("minecraft:emerald", List.of("c:ores", "c:gems")));
        assertFalse(rules.matches("minecraft:emerald", List.of("c:ores")));
        assertTrue(new Rules(null).isEmpty());
        assertTrue(new Rules(Arrays.asList(" ", null)).isEmpty());
    }

    @Test
    void blinkStartsInTheWarningWindowAndSpeedsUp() {
        assertTrue(Blink.visible(201, 0.5F, 200));
        assertTrue(Blink.visible(-1, 0.5F, 200));
        // With a 200-tick window, 201 ticks left and -1 both stay visible, while 10 left at
        // partial tick 0.5 falls in a hidden stretch.
        assertEquals(Blink.visible(10, 0.5F, 200), false);
        // Hidden stretches begin more often in the last 40 ticks than in the first 40 of the window.
        assertTrue(blinks(40, 0) > blinks(200, 160) + 2);
    }

    private static int blinks(int fromLeft, int toLeft) {
        int starts = 0;
        boolean was = true;
        for (int left = fromLeft; left > toLeft; left--) {
            for (float partial = 0; partial < 1; partial += 0.05F) {
                boolean shown = Blink.visible(left, partial, 200);
                // was starts true, so a range that opens hidden counts one start; each later start
                // is a shown sample followed by a hidden one.
                starts += was && !shown ? 1 : 0;
                was = shown;
            }
        }
        return starts;
    }

    @Test
    void paletteSetsAlphaAndKnowsWhite() {
        // 0.5 × 255 = 127.5 rounds to 128 (0x80); the input's own top byte is dropped; 2.0 clamps
        // to 0xFF and -1.0 to 0x00.
        assertEquals(0x80FF0000, Palette.withAlpha(0xFF0000, 0.5F));
        assertEquals(0xFF345678, Palette.withAlpha(0x12345678, 1.0F));
        assertEquals(0xFFFFFFFF, Palette.withAlpha(0xFFFFFF, 2.0F));
        assertEquals(0x00ABCDEF, Palette.withAlpha(0xABCDEF, -1.0F));
        assertTrue(Palette.isWhite(0x80FFFFFF));
        assertFalse(Palette.isWhite(0xFFFFFE));
    }
}
