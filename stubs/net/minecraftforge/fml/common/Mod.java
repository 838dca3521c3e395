// Stand-in for Forge's Mod annotation: marks the mod's class, which Forge constructs.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();
}
