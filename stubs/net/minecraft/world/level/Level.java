// Stand-in for Minecraft's Level: a dimension with its day time and game rules.
package net.minecraft.world.level;

public class Level {
    public static final String f_46428_ = "minecraft:overworld"; // OVERWORLD

    private final String dimension;
    private final GameRules gameRules = new GameRules();
    protected long dayTime;

    public Level(String dimension) {
        this.dimension = dimension;
    }

    public String m_46472_() { // dimension()
        return dimension;
    }

    public long m_46468_() { // getDayTime()
        return dayTime;
    }

    public GameRules m_46469_() { // getGameRules()
        return gameRules;
    }

    /**
     * Minecraft judges night by sky darkness, which rain raises, not by day time alone.
     */
    public boolean m_46462_() { // isNight(): from dusk (13000) to dawn (23000)
        long time = dayTime % 24000;
        return time >= 13000 && time < 23000;
    }
}
