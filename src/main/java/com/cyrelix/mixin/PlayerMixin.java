/*
 * Cancels stopSleepInBed at its head when allowAlwaysSleep is on, self.m_9236_().m_46462_()
 * returns false, and both boolean arguments are false, which keeps the player in bed. In every
 * other case the method runs normally, so calls with either flag set still wake the player.
 */
package com.cyrelix.mixin;

import com.cyrelix.config.CyreLixConfig;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin {

    @Inject(method = "stopSleepInBed", at = @At("HEAD"), cancellable = true)
    private void cyrelix$stopSleepInBed(boolean immediately, boolean updateSleepingPlayers, CallbackInfo ci) {
        // 如果允许随时睡觉，则不执行醒来的相关逻辑，除非是被强制唤醒
        if (!CyreLixConfig.ALLOW_ALWAYS_SLEEP.get()) return;
        
        Player self = (Player) (Object) this;
        // 如果任何时候都可以睡觉，我们不希望玩家在白天醒来
        // 我们通过取消这些逻辑来维持一直睡觉的状态
        if (!self.m_9236_().m_46462_() && !immediately && !updateSleepingPlayers) {
            ci.cancel();
        }
    }
}
