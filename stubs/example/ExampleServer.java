// Example host, a stand-in for Forge and a dedicated server: it does their part and no more. It
// constructs the @Mod class, subscribes playerEvents as Forge does for @Mod.EventBusSubscriber, makes
// a server with one ServerWorld, then reads standard input: "join NAME" and "leave NAME" post the
// join and leave events for that player, "scores NAME" prints the player's qdf_* scores.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import gq.codephon.playerEvents;
import gq.codephon.qdf;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public class ExampleServer {
    private static final String[] OBJECTIVES = {"qdf_time", "qdf_lf", "qdf_last", "qdf_dao", "qdf_sec", "qdf_sec_all",
            "qdf_day_o", "qdf_day_l", "qdf_day_all"};

    /** Loads the mod as Forge does and returns a new server's world. */
    public static ServerWorld start() {
        ModLoadingContext.get().modId = qdf.class.getAnnotation(Mod.class).value();
        new qdf();
        MinecraftForge.EVENT_BUS.register(playerEvents.class);
        return new ServerWorld(new MinecraftServer());
    }

    public static void main(String[] args) throws IOException {
        ServerWorld world = start();
        Map<String, PlayerEntity> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 2);
            if (words.length < 2) {
                continue;
            }
            PlayerEntity player = players.computeIfAbsent(words[1], name -> new PlayerEntity(world, name));
            if (words[0].equals("join")) {
                MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, world));
            } else if (words[0].equals("leave")) {
                MinecraftForge.EVENT_BUS.post(new EntityLeaveWorldEvent(player, world));
            } else if (words[0].equals("scores")) {
                Scoreboard scoreboard = world.func_96441_U();
                for (String objective : OBJECTIVES) {
                    System.out.println(objective + " " + scoreboard.func_96529_a(words[1], scoreboard.func_96518_b(objective)).func_96652_c());
                }
            }
        }
    }
}
