/*
 * Gives Mod Menu a factory for the settings screen, returning to the parent Mod Menu supplies and
 * using the game's current options.
 */
package dev.alnerex.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.alnerex.client.gui.AlnerexSettingsScreen;

import net.minecraft.client.Minecraft;

public final class AlnerexModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new AlnerexSettingsScreen(parent, Minecraft.getInstance().options);
    }
}
