package dev.alnerex.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** Shows a screen in place of the current one. */
final class ScreenOpener {
    private ScreenOpener() {
    }

    static void open(Minecraft minecraft, Screen screen) {
        minecraft.setScreen(screen);
    }
}
