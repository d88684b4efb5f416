package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Screen: a title, the client it is shown in, and the hooks around showing it. */
public class Screen {
    protected final Component title;
    protected Minecraft minecraft;

    public Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Called by Minecraft.setScreen when the screen is shown. */
    public final void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        init();
    }

    protected void init() {
    }

    /** The widgets shown, in order. */
    public List<AbstractWidget> children() {
        return List.of();
    }

    /** Called by Minecraft.setScreen when another screen takes this one's place. */
    public void removed() {
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
