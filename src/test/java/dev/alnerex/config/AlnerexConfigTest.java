/*
 * Checks that load falls back to the defaults for a missing or broken file and for keys a file
 * leaves out, that a saved file loads back the same, and that a failed save does not throw.
 */
package dev.alnerex.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

final class AlnerexConfigTest {
    @TempDir
    Path dir;

    @Test
    void loadFallsBackToDefaultsAndKeepsThemForMissingKeys() throws Exception {
        assertEquals(AlnerexConfig.Mode.VALUABLE, AlnerexConfig.load(dir.resolve("missing.json")).mode());
        Files.writeString(dir.resolve("broken.json"), "{ not json");
        assertEquals(4.0F, AlnerexConfig.load(dir.resolve("broken.json")).beamHeight());
        Files.writeString(dir.resolve("partial.json"), "{\"beamHeight\": 6, \"neverShow\": [\"dirt\"]}");
        AlnerexConfig partial = AlnerexConfig.load(dir.resolve("partial.json"));
        assertEquals(6.0F, partial.beamHeight());
        assertEquals(List.of("dirt"), partial.neverShow());
        // partial.json has no despawnWarnTicks, so the field keeps its initial value, 200.
        assertEquals(200, partial.despawnWarnTicks());
    }

    @Test
    void saveWritesWhatLoadReadsAndNeverThrows() throws Exception {
        AlnerexConfig config = new AlnerexConfig();
        // LISTED is the last mode, so next() wraps: (2 + 1) % 3 = 0, which is ALL.
        config.setMode(AlnerexConfig.Mode.LISTED.next());
        config.setOpacity(0.25F);
        config.setMerge(false);
        config.saveQuietly(dir.resolve("new/alnerex.json"));
        AlnerexConfig loaded = AlnerexConfig.load(dir.resolve("new/alnerex.json"));
        assertEquals(AlnerexConfig.Mode.ALL, loaded.mode());
        assertEquals(0.25F, loaded.opacity());
        assertFalse(loaded.merge());
        // A plain file now has the name the parent folder needs, so creating the folder fails
        // inside saveQuietly, and the test gets past it only because the failure is logged and not
        // thrown.
        Files.writeString(dir.resolve("file"), "");
        config.saveQuietly(dir.resolve("file/alnerex.json"));
    }
}
