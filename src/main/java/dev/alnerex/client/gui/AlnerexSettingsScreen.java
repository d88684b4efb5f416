/*
 * Builds the settings screen as rows of two buttons bound to the shared config. Each button reads
 * its value through a getter when created, writes through a setter on click, then relabels itself
 * by reading the getter again. Float settings step through fixed ascending presets and wrap to the
 * first one, booleans flip, and the mode button advances to the next mode. Closing the screen
 * saves the config. Reset restores defaults and opens a fresh screen so every label is rebuilt.
 */
package dev.alnerex.client.gui;

import dev.alnerex.client.AlnerexClient;
import dev.alnerex.client.Texts;
import dev.alnerex.config.AlnerexConfig;

import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleFunction;
import java.util.function.Supplier;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AlnerexSettingsScreen extends AlnerexOptionsScreen {
    /**
     * Width passed to every button, so both columns line up.
     */
    private static final int WIDTH = 150;

    /**
     * Presets must stay in ascending order, because cycle picks the first entry larger than the
     * current value.
     */
    private static final float[] HEIGHTS = {1.5f, 2.5f, 4f, 6f, 10f};
    private static final float[] WIDTHS = {0.5f, 0.75f, 1f, 1.5f, 2f};
    private static final float[] OPACITIES = {0.25f, 0.5f, 0.8f, 1f};
    private static final float[] LABEL_DISTANCES = {4f, 8f, 16f, 32f};

    public AlnerexSettingsScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, Texts.translatable("alnerex.options.title"));
    }

    @Override
    protected void addOptions() {
        AlnerexConfig config = AlnerexClient.config();

        addRow(toggle("alnerex.options.enabled", config::enabled, config::setEnabled),
                modeButton(config));
        addRow(cycle("alnerex.options.height", HEIGHTS, config::beamHeight, config::setBeamHeight, AlnerexSettingsScreen::blocks),
                cycle("alnerex.options.width", WIDTHS, config::beamWidth, config::setBeamWidth, AlnerexSettingsScreen::percent));
        addRow(cycle("alnerex.options.opacity", OPACITIES, config::opacity, config::setOpacity, AlnerexSettingsScreen::percent),
                toggle("alnerex.options.pulse", config::pulse, config::setPulse));
        addRow(toggle("alnerex.options.ground", config::groundGlow, config::setGroundGlow),
                toggle("alnerex.options.labels", config::labels, config::setLabels));
        addRow(cycle("alnerex.options.label_distance", LABEL_DISTANCES, config::labelDistance, config::setLabelDistance, AlnerexSettingsScreen::blocks),
                toggle("alnerex.options.blink", config::despawnBlink, config::setDespawnBlink));
        addRow(toggle("alnerex.options.death", config::deathDrops, config::setDeathDrops),
                toggle("alnerex.options.merge", config::merge, config::setMerge));
        // Reset has the last row to itself.
        addRow(resetButton(config), null);
    }

    @Override
    public void removed() {
        // Minecraft calls removed when the screen closes, so all changes made while it was open
        // are written to disk once here rather than on every click.
        super.removed();
        AlnerexClient.saveConfig();
    }

    private AbstractWidget resetButton(AlnerexConfig config) {
        return tooltip(button(Texts.translatable("alnerex.options.reset"), WIDTH, button -> {
            config.resetToDefaults();
            // Labels are only refreshed by their own clicks, so after a reset the old buttons
            // would still show the previous values; a new screen builds every label from the
            // defaults.
            ScreenOpener.open(minecraft, new AlnerexSettingsScreen(lastScreen, options));
        }), Texts.translatable("alnerex.options.reset.tooltip"));
    }

    private AbstractWidget modeButton(AlnerexConfig config) {
        // The label is built on demand so it can be read again after the mode changes. The mode's
        // enum name is lowercased with Locale.ROOT to form its key, so FOO becomes
        // alnerex.options.mode.foo.
        Supplier<Component> label = () -> valueLabel("alnerex.options.mode",
                Texts.translatable("alnerex.options.mode." + config.mode().name().toLowerCase(Locale.ROOT)));
        return tooltip(button(label.get(), WIDTH, button -> {
            config.setMode(config.mode().next());
            button.setMessage(label.get());
        }), Texts.translatable("alnerex.options.mode.tooltip"));
    }

    /**
     * A click picks the first preset more than 0.001 above the current value, or values[0] if
     * there is none. For opacity 0.5 goes to 0.8, and 1.0 wraps to 0.25. A stored value that is
     * not a preset, such as 0.6, moves to the next one up, 0.8. The tolerance keeps a value equal
     * to a preset from being counted as larger than itself.
     */
    private AbstractWidget cycle(
            String key,
            float[] values,
            Supplier<Float> getter,
            Consumer<Float> setter,
            DoubleFunction<Component> format) {
        return tooltip(button(valueLabel(key, format.apply(getter.get())), WIDTH, button -> {
            float current = getter.get();
            float next = values[0];
            for (float value : values) {
                if (value > current + 0.001f) {
                    next = value;
                    break;
                }
            }
            setter.accept(next);
            // The label is read back from the getter rather than from next, so it shows what the
            // config holds after the set.
            button.setMessage(valueLabel(key, format.apply(getter.get())));
        }), Texts.translatable(key + ".tooltip"));
    }

    private AbstractWidget toggle(String key, BooleanSupplier getter, Consumer<Boolean> setter) {
        return tooltip(button(toggleLabel(key, getter.getAsBoolean()), WIDTH, button -> {
            // Flips whatever is stored now, not the state the label last showed.
            setter.accept(!getter.getAsBoolean());
            button.setMessage(toggleLabel(key, getter.getAsBoolean()));
        }), Texts.translatable(key + ".tooltip"));
    }

    private static Component blocks(double value) {
        // Whole values lose their decimal point, so 4.0 shows as "4", while 2.5 stays "2.5".
        String text = value == Math.floor(value) ? String.valueOf((int) value) : String.valueOf(value);
        return Texts.translatable("alnerex.options.blocks", text);
    }

    private static Component percent(double value) {
        // Rounding absorbs float widening error: 0.8f is slightly above 0.8 as a double, so times
        // 100 it gives 80.0000…, which rounds to "80%".
        return Texts.literal(Math.round(value * 100) + "%");
    }

    private static Component valueLabel(String key, Component value) {
        // Vanilla's generic value key joins the translated setting name and its value into one
        // label.
        return Texts.translatable("options.generic_value", Texts.translatable(key), value);
    }

    private static Component toggleLabel(String key, boolean on) {
        return valueLabel(key, Texts.translatable(on ? "options.on" : "options.off"));
    }
}
