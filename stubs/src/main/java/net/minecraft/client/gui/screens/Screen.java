package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Screen: its buttons, the blurred background, mouse and keys. */
public class Screen {
    private final Component title;
    private final List<Button> buttons = new ArrayList<>();
    public int width;
    public int height;
    protected Font font;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return this.title;
    }

    /** Lays the screen out again at the given size. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        this.buttons.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        this.buttons.add(widget);
        return widget;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        this.buttons.forEach(button -> button.render(guiGraphics));
    }

    /** The blur, then the menu background. */
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBlurredBackground(partialTick);
        System.out.println("menu background");
    }

    protected void renderBlurredBackground(float partialTick) {
        System.out.println("blur");
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Clicks do not focus the widget here, unlike Minecraft's screens.
        return button == 0 && this.buttons.stream().anyMatch(widget -> widget.mouseClicked(mouseX, mouseY));
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Drags reach no widget here; Minecraft's screens pass a left-button drag to the focused
        // child.
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft's Screen checks shouldCloseOnEsc first.
        if (keyCode == InputConstants.KEY_ESCAPE) {
            onClose();
            return true;
        }
        return false;
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }
}
