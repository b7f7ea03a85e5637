/*
 * Checks, through the printed lines, that the O key opens and closes the settings screen, and that
 * the HUD draws the day counter where that screen placed and scaled it, or not at all when it is
 * hidden.
 */
package com.alrafen.daycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class DayCounterClientTest extends GameTest {
    @Test
    void oKeyOpensTheSettingsScreenAndClosesItAgain() throws Exception {
        // With no screen open, a key is only counted by its key mapping, so the screen opens at
        // the next tick rather than at the key.
        assertEquals(List.of("render -> screen: none", "key O -> screen: none", "tick -> screen: Day Counter Settings",
            "key O -> screen: none"), play("render", "key O", "tick", "key O").lines().toList());
        // Opening and dragging alone write no file, so closing with O is what saved the config
        // here.
        assertTrue(Files.exists(configFile()));
    }

    @Test
    void hudDrawsTheCounterWhereTheSettingsScreenLeftItUnlessHidden() throws Exception {
        String printed = play("daytime 50000", "key O", "tick", "press 370 255", "drag 415 255", "release 415 255",
            "press 345 250", "drag 245 150", "release 245 150", "render", "key O", "render");
        // Once for the preview and once for the HUD, which draws nothing while the settings screen is open.
        String drawn = "text \"Day 2\" at 240,145 scale 2.5 #FFFFFF shadow";
        assertEquals(List.of(drawn, drawn), printed.lines().filter(line -> line.contains("Day 2")).toList());
        // 140,210 is the Visible toggle, so the HUD draws no Day 2.
        assertFalse(play("daytime 50000", "key O", "tick", "press 140 210", "key O", "render").contains("Day 2"));
    }
}
