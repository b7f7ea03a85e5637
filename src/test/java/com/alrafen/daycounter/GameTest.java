/*
 * play starts Main once per call, with the commands as input lines, and returns everything
 * printed; configFile and config read what the mod saved under the game directory.
 */
package com.alrafen.daycounter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.io.TempDir;

/** Starts the mod in the stand-in game as the README's start command does, and plays commands in it. */
abstract class GameTest {
    /**
     * JUnit makes a new directory for each test, but every play call in that test shares it, so a
     * config saved by one run is loaded by the next.
     */
    @TempDir
    Path gameDir;

    String play(String... commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Every draw call and command echo prints to System.out; the finally block restores it
        // even when the game throws.
        System.setOut(new PrintStream(printed, true));
        try {
            String[] args = {"--gameDir", this.gameDir.toString(), DayCounter.class.getName(), DayCounterClient.class.getName()};
            Main.run(args, new BufferedReader(new StringReader(String.join("\n", commands))));
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    Path configFile() {
        return this.gameDir.resolve("config/daycounter-client.toml");
    }

    String config() throws IOException {
        return Files.readString(configFile());
    }

    static void assertHas(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text.contains(part), part + " is not in:\n" + text);
        }
    }
}
