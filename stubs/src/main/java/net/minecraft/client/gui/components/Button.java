package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Button: prints its label and bounds, and a click inside presses it. */
public class Button {
    private final OnPress onPress;
    private Component message;
    private int x;
    private int y;
    private int width;
    private int height;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void render(GuiGraphics guiGraphics) {
        System.out.printf("button \"%s\" at %d,%d %dx%d%n", this.message.getString(), this.x, this.y, this.width, this.height);
    }

    /** Presses the button when the point lies inside it. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        // Any click inside the bounds presses it here; Minecraft's widgets must also be active and
        // visible, and they play a click sound.
        boolean inside = mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
        if (inside) {
            this.onPress.onPress(this);
        }
        return inside;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button button) {
        public Builder bounds(int x, int y, int width, int height) {
            this.button.x = x;
            this.button.y = y;
            this.button.width = width;
            this.button.height = height;
            return this;
        }

        public Button build() {
            return this.button;
        }
    }
}
