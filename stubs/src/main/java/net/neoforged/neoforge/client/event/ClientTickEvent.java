package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's ClientTickEvent. */
public abstract class ClientTickEvent extends Event {
    /** Posted on the game bus at the end of each client tick. */
    public static class Post extends ClientTickEvent {
    }
}
