package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;

/** Stand-in for Minecraft's client: the GUI size, the open screen and the loaded world. */
public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    public Screen screen;
    public ClientLevel level;
    public int guiWidth = 480;
    public int guiHeight = 270;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Opens the screen, or none, laid out at the current GUI size. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, this.guiWidth, this.guiHeight);
        }
    }
}
