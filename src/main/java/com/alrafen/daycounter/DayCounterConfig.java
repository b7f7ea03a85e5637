/*
 * Declares the four client settings shared by the HUD renderer and the settings screen. All of
 * them are defined on one builder and sealed into SPEC, which DayCounter registers and the screen
 * saves.
 */
package com.alrafen.daycounter;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Client configuration for Day Counter.
 */
public class DayCounterConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue SHOW_COUNTER = BUILDER
        .comment("Show the day counter on screen.")
        .define("showCounter", true);

    public static final ModConfigSpec.IntValue HUD_X_OFFSET_FROM_CENTER = BUILDER
        .comment("X offset from the center of the screen.")
        .defineInRange("hudXOffsetFromCenter", 100, -10000, 10000);

    /**
     * This stays non-negative because the screen stores height minus counterY, and counterY is
     * clamped inside the screen.
     */
    public static final ModConfigSpec.IntValue HUD_Y_OFFSET_FROM_BOTTOM = BUILDER
        .comment("Y offset from the bottom of the screen.")
        .defineInRange("hudYOffsetFromBottom", 25, 0, 10000);

    /**
     * These are the same 0.25 to 8.0 bounds that the screen's resize clamp uses.
     */
    public static final ModConfigSpec.DoubleValue HUD_SCALE = BUILDER
        .comment("Scale of the day counter HUD text.")
        .defineInRange("hudScale", 1.0, 0.25, 8.0);

    /**
     * This must come after every define so that all the values above belong to the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
