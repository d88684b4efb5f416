package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's OptionsList: rows of one or two widgets, kept in order. */
public class OptionsList {
    private final List<AbstractWidget> widgets = new ArrayList<>();

    /** A null right widget leaves the row's right half empty. */
    public void addSmall(AbstractWidget left, AbstractWidget right) {
        widgets.add(left);
        if (right != null) {
            widgets.add(right);
        }
    }

    public List<AbstractWidget> children() {
        return widgets;
    }
}
