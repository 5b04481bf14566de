// Stand-in for Forge's ForgeConfigSpec (the host is not served here): only the members qdf calls.
// The file work is handed on to night-config, as Forge does.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Binds the values to a loaded config, filling in the defaults of those missing or invalid. */
    public void setConfig(Config config) {
        for (ConfigValue<?> value : values) {
            value.config = config;
            if (!value.validator.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
            }
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                                                             Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> value = new ConfigValue<>(path, defaultValue,
                    v -> v instanceof List && ((List<?>) v).stream().allMatch(elementValidator));
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private Config config;

        ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        public T get() {
            return config.get(path);
        }

        public void set(T value) {
            config.set(path, value);
        }
    }
}
