package net.neoforged.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in for NeoForge's ModContainer: binds a mod's config files and keeps its extension points. */
public class ModContainer {
    private final String modId;
    private final Path configDirectory;
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId, Path configDirectory) {
        this.modId = modId;
        this.configDirectory = configDirectory;
    }

    /** Binds the spec to config/MODID-TYPE.toml and loads it. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(this.configDirectory.resolve(this.modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }

    public <T> void registerExtensionPoint(Class<T> type, T extension) {
        this.extensions.put(type, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> type) {
        return Optional.ofNullable(type.cast(this.extensions.get(type)));
    }
}
