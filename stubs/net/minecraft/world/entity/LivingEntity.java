// Stand-in for Minecraft's LivingEntity: its level and whether it sleeps.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity {
    private final Level level;
    private boolean sleeping;

    public LivingEntity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { // level()
        return level;
    }

    public boolean m_5803_() { // isSleeping()
        return sleeping;
    }

    /**
     * Minecraft has no such setter; its entities sleep through startSleeping and stopSleeping with
     * a bed position.
     */
    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }
}
