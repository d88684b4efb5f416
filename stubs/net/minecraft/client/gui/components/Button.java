package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Button: a widget that runs its action when pressed. */
public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static final class Builder {
        private final Component message;
        private final OnPress onPress;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** Nothing here lays widgets out. */
        public Builder width(int width) {
            return this;
        }

        /**
         * Makes a button from the message and action only, unlike the game's builder, which also
         * gives it a position, size and narration.
         */
        public Button build() {
            return new Button(message, onPress);
        }
    }
}
