package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for NeoForge's ModConfigSpec: typed values kept in a TOML file through NightConfig. */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig file;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Binds the spec to the file and loads it. A missing file or value, or an invalid one, gives the default. */
    public void load(Path path) {
        // A missing file reads as empty and is not created, unlike NeoForge, which writes a file
        // of defaults when the config loads.
        this.file = CommentedFileConfig.builder(path).onFileNotFound(FileNotFoundAction.READ_NOTHING).sync().build();
        this.file.load();
        this.values.forEach(value -> value.load(this.file.get(value.path)));
    }

    /** Writes every value to the bound file. */
    public void save() {
        for (ConfigValue<?> value : this.values) {
            this.file.set(value.path, value.value);
            this.file.setComment(value.path, value.comment);
        }
        this.file.save();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(), path, defaultValue, Boolean.class::isInstance);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(), path, defaultValue, value -> value instanceof Double d && d >= min && d <= max);
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(this.values));
        }

        private <T, V extends ConfigValue<T>> V add(V value, String path, T defaultValue, Predicate<Object> valid) {
            value.path = path;
            value.comment = this.comment;
            value.defaultValue = defaultValue;
            value.value = defaultValue;
            value.valid = valid;
            this.values.add(value);
            this.comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        String path;
        String comment;
        T defaultValue;
        T value;
        Predicate<Object> valid;

        @SuppressWarnings("unchecked")
        private void load(Object stored) {
            // An invalid stored value falls back to the default in memory only; NeoForge also
            // corrects it in the file.
            this.value = this.valid.test(stored) ? (T) stored : this.defaultValue;
        }

        public T get() {
            return this.value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
