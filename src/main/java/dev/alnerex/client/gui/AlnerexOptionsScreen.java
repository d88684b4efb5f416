package dev.alnerex.client.gui;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;

/** The game's options screen, with the few helpers that the settings screen builds its rows from. */
public abstract class AlnerexOptionsScreen extends OptionsSubScreen {
    protected AlnerexOptionsScreen(Screen lastScreen, Options options, Component title) {
        super(lastScreen, options, title);
    }

    /** One row of two options; a null right leaves the row's right half empty. */
    protected void addRow(AbstractWidget left, AbstractWidget right) {
        list.addSmall(left, right);
    }

    protected static Button button(Component text, int width, Button.OnPress onPress) {
        return Button.builder(text, onPress).width(width).build();
    }

    protected static AbstractWidget tooltip(AbstractWidget widget, Component text) {
        widget.setTooltip(Tooltip.create(text));
        return widget;
    }
}
