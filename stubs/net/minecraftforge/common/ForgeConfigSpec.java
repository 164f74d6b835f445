// Stand-in for Forge's config spec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    /** The values by dotted path. */
    public final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
    private CommentedConfig config = CommentedConfig.inMemory();

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        var loaded = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build();
        loaded.load();
        for (var value : values.values()) {
            if (!value.validator.test(loaded.get(value.path))) loaded.set(value.path, value.defaultValue);
            loaded.setComment(value.path, value.comment);
        }
        loaded.save();
        config = loaded;
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;
        T defaultValue;
        Predicate<Object> validator;
        String comment;

        public T get() { return spec.config.getOrElse(path, defaultValue); }
        public void set(T value) { spec.config.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private final List<String> comment = new ArrayList<>();

        /** Lines add up until the next value takes them. */
        public Builder comment(String... lines) {
            comment.addAll(List.of(lines));
            return this;
        }

        /**
         * Pending comment lines stay for the next value here, whereas Forge attaches them to the
         * pushed section.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(), path, defaultValue, value -> value instanceof Boolean); }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) { return add(new ConfigValue<>(), path, defaultValue, validator); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, defaultValue, value -> value instanceof Integer number && number >= min && number <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), path, defaultValue, value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public ForgeConfigSpec build() { return spec; }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> validator) {
            value.spec = spec;
            value.path = new ArrayList<>(section);
            // The name is kept as one key even when it holds dots, whereas Forge splits a dotted
            // name into nested keys.
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.validator = validator;
            value.comment = comment.isEmpty() ? null : String.join("\n", comment);
            comment.clear();
            spec.values.put(String.join(".", value.path), value);
            return value;
        }
    }
}
