/*
 * Registers the client-side config spec with NeoForge when the mod is constructed and logs that
 * loading finished. The HUD renderer and the settings screen both read that config.
 */
package com.alrafen.daycounter;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Main mod class for Day Counter.
 */
@Mod(DayCounter.MODID)
public class DayCounter {
    public static final String MODID = "daycounter";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DayCounter(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, DayCounterConfig.SPEC);
        LOGGER.info("Day Counter loaded");
    }
}
