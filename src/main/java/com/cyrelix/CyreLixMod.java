/*
 * Registers the common config file and puts a new TimeHandler and this instance on the Forge event
 * bus. It allows sleep at any hour while allowAlwaysSleep is on, and shouldWarp is the shared
 * check that TimeHandler and LevelMixin use to decide whether to accelerate.
 */
package com.cyrelix;

import com.cyrelix.config.CyreLixConfig;
import com.cyrelix.handler.TimeHandler;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(CyreLixMod.MOD_ID)
public class CyreLixMod {
    public static final String MOD_ID = "cyrelix";

    public CyreLixMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CyreLixConfig.SPEC, "cyrelix-common.toml");

        MinecraftForge.EVENT_BUS.register(new TimeHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onSleepingTimeCheck(SleepingTimeCheckEvent event) {
        if (CyreLixConfig.ALLOW_ALWAYS_SLEEP.get()) {
            event.setResult(Event.Result.ALLOW);
        }
    }

    public static boolean shouldWarp(MinecraftServer server) {
        int totalPlayers = server.m_6846_().m_11309_();
        // With no players there is nothing to warp, and returning here also keeps the division
        // below from dividing by zero.
        if (totalPlayers == 0) return false;

        // 至少要有一名玩家在睡觉，然后按配置的百分比判断
        long sleepingPlayers = server.m_6846_().m_11314_().stream().filter(LivingEntity::m_5803_).count();
        if (sleepingPlayers == 0) return false;
        
        int minPercentage = CyreLixConfig.WARP_MIN_PLAYERS_PERCENTAGE.get();
        // Example: 1 sleeper out of 3 gives 33.3, which passes the default minimum of 0 but fails
        // a minimum of 50; the cast to double keeps the fraction.
        double percentage = (double) sleepingPlayers / totalPlayers * 100.0;
        return percentage >= minPercentage;
    }
}
