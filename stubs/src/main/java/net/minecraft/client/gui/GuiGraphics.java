package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft's GuiGraphics: no renderer, each draw call prints a line with the pose applied. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public int guiWidth() {
        return Minecraft.getInstance().guiWidth;
    }

    public int guiHeight() {
        return Minecraft.getInstance().guiHeight;
    }

    public PoseStack pose() {
        return this.pose;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        System.out.printf("fill %s %s #%06X%n", this.pose.place(minX, minY), this.pose.place(maxX, maxY), color);
    }

    /**
     * Returns nothing here, unlike Minecraft's drawString, which returns an int.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        System.out.printf("text \"%s\" at %s scale %s #%06X%s%n", text, this.pose.place(x, y), this.pose.scale(), color,
            dropShadow ? " shadow" : "");
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }
}
