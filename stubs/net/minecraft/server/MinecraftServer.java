// Stand-in for Minecraft's server (the host is not served here): only the members qdf calls.
package net.minecraft.server;

import net.minecraft.command.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands();

    public Commands func_195571_aL() {
        return commands;
    }
}
