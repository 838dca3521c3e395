/*
 * Checks the mod end to end on the stub server: the mod is built once and three overworld players
 * join. Each test then rewrites cyrelix-common.toml through night-config, reloads it, posts Forge
 * events, and reads back the day time, the random tick rule or an event result. The server,
 * players and config file are static and shared by every test. So restore() runs after each one:
 * it deletes the file, reloads the defaults, wakes everyone and posts one END tick so that no warp
 * carries into the next test.
 */
package com.cyrelix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.cyrelix.config.CyreLixConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CyreLixModTest {
    /**
     * The path is relative to the working directory and is the same one the stub's registerConfig
     * builds from the file name, so the tests edit the very file the spec reads.
     */
    static final Path FILE = Path.of("config", "cyrelix-common.toml");
    static final MinecraftServer server = new MinecraftServer();
    static final ServerLevel overworld = server.m_129783_();
    static final List<ServerPlayer> players = server.m_6846_().m_11314_();

    @BeforeAll
    static void start() throws Exception {
        // Deleted before the mod is built so that the first test sees only what construction
        // writes.
        Files.deleteIfExists(FILE);
        new CyreLixMod();
        // Three players make the share checks exact: one sleeper is 33.3 percent, which passes a
        // 33 minimum and fails a 34 minimum.
        for (int i = 0; i < 3; i++) players.add(new ServerPlayer(overworld));
    }

    // Puts the defaults back and ends the warp.
    @AfterEach
    void restore() throws Exception {
        Files.delete(FILE);
        load();
        players.forEach(player -> player.setSleeping(false));
        // With no one asleep this END tick ends the warp, and the random tick test shows that this
        // puts the rule back to 3.
        tick(overworld, TickEvent.Phase.END);
    }

    static void load() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CyreLixConfig.SPEC, "cyrelix-common.toml");
    }

    static void configure(String key, Object value) {
        CommentedFileConfig file = CommentedFileConfig.builder(FILE).sync().build();
        file.load();
        file.set("general." + key, value);
        file.save();
        // Rerunning registration makes the spec correct the saved file, so an out-of-range value
        // turns back into its default before get() reads it.
        load();
    }

    // Returns how far the overworld's day time moved.
    static long tick(Level level, TickEvent.Phase phase) {
        // The helper always measures the overworld and never advances time itself, so the result
        // is only what the mod adds, and a tick of another level shows as 0.
        long before = overworld.m_46468_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(phase, level));
        return overworld.m_46468_() - before;
    }

    static int randomTickSpeed() {
        return overworld.m_46469_().m_46215_(GameRules.f_46143_);
    }

    static Event.Result sleepingTimeCheck() {
        SleepingTimeCheckEvent check = new SleepingTimeCheckEvent();
        MinecraftForge.EVENT_BUS.post(check);
        return check.getResult();
    }

    @Test
    void startWritesTheConfigWithItsDefaultsAndOutOfRangeFallsBack() throws Exception {
        for (String value : List.of("[general]", "timeSpeedMultiplier = 10", "allowAlwaysSleep = true",
                "enableSimulationWarp = true", "warpMinPlayersPercentage = 0", "speedUpCropsWithTimeOnly = true")) {
            assertTrue(Files.readString(FILE).contains(value), value);
        }
        // 0 is outside the allowed range, so the correction resets it to the default of 10.
        configure("timeSpeedMultiplier", 0);
        assertEquals(10, CyreLixConfig.TIME_SPEED_MULTIPLIER.get());
    }

    @Test
    void sleepingIsAllowedAtAnyTimeOnlyWhileTheOptionIsOn() {
        assertEquals(Event.Result.ALLOW, sleepingTimeCheck());
        configure("allowAlwaysSleep", false);
        assertEquals(Event.Result.DEFAULT, sleepingTimeCheck());
    }

    @Test
    void warpNeedsASleeperAndTheConfiguredShareOfPlayers() {
        // No one sleeps yet, so even the default minimum of 0 percent gives no warp.
        assertFalse(CyreLixMod.shouldWarp(server));
        players.get(0).setSleeping(true);
        configure("warpMinPlayersPercentage", 33);
        assertTrue(CyreLixMod.shouldWarp(server));
        configure("warpMinPlayersPercentage", 34);
        assertFalse(CyreLixMod.shouldWarp(server));
    }

    @Test
    void timeMovesOnAtTheEndOfTheOverworldsTickOnly() {
        players.get(0).setSleeping(true);
        // With the default multiplier of 10, each END tick is expected to add 9, not 10.
        assertEquals(9, tick(overworld, TickEvent.Phase.END));
        assertEquals(0, tick(overworld, TickEvent.Phase.START));
        // A new level starts at day time 0, so a 0 after the tick shows that the nether was left
        // alone.
        ServerLevel nether = new ServerLevel(server, "minecraft:the_nether");
        tick(nether, TickEvent.Phase.END);
        assertEquals(0, nether.m_46468_());
    }

    @Test
    void randomTickSpeedIsBoostedOnceWhileWarpingAndPutBackWhenItEnds() {
        players.get(0).setSleeping(true);
        tick(overworld, TickEvent.Phase.END);
        // A second warping tick checks that the boost is applied once: 3 times 10 gives 30, not
        // 300.
        tick(overworld, TickEvent.Phase.END);
        assertEquals(30, randomTickSpeed());
        players.get(0).setSleeping(false);
        tick(overworld, TickEvent.Phase.END);
        assertEquals(3, randomTickSpeed());

        players.get(0).setSleeping(true);
        tick(overworld, TickEvent.Phase.END);
        // Stopping in the middle of a warp puts the rule back to 3, and the ticks after it, one of
        // them with the multiplier at 1, must leave it there.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        assertEquals(3, randomTickSpeed());
        tick(overworld, TickEvent.Phase.END);
        configure("timeSpeedMultiplier", 1);
        tick(overworld, TickEvent.Phase.END);
        assertEquals(3, randomTickSpeed());

        configure("timeSpeedMultiplier", 10);
        // With the warp and crop options both off, a tick with a sleeper must still leave the rule
        // at 3.
        configure("enableSimulationWarp", false);
        configure("speedUpCropsWithTimeOnly", false);
        tick(overworld, TickEvent.Phase.END);
        assertEquals(3, randomTickSpeed());
    }
}
