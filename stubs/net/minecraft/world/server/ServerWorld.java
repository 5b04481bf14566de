// Stand-in for Minecraft's ServerWorld (the host is not served here).
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public ServerWorld(MinecraftServer server) {
        super(server);
    }
}
