/*
 * Lets the player edit the counter's HUD layout on a live preview. init loads position, scale and
 * visibility from DayCounterConfig into fields, the mouse handlers change those fields, and
 * saveSettings writes them back as offsets from the screen's centre and bottom. Box and handle
 * geometry is recomputed from the current text, scale and position on every frame and hit test, so
 * nothing is cached. Changes are saved when a gesture ends, when a button is pressed or when the
 * screen closes, not on each drag step.
 */
package com.alrafen.daycounter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Config screen that lets players move, resize, show, and hide the day counter.
 */
public class DayCounterConfigScreen extends Screen {
    private static final int HORIZONTAL_PADDING = 8;
    private static final int VERTICAL_PADDING = 6;
    private static final int HANDLE_SIZE = 12;
    private static final int DEFAULT_SCREEN_PADDING = 10;
    private static final double DEFAULT_SCALE = 1.0;

    /**
     * This is the screen to return to on close; it is null when the screen was opened by the
     * config key.
     */
    private final Screen parent;
    /**
     * This is the text origin in GUI pixels. The pose is translated here before scaling, so a
     * larger scale extends the text right and down from this point.
     */
    private int counterX;
    private int counterY;
    private double counterScale;
    private boolean showCounter;
    private boolean dragging = false;
    private boolean resizing = false;
    /**
     * This is the cursor position minus the origin at press time, so the grabbed point stays under
     * the cursor.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * Resizing uses these press-time values rather than per-event deltas, so the scale follows the
     * cursor's total travel.
     */
    private double resizeStartMouseX;
    private double resizeStartScale;

    public DayCounterConfigScreen(Screen parent) {
        super(Component.literal("Day Counter Settings"));
        this.parent = parent;
    }

    @Override
    protected void renderBlurredBackground(float partialTick) {
        // Do not apply Minecraft's screen blur to the world view.
    }

    /**
     * Left empty: render calls the base render last, which would paint this over the preview.
     */
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    protected void init() {
        this.counterScale = DayCounterConfig.HUD_SCALE.get();
        this.showCounter = DayCounterConfig.SHOW_COUNTER.get();
        // This inverts saveSettings: on a 400×240 screen with the default offsets (100, 25), the
        // counter starts at (300, 215).
        this.counterX = this.width / 2 + DayCounterConfig.HUD_X_OFFSET_FROM_CENTER.get();
        this.counterY = this.height - DayCounterConfig.HUD_Y_OFFSET_FROM_BOTTOM.get();

        // Saved offsets may place the text outside a smaller screen, so it is pulled back in
        // first.
        clampCounterToScreen();

        this.addRenderableWidget(Button.builder(getToggleButtonText(), button -> {
            this.showCounter = !this.showCounter;
            button.setMessage(getToggleButtonText());
            saveSettings();
        }).bounds(this.width / 2 - 105, this.height - 68, 100, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Reset Position"), button -> resetPosition())
            .bounds(this.width / 2 + 5, this.height - 68, 100, 20)
            .build());

        this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> {
            saveSettings();
            Minecraft.getInstance().setScreen(this.parent);
        }).bounds(this.width / 2 - 50, this.height - 40, 100, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // A translucent black wash is drawn in place of the default background, so the world stays
        // visible behind the preview.
        guiGraphics.fill(0, 0, this.width, this.height, 0x66000000);
        guiGraphics.drawCenteredString(this.font, "Day Counter Settings", this.width / 2, 20, 0xFFFFFF);
        guiGraphics.drawCenteredString(this.font, "Drag the text to move it. Drag the corner left/right to resize.", this.width / 2, 42, 0xAAAAAA);

        String previewText = getPreviewText();
        int boxX = getBoxX();
        int boxY = getBoxY();
        int boxWidth = getBoxWidth(previewText);
        int boxHeight = getBoxHeight();

        boolean handleHovered = isMouseOverResizeHandle(mouseX, mouseY);
        drawResizeCorner(guiGraphics, boxX, boxY, boxWidth, boxHeight, handleHovered);

        int textColor = this.showCounter ? 0xFFFFFF : 0x888888;
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.counterX, this.counterY, 0.0F);
        // This is the same translate-then-scale as the HUD renderer, so the preview matches the
        // in-game counter.
        guiGraphics.pose().scale((float) this.counterScale, (float) this.counterScale, 1.0F);
        guiGraphics.drawString(this.font, previewText, 0, 0, textColor, true);
        guiGraphics.pose().popPose();

        if (!this.showCounter) {
            guiGraphics.drawCenteredString(this.font, "Counter is hidden. Preview is shown here for editing.", this.width / 2, 62, 0xAAAAAA);
        }

        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void drawResizeCorner(GuiGraphics guiGraphics, int boxX, int boxY, int boxWidth, int boxHeight, boolean hovered) {
        int color = hovered ? 0xFF888888 : 0xE6FFFFFF;
        int shadow = 0x66000000;
        // Bracket size grows with the square root of the scale but is bounded by the box. At scale
        // 1 the length is 14 and the thickness 2; at scale 8 the thickness rounds to 6 and is
        // capped at 5. If maxCornerLength drops below 14, clamp's lower bound wins and the length
        // stays 14.
        int maxCornerLength = Math.max(12, Math.min(boxWidth, boxHeight) - 2);
        int thickness = clamp((int) Math.round(2.0 * Math.sqrt(this.counterScale)), 2, 5);
        int cornerLength = clamp((int) Math.round(14.0 * Math.sqrt(this.counterScale)), 14, maxCornerLength);

        int right = boxX + boxWidth;
        int bottom = boxY + boxHeight;

        // Draw a bracket with a one-pixel drop shadow at the bottom-right corner of the box.
        drawBottomRightCorner(guiGraphics, right + 1, bottom + 1, cornerLength, thickness, shadow);
        // The shadow is drawn first so this bracket covers it, leaving only a one-pixel edge down
        // and to the right.
        drawBottomRightCorner(guiGraphics, right, bottom, cornerLength, thickness, color);
    }

    private void drawBottomRightCorner(GuiGraphics guiGraphics, int right, int bottom, int cornerLength, int thickness, int color) {
        // The two bars stop three pixels short of the corner, and the last two fills add 3×2 and
        // 2×3 steps. This gives a bevelled bend that leaves the outermost corner pixels empty.
        guiGraphics.fill(right - cornerLength, bottom - thickness, right - 3, bottom, color);
        guiGraphics.fill(right - thickness, bottom - cornerLength, right, bottom - 3, color);
        guiGraphics.fill(right - 4, bottom - 3, right - 1, bottom - 1, color);
        guiGraphics.fill(right - 3, bottom - 4, right - 1, bottom - 1, color);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // The handle is tested before the box because its area overlaps the box's bottom-right
            // corner, so a press there resizes rather than drags.
            if (isMouseOverResizeHandle(mouseX, mouseY)) {
                this.resizing = true;
                this.dragging = false;
                this.resizeStartMouseX = mouseX;
                this.resizeStartScale = this.counterScale;
                return true;
            }

            if (isMouseOverCounterBox(mouseX, mouseY)) {
                this.dragging = true;
                this.resizing = false;
                // The cast truncates: a press at x 105.7 with counterX 100 stores an offset of 5.
                this.dragOffsetX = (int) mouseX - this.counterX;
                this.dragOffsetY = (int) mouseY - this.counterY;
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // The button is not checked here, because only a left press can set these flags.
        if (this.resizing) {
            resizeToMouse(mouseX);
            return true;
        }

        if (this.dragging) {
            this.counterX = (int) mouseX - this.dragOffsetX;
            this.counterY = (int) mouseY - this.dragOffsetY;
            clampCounterToScreen();
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Saving once on release writes the final layout instead of writing on every drag event.
        if (button == 0 && (this.dragging || this.resizing)) {
            this.dragging = false;
            this.resizing = false;
            saveSettings();
            return true;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // This lets the same key that opened the screen close it again, saving on the way out.
        if (DayCounterClient.OPEN_CONFIG_KEY.matches(keyCode, scanCode)) {
            onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        // Saving before the screen switch means the HUD, which reads the config, shows the final
        // layout.
        saveSettings();
        Minecraft.getInstance().setScreen(this.parent);
    }

    private void resizeToMouse(double mouseX) {
        // Only horizontal travel counts, and 30 px equals one scale step. From scale 1.0, moving
        // 45 px right gives 2.5, while moving 60 px left gives 0.0, which is clamped to 0.25.
        double deltaX = mouseX - this.resizeStartMouseX;
        double pixelsPerScaleStep = 30.0;
        this.counterScale = clampDouble(this.resizeStartScale + (deltaX / pixelsPerScaleStep), 0.25, 8.0);
        clampCounterToScreen();
    }

    private void resetPosition() {
        this.counterScale = DEFAULT_SCALE;
        // This puts the text at (10, 10) with scale 1, which is saved as an x offset of 10 minus
        // half the width and a y offset of height minus 10.
        this.counterX = DEFAULT_SCREEN_PADDING;
        this.counterY = DEFAULT_SCREEN_PADDING;
        clampCounterToScreen();
        saveSettings();
    }

    private Component getToggleButtonText() {
        return Component.literal(this.showCounter ? "Visible: On" : "Visible: Off");
    }

    private boolean isMouseOverCounterBox(double mouseX, double mouseY) {
        String text = getPreviewText();
        int boxX = getBoxX();
        int boxY = getBoxY();
        int boxWidth = getBoxWidth(text);
        int boxHeight = getBoxHeight();

        return mouseX >= boxX && mouseX <= boxX + boxWidth && mouseY >= boxY && mouseY <= boxY + boxHeight;
    }

    private boolean isMouseOverResizeHandle(double mouseX, double mouseY) {
        String text = getPreviewText();
        int boxX = getBoxX();
        int boxY = getBoxY();
        int boxWidth = getBoxWidth(text);
        int boxHeight = getBoxHeight();

        int right = boxX + boxWidth;
        int bottom = boxY + boxHeight;
        // The grab area grows with the square root of the scale, between 12 and 48. Scale 4 gives
        // 24, while scale 0.25 would give 6 and is raised to 12.
        int handleSize = clamp((int) Math.round(HANDLE_SIZE * Math.sqrt(this.counterScale)), HANDLE_SIZE, 48);
        // The area reaches 4 px past the box's right and bottom edges and handleSize px inside
        // them.
        return mouseX >= right - handleSize && mouseX <= right + 4
            && mouseY >= bottom - handleSize && mouseY <= bottom + 4;
    }


    private void clampCounterToScreen() {
        String text = getPreviewText();
        // Only the scaled text is bounded, not the padded box, so padding may overhang the edge.
        // Math.max keeps the limit at 0 when the text is wider than the screen.
        int maxX = Math.max(0, this.width - getScaledTextWidth(text));
        int maxY = Math.max(0, this.height - getScaledTextHeight());
        this.counterX = clamp(this.counterX, 0, maxX);
        this.counterY = clamp(this.counterY, 0, maxY);
    }

    private int getBoxX() {
        return this.counterX - HORIZONTAL_PADDING;
    }

    private int getBoxY() {
        // At scale 1 with a line height of 9, the box spans counterY - 5 to counterY + 16, which
        // is 5 px above the text and 7 px below it.
        return this.counterY - VERTICAL_PADDING + 1;
    }

    private int getBoxWidth(String text) {
        return getScaledTextWidth(text) + HORIZONTAL_PADDING * 2;
    }

    private int getBoxHeight() {
        return getScaledTextHeight() + VERTICAL_PADDING * 2;
    }

    private int getScaledTextWidth(String text) {
        // The width is rounded up so the box and the clamps never fall short of the drawn text;
        // for example, 31 px at scale 1.5 gives 47.
        return (int) Math.ceil(this.font.width(text) * this.counterScale);
    }

    private int getScaledTextHeight() {
        return (int) Math.ceil(this.font.lineHeight * this.counterScale);
    }

    private String getPreviewText() {
        Minecraft mc = Minecraft.getInstance();
        // With no world loaded, a fixed label keeps the preview measurable.
        if (mc.level == null) {
            return "Day 0";
        }

        // A day is 24000 ticks, matching the HUD text, so a day time of 50000 gives Day 2.
        long day = mc.level.getDayTime() / 24000L;
        return "Day " + day;
    }

    private void saveSettings() {
        // These are the inverses of init: width 400 with counterX 300 gives 100, and height 240
        // with counterY 215 gives 25.
        int xOffsetFromCenter = this.counterX - this.width / 2;
        int yOffsetFromBottom = this.height - this.counterY;

        DayCounterConfig.SHOW_COUNTER.set(this.showCounter);
        DayCounterConfig.HUD_X_OFFSET_FROM_CENTER.set(xOffsetFromCenter);
        DayCounterConfig.HUD_Y_OFFSET_FROM_BOTTOM.set(yOffsetFromBottom);
        DayCounterConfig.HUD_SCALE.set(this.counterScale);
        DayCounterConfig.SPEC.save();
    }

    private int clamp(int value, int min, int max) {
        // When min exceeds max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    private double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
