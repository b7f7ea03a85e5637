package com.alrafen.daycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class DayCounterClientTest extends GameTest {
    @Test
    void oKeyOpensTheSettingsScreenAndClosesItAgain() throws Exception {
        assertEquals(List.of("key O -> screen: none", "tick -> screen: Day Counter Settings", "key O -> screen: none"),
            play("key O", "tick", "key O").lines().toList());
        assertTrue(Files.exists(configFile()));
    }
}
