package com.alrafen.daycounter;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;

/**
 * Client entry point that registers the config screen and the key that opens it, and draws the day counter.
 */
@Mod(value = DayCounter.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = DayCounter.MODID, value = Dist.CLIENT)
public class DayCounterClient {

    /** Key mapping for opening the config screen */
    public static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping(
        "key.daycounter.open_config",
        KeyConflictContext.IN_GAME,
        KeyModifier.NONE,
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_O,
        "key.categories.daycounter"
    );

    /**
     * Runs only on the client. The factory lets the mod list's config button open the settings
     * screen, and Done or close returns to that parent screen.
     */
    public DayCounterClient(ModContainer container) {
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (modContainer, parent) -> new DayCounterConfigScreen(parent)
        );
    }

    /**
     * Register key mappings.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Without this registration the mapping is missing from the controls menu and consumeClick
        // never reports presses.
        event.register(OPEN_CONFIG_KEY);
    }

    /**
     * Handle key presses.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        
        // Handle config key press to toggle the config screen
        while (OPEN_CONFIG_KEY.consumeClick()) {
            // The loop handles every press queued since the last tick. Each press toggles the
            // screen.
            if (minecraft.screen instanceof DayCounterConfigScreen) {
                // Config screen is already open; close it when the config key is pressed again.
                minecraft.screen.onClose();
            } else if (minecraft.screen == null) {
                // Opens only over the plain game view, never over another screen. The null parent
                // means closing returns straight to the game.
                minecraft.setScreen(new DayCounterConfigScreen(null));
            }
        }
    }

    /**
     * Draws the day counter on the HUD with the same text, place and size as the settings screen's preview. While
     * that screen is open, its preview stands in the counter's place.
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!DayCounterConfig.SHOW_COUNTER.get() || minecraft.level == null || minecraft.screen instanceof DayCounterConfigScreen) {
            return;
        }
        GuiGraphics guiGraphics = event.getGuiGraphics();
        float scale = DayCounterConfig.HUD_SCALE.get().floatValue();
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(guiGraphics.guiWidth() / 2 + DayCounterConfig.HUD_X_OFFSET_FROM_CENTER.get(),
            guiGraphics.guiHeight() - DayCounterConfig.HUD_Y_OFFSET_FROM_BOTTOM.get(), 0.0F);
        guiGraphics.pose().scale(scale, scale, 1.0F);
        guiGraphics.drawString(minecraft.font, "Day " + minecraft.level.getDayTime() / 24000L, 0, 0, 0xFFFFFF, true);
        guiGraphics.pose().popPose();
    }
}
