// Stand-in for Minecraft's World (the host is not served here): only the members qdf calls.
package net.minecraft.world;

import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;

public abstract class World {
    private final Scoreboard scoreboard = new Scoreboard();
    private final MinecraftServer server;

    protected World(MinecraftServer server) {
        this.server = server;
    }

    public Scoreboard func_96441_U() {
        return scoreboard;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }
}
