/*
 * Injects at the head of the block-entity tick so that, while simulation warp is on and shouldWarp
 * holds, the level runs its block-entity tick multiplier minus one extra times per tick. The
 * cyrelix$isTickingExtra flag makes the nested calls skip this injection, so the extra ticks do
 * not recurse.
 */
package com.cyrelix.mixin;

import com.cyrelix.CyreLixMod;
import com.cyrelix.config.CyreLixConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Level.class)
public class LevelMixin {

    @Shadow @Final public boolean f_46443_; // isClientSide
    @Shadow public void m_46463_() {} // tickBlockEntities()V

    private boolean cyrelix$isTickingExtra = false;

    @Inject(method = "tickBlockEntities()V", at = @At("HEAD"), cancellable = true)
    private void cyrelix$onTickBlockEntities(CallbackInfo ci) {
        // The flag is set only while the loop below runs, so re-entrant calls fall through to the
        // normal tick without adding more passes.
        if (cyrelix$isTickingExtra) return;
        if (this.f_46443_) return;

        Level self = (Level) (Object) this;
        if (self instanceof ServerLevel serverLevel) {
            if (!CyreLixConfig.ENABLE_SIMULATION_WARP.get()) return;

            int multiplier = CyreLixConfig.TIME_SPEED_MULTIPLIER.get();
            if (multiplier <= 1) return;

            // 只有在满足睡眠条件时才加速
            if (CyreLixMod.shouldWarp(serverLevel.m_7654_())) {
                cyrelix$isTickingExtra = true;
                try {
                    // 加速容器和方块实体
                    for (int i = 1; i < multiplier; i++) {
                        if (!CyreLixMod.shouldWarp(serverLevel.m_7654_())) break;
                        this.m_46463_(); // Execute tickBlockEntities again
                    }
                } finally {
                    cyrelix$isTickingExtra = false;
                }
            }
        }
    }
}
