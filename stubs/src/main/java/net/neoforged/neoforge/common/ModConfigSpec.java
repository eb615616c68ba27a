// Stand-in for NeoForge's ModConfigSpec (not NeoForge): config values kept in memory, no file.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;

public class ModConfigSpec {
    public static class Builder {
        /** The comment goes into the config file, which the stand-in has not. */
        public Builder comment(String comment) { return this; }

        /**
         * min and max are ignored here; the real spec holds the value within them.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue); }

        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }

        /**
         * Its validator is unused here, unlike NeoForge's.
         */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> validator) {
            return new ConfigValue<>(defaultValue);
        }

        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T defaultValue) { value = defaultValue; }

        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) { super(defaultValue); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }
}
