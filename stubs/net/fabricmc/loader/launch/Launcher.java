package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for Fabric Loader's launcher. It starts Mixin with {@link LaunchService} on the client side, loads the
 * game and the mod through a class loader that passes each of their classes through Mixin's transformer, and
 * serves the FabricLoader API from fabric.mod.json. Each run is a fresh game and mod in a fresh class loader.
 */
public final class Launcher implements FabricLoader {
    /** Class names that load through the transformer: the game, the mod, and what is built on the game's types. */
    private static final String[] GAME = {"net.minecraft.", "com.mojang.", "com.terraformersmc.", "dev.alnerex.", "example."};
    private static IMixinTransformer transformer;
    private static Launcher current;

    private final GameLoader loader = new GameLoader();
    private final JsonObject mod;
    private Path configDir = Path.of("run", "config");

    private Launcher() throws IOException {
        try (InputStream in = loader.getResourceAsStream("fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            transformer = ((LaunchService) MixinService.getService()).transformer();
        }
    }

    /** Runs the example scene named by the first argument, printing to standard output. */
    public static void main(String[] args) throws Exception {
        run(Path.of(args[0]), System.out);
    }

    /** Starts a fresh game and mod, and hands the scene to the example that plays the game's part. */
    public static void run(Path scene, PrintStream out) throws Exception {
        current = new Launcher();
        Class.forName("example.Scene", true, current.loader).getMethod("run", Path.class, PrintStream.class).invoke(null, scene, out);
    }

    public static FabricLoader instance() {
        return current;
    }

    /** The game's config folder, which the game sets before it calls the entrypoints. */
    public static void setConfigDir(Path configDir) {
        current.configDir = configDir;
    }

    static ClassLoader loader() {
        return current.loader;
    }

    static boolean isLoaded(String name) {
        return current != null && current.loader.isLoaded(name);
    }

    /** A class's bytes as they stand on the class path, before any transformer. */
    static byte[] classBytes(String name) throws ClassNotFoundException, IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        }
    }

    @Override
    public Path getConfigDir() {
        return configDir;
    }

    /** A new instance of each class that fabric.mod.json names under the key. */
    @Override
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        JsonElement names = mod.getAsJsonObject("entrypoints").get(key);
        for (JsonElement name : names == null ? List.<JsonElement>of() : names.getAsJsonArray().asList()) {
            try {
                entrypoints.add(type.cast(Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    /** Loads the game's and the mod's classes itself, transformed; leaves the rest to the class path. */
    private static final class GameLoader extends ClassLoader {
        GameLoader() {
            super(Launcher.class.getClassLoader());
        }

        boolean isLoaded(String name) {
            return findLoadedClass(name) != null;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            boolean game = false;
            for (String prefix : GAME) {
                game |= name.startsWith(prefix);
            }
            if (!game) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    try {
                        byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
                        loaded = defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                return loaded;
            }
        }
    }
}
