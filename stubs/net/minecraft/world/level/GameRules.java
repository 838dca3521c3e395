// Stand-in for Minecraft's GameRules: the integer rules of one level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key f_46143_ = new Key(3); // RULE_RANDOMTICKING

    private final Map<Key, IntegerValue> rules = new HashMap<>();

    public IntegerValue m_46170_(Key key) { // getRule(Key)
        return rules.computeIfAbsent(key, k -> new IntegerValue(k.defaultValue()));
    }

    public int m_46215_(Key key) { // getInt(Key)
        return m_46170_(key).value;
    }

    public record Key(int defaultValue) {
    }

    public static final class IntegerValue {
        private int value;

        private IntegerValue(int value) {
            this.value = value;
        }

        /**
         * The server argument is ignored here; Minecraft's set also runs the rule's change
         * callback with it.
         */
        public void m_151489_(int value, MinecraftServer server) { // set(int, MinecraftServer)
            this.value = value;
        }
    }
}
