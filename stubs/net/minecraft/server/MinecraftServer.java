// Stand-in for Minecraft's server, the host game: it holds the player list and the overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);

    public PlayerList m_6846_() { // getPlayerList()
        return playerList;
    }

    public ServerLevel m_129783_() { // overworld()
        return overworld;
    }
}
