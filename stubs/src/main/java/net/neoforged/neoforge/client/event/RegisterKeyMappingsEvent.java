package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's RegisterKeyMappingsEvent: only the mappings registered here see key presses. */
public class RegisterKeyMappingsEvent extends Event {
    private final List<KeyMapping> mappings = new ArrayList<>();

    public void register(KeyMapping mapping) {
        this.mappings.add(mapping);
    }

    public List<KeyMapping> getMappings() {
        return this.mappings;
    }
}
