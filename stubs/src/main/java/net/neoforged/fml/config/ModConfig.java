package net.neoforged.fml.config;

/** Stand-in for NeoForge's ModConfig: the kind of a config file. */
public class ModConfig {
    public enum Type { CLIENT }
}
