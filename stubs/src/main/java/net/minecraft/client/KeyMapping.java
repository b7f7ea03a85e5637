package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;

/** Stand-in for Minecraft's KeyMapping, with NeoForge's constructor: one bound key that counts its presses. */
public class KeyMapping {
    private final int key;
    private int clickCount;

    /**
     * Keeps only the key; NeoForge's KeyMapping also stores the name, context, modifier and
     * category.
     */
    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    public boolean consumeClick() {
        if (this.clickCount == 0) {
            return false;
        }
        this.clickCount--;
        return true;
    }

    public boolean matches(int keyCode, int scanCode) {
        return keyCode == this.key;
    }

    public void click() {
        this.clickCount++;
    }
}
