package net.minecraft.client.gui.screens.options;

import java.util.List;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's OptionsSubScreen: a list of options that subclasses fill, and a way back. */
public abstract class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    protected final Options options;
    protected OptionsList list;

    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void init() {
        list = new OptionsList();
        addOptions();
    }

    protected abstract void addOptions();

    @Override
    public List<AbstractWidget> children() {
        return list.children();
    }

    /** Goes back to the screen this one was opened from. */
    @Override
    public void onClose() {
        minecraft.setScreen(lastScreen);
    }
}
