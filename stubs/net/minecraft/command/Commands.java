// Stand-in for Minecraft's command manager (the host is not served here): it prints each command
// it is handed with the source's permission level, and runs nothing.
package net.minecraft.command;

public class Commands {
    public int func_197059_a(CommandSource source, String command) {
        System.out.println("[command, level " + source.level + "] " + command);
        return 1;
    }
}
