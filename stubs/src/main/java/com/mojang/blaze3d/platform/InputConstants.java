package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's InputConstants: the key codes that are used. */
public class InputConstants {
    public static final int KEY_O = 79;
    public static final int KEY_ESCAPE = 256;

    public enum Type { KEYSYM }
}
