/*
 * Runs whole scenes through the launcher with a config file in a temporary folder, then reads the
 * printed text: per frame, one entity line per item with its vertex lines below it, plus the
 * settings screen's button and pressed lines. The tests cover picking, colours, merging and
 * labels, the death pile, beam geometry, blinking, the shutdown after a fault, the settings
 * buttons, and reset with save.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the mod, run as the game runs it: through the launcher, the mixins and the example. */
final class SceneTest {
    /**
     * The diamond's age puts it near despawn, so the 0.5 frame hides it and the 0.9 frame shows
     * it; the stick at age 100 never blinks and, with no rarity, gets no beam in the default mode.
     */
    private static final String BLINKING = """
            player 0 64 0 0 0
            item diamond 1 0 64 5 5989 rarity=rare
            item stick 1 3 64 5 100
            tick 1
            frame 0.5
            frame 0.9
            """;

    @TempDir
    Path dir;

    /** Runs the scene with alnerex.json holding the config; the player is entity 1, the items follow. */
    private String run(String config, String scene) throws Exception {
        Files.writeString(dir.resolve("alnerex.json"), config);
        // The leading config line points the game's config folder at the temp folder, so the mod
        // reads the alnerex.json written above.
        Files.writeString(dir.resolve("test.scene"), "config " + dir + "\n" + scene);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.run(dir.resolve("test.scene"), new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The entity's line in the given frame (from 1), and the vertex lines under it. */
    private static String entity(String out, int frame, int id) {
        // Splitting on frame lines puts the text before the first frame at index 0, so frame N is
        // index N; the match is the entity's line plus the two-space-indented vertex lines under
        // it, or an empty string.
        Matcher m = Pattern.compile("(?m)^entity " + id + " .*\\n(  .*\\n)*").matcher(out.split("(?m)^frame .*\\n")[frame]);
        return m.find() ? m.group() : "";
    }

    @Test
    void picksByModeWithTheNeverListAboveAllAndWithinRange() throws Exception {
        String scene = """
                player 0 64 0 0 0
                item diamond 1 0 64 5 0 rarity=rare
                item dirt 1 3 64 5 0
                item emerald 1 6 64 5 0 tags=c:gems
                item gold_ingot 1 9 64 5 0 rarity=uncommon
                item netherite_ingot 1 0 64 170 0 rarity=epic
                tick 1
                frame 0
                """;
        // The ids each mode should beam: gold_ingot (5) is on both lists and the never list wins
        // even in ALL, netherite (6) at 170 blocks is out of range, and VALUABLE adds the rare
        // diamond to the #c:gems emerald.
        for (var beamed : Map.of("ALL", "234", "VALUABLE", "24", "LISTED", "4").entrySet()) {
            String out = run("{\"mode\": \"" + beamed.getKey() + "\", \"alwaysShow\": [\"#c:gems\", \"Gold_Ingot\"],"
                    + " \"neverShow\": [\"gold_ingot\"]}", scene);
            for (int id = 2; id <= 6; id++) {
                assertEquals(beamed.getValue().contains("" + id), entity(out, 1, id).contains("beam.png"), beamed.getKey() + " " + id);
            }
        }
    }

    @Test
    void coloursComeFromTheNameThenTheSprite() throws Exception {
        String out = run("{\"mode\": \"ALL\"}", """
                player 0 64 0 0 0
                item diamond 1 0 64 5 0 rarity=rare
                item stick 1 3 64 5 0 name=Wand color=FF5555
                item dirt 1 6 64 5 0 sprite=FF0000,0000FF,000000FF
                item paper 1 9 64 5 0
                tick 1
                frame 0
                tick 1
                frame 0
                """);
        // Rare names are aqua (55FFFF), the custom colour wins for the stick, and the dirt's
        // opaque red and blue average to 7F007F (255 / 2 = 127), the transparent pixel left out;
        // in the first frame that beam is still white.
        assertTrue(entity(out, 2, 2).contains("55FFFF uv"));
        assertTrue(entity(out, 2, 3).contains("FF5555 uv"));
        assertTrue(entity(out, 1, 4).contains("FFFFFF uv"));
        assertTrue(entity(out, 2, 4).contains("7F007F uv"));
        assertTrue(entity(out, 2, 5).contains("FFFFFF uv"));
    }

    @Test
    void mergesEqualStacksAndLabelsTheOneAtYourFeetOrInSight() throws Exception {
        String out = run("{}", """
                player 0 64 0 0 0
                item diamond 3 0.3 64 0.3 0 rarity=rare
                item diamond 2 0.6 64 0.6 0 rarity=rare
                item emerald 1 20 65.37 10 0 rarity=uncommon
                tick 1
                frame 0
                player 20 64 0 0 0
                tick 1
                frame 0
                """);
        // The two diamonds lie about 0.42 apart and merge into entity 2, labelled with the count
        // 5; the emerald, about 22 blocks off, is past the 16-block label distance until the
        // player stands 10 blocks from it.
        assertTrue(entity(out, 1, 2).startsWith("entity 2 minecraft:diamond drawn tag \"item.minecraft.diamond \u00D75\"\n  "));
        assertEquals("entity 3 minecraft:diamond drawn\n", entity(out, 1, 3));
        assertFalse(entity(out, 1, 4).contains("tag"));
        assertTrue(entity(out, 2, 4).startsWith("entity 4 minecraft:emerald drawn tag \"item.minecraft.emerald\"\n  "));
        assertFalse(entity(out, 2, 2).contains("tag"));
    }

    @Test
    void theDeathPileIsGoldAndTallWhateverTheLists() throws Exception {
        String out = run("{\"mode\": \"ALL\", \"neverShow\": [\"dirt\"]}", """
                player 10 64 10 0 0 dead
                tick 1
                item dirt 4 10 64 11 0
                item dirt 4 30 64 10 0
                item stone 1 11 64 10 1000
                tick 1
                frame 0
                """);
        // The death beam's top is 6.4 high, 1.6 times the usual 4, so y 70.4; the item lies
        // straight along z from the camera, so the sheet spreads 0.36 along x.
        assertTrue(entity(out, 1, 2).contains("beam.png 10.360 70.400 11.000 #8FFFD860 uv 1 0\n"));
        assertFalse(entity(out, 1, 3).contains("beam.png"));
        // The stone lies one block from the spot yet gets an ordinary beam, top at 64 + 4, without
        // the gold.
        assertTrue(entity(out, 1, 4).contains("68.000"));
        assertFalse(entity(out, 1, 4).contains("FFD860"));
    }

    @Test
    void drawsThreeSheetsAndTheGroundGlowAsConfigured() throws Exception {
        String scene = """
                player 0 64 0 0 0
                item diamond 1 0 64 5 0 rarity=rare
                tick 1
                frame 0
                """;
        String glowing = entity(run("{\"pulse\": false, \"opacity\": 1, \"beamWidth\": 2, \"beamHeight\": 6}", scene), 1, 2);
        assertTrue(glowing.contains("glow.png"));
        // Width 2 doubles the half-width to 0.72, and opacity 1 gives the main sheet alpha 0xB3 =
        // round(0.7 × 255), where 0.8 gives 0x8F.
        assertTrue(glowing.contains("beam.png 0.720 64.000 5.000 #B355FFFF uv 1 1\n"));
        assertTrue(glowing.contains("beam.png 0.720 70.000 5.000 #B355FFFF uv 1 0\n"));
        assertFalse(entity(run("{\"groundGlow\": false}", scene), 1, 2).contains("glow.png"));
    }

    @Test
    void itemsAboutToDespawnBlinkWithTheirBeams() throws Exception {
        String out = run("{}", BLINKING);
        // At 0.5 the diamond is hidden with no vertices, at 0.9 it shows with its beam; with
        // despawnBlink off it stays drawn.
        assertEquals("entity 2 minecraft:diamond hidden\n", entity(out, 1, 2));
        assertTrue(entity(out, 2, 2).contains("beam.png"));
        assertEquals("entity 3 minecraft:stick drawn\n", entity(out, 1, 3));
        assertTrue(entity(run("{\"despawnBlink\": false}", BLINKING), 1, 2).contains("drawn"));
    }

    @Test
    void aFaultInAHookTurnsTheModOffAndTheGameGoesOn() throws Exception {
        // An unknown mode reads as none, so the tick's pick throws; from then on nothing blinks or gets a beam.
        String out = run("{\"mode\": \"SOMETIMES\"}", BLINKING);
        // The 0.5 frame draws the diamond too, where the blink would otherwise hide it.
        assertEquals("entity 2 minecraft:diamond drawn\n", entity(out, 1, 2));
        assertEquals("entity 2 minecraft:diamond drawn\n", entity(out, 2, 2));
    }

    @Test
    void settingsButtonsShowTheirValuesAndChangeThem() throws Exception {
        String out = run("{}", """
                screen
                press Pulse
                press Beam height
                press Beam height
                press Beam height
                press Show
                press Show
                """);
        assertTrue(out.contains("screen Alnerex Settings\nbutton \"Beams: ON\" tooltip \"Turns beams"));
        assertTrue(out.contains("button \"Label distance: 16 blocks\""));
        // Beam height steps from 4 through 6 and 10 and wraps to 1.5; Show goes from VALUABLE to
        // LISTED and wraps to ALL.
        assertTrue(out.contains("""
                pressed "Pulse: OFF"
                pressed "Beam height: 6 blocks"
                pressed "Beam height: 10 blocks"
                pressed "Beam height: 1.5 blocks"
                pressed "Show: Listed only"
                pressed "Show: All items"
                """));
    }

    @Test
    void resetAndCloseSaveTheFileAndTheNextFrameFollowsIt() throws Exception {
        String out = run("{\"neverShow\": [\"diamond\"], \"beamHeight\": 10}", """
                player 0 64 0 0 0
                item diamond 1 0 64 5 0 rarity=rare
                tick 1
                frame 0
                screen
                press Reset
                press Ground glow
                close
                tick 1
                frame 0
                """);
        // The loaded never list keeps the first frame beamless; after Reset, Ground glow and
        // close, the saved text shows in the output and the second frame has a beam without glow.
        assertFalse(entity(out, 1, 2).contains("beam.png"));
        assertTrue(out.contains("\"beamHeight\": 4.0"));
        assertTrue(out.contains("\"groundGlow\": false"));
        assertTrue(out.contains("\"neverShow\": []"));
        assertTrue(entity(out, 2, 2).contains("beam.png"));
        assertFalse(entity(out, 2, 2).contains("glow.png"));
    }
}
