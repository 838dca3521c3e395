// Example host in the game's place: constructs the mod as Forge does, puts the first M of N
// players in the overworld to bed, runs T ticks, then wakes them. Arguments: N M T.
package example;

import java.util.List;

import com.cyrelix.CyreLixMod;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.eventbus.api.Event.Result;

public class ExampleHost {
    public static void main(String[] args) {
        new CyreLixMod();
        ServerLevel overworld = new MinecraftServer().m_129783_();
        List<ServerPlayer> players = overworld.m_7654_().m_6846_().m_11314_();
        for (int i = 0; i < Integer.parseInt(args[0]); i++) players.add(new ServerPlayer(overworld));

        SleepingTimeCheckEvent check = new SleepingTimeCheckEvent();
        MinecraftForge.EVENT_BUS.post(check);
        boolean sleeps = check.getResult() == Result.ALLOW || check.getResult() == Result.DEFAULT && overworld.m_46462_();
        players.subList(0, Integer.parseInt(args[1])).forEach(player -> player.setSleeping(sleeps));
        System.out.println("sleeps: " + sleeps);
        tick(overworld, Integer.parseInt(args[2]));
        System.out.println("day time: " + overworld.m_46468_() + ", randomTickSpeed: "
                + overworld.m_46469_().m_46215_(GameRules.f_46143_));

        players.forEach(player -> player.setSleeping(false));
        tick(overworld, 1);
        System.out.println("awake, randomTickSpeed: " + overworld.m_46469_().m_46215_(GameRules.f_46143_));
    }

    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.m_8615_(level.m_46468_() + 1);
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
    }
}
