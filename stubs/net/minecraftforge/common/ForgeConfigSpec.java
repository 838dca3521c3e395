// Stand-in for Forge's ForgeConfigSpec: the values' defaults and ranges go to night-config's
// ConfigSpec, which puts a missing or wrong value back to its default. Comments are not written.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private CommentedConfig config;

    public void acceptConfig(CommentedConfig config) {
        spec.correct(config);
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private String path = "";

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            path += name + ".";
            return this;
        }

        /**
         * Popping with nothing pushed silently leaves the path empty here, whereas Forge's Builder
         * throws.
         */
        public void pop() {
            path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            built.spec.define(path + name, defaultValue);
            return new BooleanValue(built, path + name);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            built.spec.defineInRange(path + name, defaultValue, min, max);
            return new IntValue(built, path + name);
        }

        public ForgeConfigSpec build() {
            return built;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final String path;

        ConfigValue(ForgeConfigSpec spec, String path) {
            this.spec = spec;
            this.path = path;
        }

        /**
         * Reads the config on every call; with no config loaded this fails with a null pointer,
         * whereas Forge reports a state error.
         */
        public T get() {
            return spec.config.get(path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, String path) {
            super(spec, path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, String path) {
            super(spec, path);
        }
    }
}
