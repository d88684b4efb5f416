package dev.alnerex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.alnerex.client.AlnerexClient;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The settings, kept in alnerex.json under the field names. The defaults sit on the settings screen's presets,
 * so a cycle steps through them from the start. The always/never lists are edited by hand in the file.
 */
public final class AlnerexConfig {
    private static final Logger LOGGER = LogManager.getLogger(AlnerexClient.MOD_ID);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Which stacks get a beam; the never list and the death pile stand above every mode. */
    public enum Mode {
        ALL, VALUABLE, LISTED;

        /** The mode after this one, wrapping to the first, for the settings screen's mode button. */
        public Mode next() {
            return values()[(ordinal() + 1) % values().length];
        }
    }

    private boolean enabled = true;
    private Mode mode = Mode.VALUABLE;
    private float beamHeight = 4.0F;
    private float beamWidth = 1.0F;
    private float opacity = 0.8F;
    private boolean pulse = true;
    private boolean groundGlow = true;
    private boolean labels = true;
    private float labelDistance = 16.0F;
    private boolean despawnBlink = true;
    private int despawnWarnTicks = 200;
    private boolean deathDrops = true;
    private boolean merge = true;
    private int maxBeams = 64;
    private List<String> alwaysShow = new ArrayList<>();
    private List<String> neverShow = new ArrayList<>();

    /**
     * Reads the file; a missing or unreadable one gives the defaults. It never throws, as a broken file must
     * not stop the game from starting. Keys the file leaves out keep their defaults.
     */
    public static AlnerexConfig load(Path path) {
        try (Reader reader = Files.newBufferedReader(path)) {
            AlnerexConfig config = GSON.fromJson(reader, AlnerexConfig.class);
            if (config != null) {
                return config;
            }
        } catch (NoSuchFileException e) {
            // first start: nothing saved yet
        } catch (Exception e) {
            LOGGER.warn("Could not read {}, using the defaults", path, e);
        }
        return new AlnerexConfig();
    }

    /** Writes the file, logging a failure instead of throwing, since closing the settings screen calls it. */
    public void saveQuietly(Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this));
        } catch (Exception e) {
            LOGGER.error("Could not save {}", path, e);
        }
    }

    public void resetToDefaults() {
        AlnerexConfig defaults = new AlnerexConfig();
        enabled = defaults.enabled;
        mode = defaults.mode;
        beamHeight = defaults.beamHeight;
        beamWidth = defaults.beamWidth;
        opacity = defaults.opacity;
        pulse = defaults.pulse;
        groundGlow = defaults.groundGlow;
        labels = defaults.labels;
        labelDistance = defaults.labelDistance;
        despawnBlink = defaults.despawnBlink;
        despawnWarnTicks = defaults.despawnWarnTicks;
        deathDrops = defaults.deathDrops;
        merge = defaults.merge;
        maxBeams = defaults.maxBeams;
        alwaysShow = defaults.alwaysShow;
        neverShow = defaults.neverShow;
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Mode mode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float beamHeight() {
        return beamHeight;
    }

    public void setBeamHeight(float beamHeight) {
        this.beamHeight = beamHeight;
    }

    public float beamWidth() {
        return beamWidth;
    }

    public void setBeamWidth(float beamWidth) {
        this.beamWidth = beamWidth;
    }

    public float opacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public boolean pulse() {
        return pulse;
    }

    public void setPulse(boolean pulse) {
        this.pulse = pulse;
    }

    public boolean groundGlow() {
        return groundGlow;
    }

    public void setGroundGlow(boolean groundGlow) {
        this.groundGlow = groundGlow;
    }

    public boolean labels() {
        return labels;
    }

    public void setLabels(boolean labels) {
        this.labels = labels;
    }

    public float labelDistance() {
        return labelDistance;
    }

    public void setLabelDistance(float labelDistance) {
        this.labelDistance = labelDistance;
    }

    public boolean despawnBlink() {
        return despawnBlink;
    }

    public void setDespawnBlink(boolean despawnBlink) {
        this.despawnBlink = despawnBlink;
    }

    public int despawnWarnTicks() {
        return despawnWarnTicks;
    }

    public boolean deathDrops() {
        return deathDrops;
    }

    public void setDeathDrops(boolean deathDrops) {
        this.deathDrops = deathDrops;
    }

    public boolean merge() {
        return merge;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }

    public int maxBeams() {
        return maxBeams;
    }

    /** Item ids and {@code #tags} that get a beam in the VALUABLE and LISTED modes. */
    public List<String> alwaysShow() {
        return alwaysShow;
    }

    /** Item ids and {@code #tags} that never get a beam, whatever the mode. */
    public List<String> neverShow() {
        return neverShow;
    }
}
