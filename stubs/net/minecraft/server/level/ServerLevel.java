// Stand-in for Minecraft's ServerLevel: a level run by a server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, String dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer m_7654_() { // getServer()
        return server;
    }

    public void m_8615_(long time) { // setDayTime(long)
        dayTime = time;
    }
}
