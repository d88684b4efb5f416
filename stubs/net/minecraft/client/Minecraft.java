package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for Minecraft's client: its level, player, options and screen, and the client tick. */
public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void tick() {
        if (level != null) {
            level.tickEntities();
        }
    }

    /** Leaves the current screen, which hears of it through removed(), and initialises the new one. */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this);
        }
    }
}
