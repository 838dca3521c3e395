/*
 * Builds one Forge config spec in a static initializer, with every option under a general section,
 * and exposes each option as a public constant. SPEC is what CyreLixMod registers, and the other
 * classes call get() on these values at each use instead of caching them.
 */
package com.cyrelix.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class CyreLixConfig {
    public static final ForgeConfigSpec SPEC;

    /**
     * Clamped to 1..1000 with a default of 10; TimeHandler and LevelMixin treat 1 as no
     * acceleration.
     */
    public static final ForgeConfigSpec.IntValue TIME_SPEED_MULTIPLIER;
    public static final ForgeConfigSpec.BooleanValue ALLOW_ALWAYS_SLEEP;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SIMULATION_WARP;
    /**
     * Range 0..100 with a default of 0; because shouldWarp also requires at least one sleeper, 0
     * means a single sleeper is enough.
     */
    public static final ForgeConfigSpec.IntValue WARP_MIN_PLAYERS_PERCENTAGE;
    public static final ForgeConfigSpec.BooleanValue SPEED_UP_CROPS_WITH_TIME_ONLY;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Better Time Warp Configuration").push("general");

        TIME_SPEED_MULTIPLIER = builder
                .comment("Time speed multiplier while lying in bed. Vanilla = 1. Higher = faster day/night cycle / simulation.")
                .defineInRange("timeSpeedMultiplier", 10, 1, 1000);

        ALLOW_ALWAYS_SLEEP = builder
                .comment("Allow sleeping at any time of day (not just at night).")
                .define("allowAlwaysSleep", true);

        ENABLE_SIMULATION_WARP = builder
                .comment("Enable full world simulation warp while sleeping (crops grow, furnaces smelt, mobs tick faster). If false, only the time of day accelerates.")
                .define("enableSimulationWarp", true);

        WARP_MIN_PLAYERS_PERCENTAGE = builder
                .comment("Minimum percentage of sleeping players required to activate time warp (0 to 100). 0 means at least 1 player is enough.")
                .defineInRange("warpMinPlayersPercentage", 0, 0, 100);

        SPEED_UP_CROPS_WITH_TIME_ONLY = builder
                .comment("If enableSimulationWarp is false, temporarily boost randomTickSpeed to speed up crop growth during sleep.")
                .define("speedUpCropsWithTimeOnly", true);

        // Closes the general section opened above before build freezes the definitions into SPEC.
        builder.pop();
        SPEC = builder.build();
    }
}
