package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

/** Stand-in for NeoForge's NeoForge class: the game's event bus, made anew by each start. */
public class NeoForge {
    public static IEventBus EVENT_BUS;
}
