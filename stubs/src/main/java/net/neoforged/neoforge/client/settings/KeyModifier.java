package net.neoforged.neoforge.client.settings;

/** Stand-in for NeoForge's KeyModifier. */
public enum KeyModifier { NONE }
