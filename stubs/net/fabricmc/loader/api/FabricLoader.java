package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.launch.Launcher;

/** Stand-in for Fabric Loader's API: the config folder and the entrypoints of fabric.mod.json, served by the launcher. */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return Launcher.instance();
    }

    Path getConfigDir();

    <T> List<T> getEntrypoints(String key, Class<T> type);
}
