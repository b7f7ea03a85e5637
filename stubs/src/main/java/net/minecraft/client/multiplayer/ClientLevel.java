package net.minecraft.client.multiplayer;

/** Stand-in for Minecraft's client world: only its day time. */
public class ClientLevel {
    private final long dayTime;

    public ClientLevel(long dayTime) {
        this.dayTime = dayTime;
    }

    public long getDayTime() {
        return this.dayTime;
    }
}
