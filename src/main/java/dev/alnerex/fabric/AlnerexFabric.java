/*
 * Fabric client entry point; starts the client with the loader's config directory.
 */
package dev.alnerex.fabric;

import dev.alnerex.client.AlnerexClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class AlnerexFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        AlnerexClient.init(FabricLoader.getInstance().getConfigDir());
    }
}
