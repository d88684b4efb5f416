package dev.alnerex.client;

import dev.alnerex.config.AlnerexConfig;

import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Shared client state: the config and the session's failure switch. */
public final class AlnerexClient {
    public static final String MOD_ID = "alnerex";
    private static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    /**
     * Holds defaults until init loads the file, so config() is never null.
     */
    private static AlnerexConfig config = new AlnerexConfig();
    private static Path configPath;
    private static boolean failed;

    private AlnerexClient() {
    }

    public static void init(Path configDir) {
        configPath = configDir.resolve("alnerex.json");
        config = AlnerexConfig.load(configPath);
        Beams.reloadRules(config);
    }

    public static AlnerexConfig config() {
        return config;
    }

    /** Persist the current config and reparse the selection rules. */
    public static void saveConfig() {
        // Reparses after saving so the always/never lists follow the saved config.
        config.saveQuietly(configPath);
        Beams.reloadRules(config);
    }

    /** False if the mod turned itself off this session, or the config says so. */
    public static boolean active() {
        // The failure switch is never reset within a session, so this stays false after fail.
        return !failed && config.enabled();
    }

    /** Disable for the rest of the session and log the cause once. */
    public static void fail(Throwable e) {
        // Only the first failure is logged; later calls do nothing.
        if (!failed) {
            failed = true;
            LOGGER.error("Alnerex hit an error and turned itself off for this session", e);
        }
    }
}
