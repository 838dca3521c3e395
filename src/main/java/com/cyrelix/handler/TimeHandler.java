/*
 * At the end phase of each server tick of the level matching Level.f_46428_, this handler pushes
 * time forward by multiplier minus one extra ticks while shouldWarp holds, and it may scale
 * randomTickSpeed for crop growth. One field holds the rule's value from before the boost, so
 * apply changes the rule once and reset restores it once. Every branch that stops warping calls
 * reset, and server shutdown does as well.
 */
package com.cyrelix.handler;

import com.cyrelix.CyreLixMod;
import com.cyrelix.config.CyreLixConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TimeHandler {
    /**
     * Null while no boost is in place; otherwise it holds the randomTickSpeed value to put back.
     */
    private Integer originalRandomTickSpeed = null;

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        if (event.level instanceof ServerLevel serverLevel) {
            if (event.level.m_46472_() != Level.f_46428_) return;

            int multiplier = CyreLixConfig.TIME_SPEED_MULTIPLIER.get();
            // The config enforces a minimum of 1, so this branch means acceleration is off, and
            // any boost left over from an earlier setting is undone.
            if (multiplier <= 1) {
                resetRandomTickSpeed(serverLevel);
                return;
            }

            // shouldWarp 返回 true 表示有玩家在睡觉且满足比例条件
            if (CyreLixMod.shouldWarp(serverLevel.m_7654_())) {
                // 加速时间：每 tick 额外推进 multiplier - 1
                serverLevel.m_8615_(serverLevel.m_46468_() + (multiplier - 1));
                
                // 处理 Simulation Warp (模拟仿真加速，比如作物生长)
                boolean speedUpCrops = CyreLixConfig.ENABLE_SIMULATION_WARP.get() || 
                                      CyreLixConfig.SPEED_UP_CROPS_WITH_TIME_ONLY.get();
                
                if (speedUpCrops) {
                    applyRandomTickSpeedBoost(serverLevel, multiplier);
                } else {
                    resetRandomTickSpeed(serverLevel);
                }
            } else {
                // 条件不满足时，确保重置加速
                resetRandomTickSpeed(serverLevel);
            }
        }
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // Restores the rule before the world is saved with it.
        resetRandomTickSpeed(event.getServer().m_129783_());
    }

    private void applyRandomTickSpeedBoost(ServerLevel level, int multiplier) {
        var key = GameRules.f_46143_;
        if (originalRandomTickSpeed == null) {
            originalRandomTickSpeed = level.m_46469_().m_46215_(key);
            // Example: an original value of 3 with multiplier 10 sets the rule to 30. Later
            // multiplier changes do not rescale it until a reset clears the field.
            level.m_46469_().m_46170_(key).m_151489_(originalRandomTickSpeed * multiplier, level.m_7654_());
        }
    }

    private void resetRandomTickSpeed(ServerLevel level) {
        if (originalRandomTickSpeed != null) {
            var key = GameRules.f_46143_;
            level.m_46469_().m_46170_(key).m_151489_(originalRandomTickSpeed, level.m_7654_());
            originalRandomTickSpeed = null;
        }
    }
}
