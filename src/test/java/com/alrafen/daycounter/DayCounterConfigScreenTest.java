package com.alrafen.daycounter;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The default preview "Day 0" is drawn at 340,245 in the 480 by 270 GUI; its corner handle is near 370,255. */
class DayCounterConfigScreenTest extends GameTest {
    @Test
    void modListConfigButtonOpensTheScreenAndDoneSavesAndReturns() throws Exception {
        assertHas(play("modlist", "press 240 240"), "modlist -> screen: Day Counter Settings", "press 240 240 -> screen: Mods");
        assertHas(config(), "showCounter = true");
        // No printed line contains background, so the menu background is not drawn behind this
        // screen.
        assertFalse(play("modlist", "render").contains("background"));
    }

    @Test
    void escapeClosesAndSavesAndAQueuedKeyOpensNothingOverAnotherScreen() throws Exception {
        // The O pressed with no screen open is still counted at the tick, but by then the Mods
        // screen is open, so nothing opens.
        assertHas(play("key O", "modlist", "key escape", "tick"), "key escape -> screen: Mods", "tick -> screen: Mods");
        assertHas(config(), "showCounter = true");
    }

    @Test
    void dragMovesTheTextWithTheGrabbedPointStopsAtTheEdgeAndSavesOnRelease() throws Exception {
        play("key O", "tick", "press 345 250", "drag 245 150");
        assertFalse(Files.exists(configFile()));
        // "Day 0" is 5 characters of 6, so 30 wide, which stops it at 480 − 30 = 450 on the right
        // and at 0 at the top.
        assertHas(play("key O", "tick", "press 345 250", "drag 245 150", "release 245 150", "press 245 150", "drag 2000 -500",
            "render"), "\"Day 0\" at 450,0 ");
        // The second drag is never released, so the file holds the first place: 240 = 480 / 2 + 0
        // and 145 = 270 − 125.
        assertHas(config(), "hudXOffsetFromCenter = 0", "hudYOffsetFromBottom = 125");
    }

    @Test
    void cornerDragResizesWithinItsBoundsAndSavesOnRelease() throws Exception {
        // At the 8.0 limit the text is 30 × 8 = 240 wide and 9 × 8 = 72 high, so it is pushed in
        // to 480 − 240 = 240 and 270 − 72 = 198.
        assertHas(play("key O", "tick", "press 370 255", "drag 415 255", "render", "drag -1000 255", "render", "drag 2000 255",
            "render", "release 2000 255"), "at 340,245 scale 2.5 ", "at 340,245 scale 0.25 ", "at 240,198 scale 8.0 ");
        assertHas(config(), "hudScale = 8.0");
    }

    @Test
    void visibleToggleFlipsItsLabelSavesAtOnceAndGreysThePreview() throws Exception {
        assertHas(play("key O", "tick", "press 140 210", "render"), "button \"Visible: Off\"",
            "\"Day 0\" at 340,245 scale 1.0 #888888", "Counter is hidden. Preview is shown here for editing.");
        assertHas(config(), "showCounter = false");
        assertHas(play("key O", "tick", "press 140 210", "render"), "button \"Visible: On\"");
        assertHas(config(), "showCounter = true");
    }

    @Test
    void resetPositionDrawsAtTheTopLeftAtScaleOneAndSaves() throws Exception {
        assertHas(play("key O", "tick", "press 370 255", "drag 415 255", "release 415 255", "press 250 210", "render"),
            "\"Day 0\" at 10,10 scale 1.0 ");
        // 10 = 240 − 230 from the centre, and 10 = 270 − 260 from the bottom.
        assertHas(config(), "hudScale = 1.0", "hudXOffsetFromCenter = -230", "hudYOffsetFromBottom = 260");
    }

    @Test
    void reopeningRestoresTheSavedPlaceClampsItToTheWindowAndFollowsASizeChange() throws Exception {
        play("key O", "tick", "press 345 250", "drag 245 150", "release 245 150");
        // The same offsets at 640 by 360 give 320 = 640 / 2 + 0 and 235 = 360 − 125.
        assertHas(play("key O", "tick", "render", "size 640 360", "render"), "\"Day 0\" at 240,145 ", "\"Day 0\" at 320,235 ");
        Files.writeString(configFile(), "hudXOffsetFromCenter = 5000\nhudYOffsetFromBottom = 9000\n");
        assertHas(play("key O", "tick", "render"), "\"Day 0\" at 450,0 ");
        // The preview is drawn clamped at 450,0, yet the file still holds 5000.
        assertHas(config(), "hudXOffsetFromCenter = 5000");
    }

    @Test
    void previewShowsTheWorldsDayOrDayZeroWithoutAWorld() throws Exception {
        assertHas(play("daytime 50000", "key O", "tick", "render", "leave", "render"), "\"Day 2\" at 340,245 ",
            "\"Day 0\" at 340,245 ");
    }
}
