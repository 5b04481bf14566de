// Stand-in for Minecraft's ICommandSource (the host is not served here).
package net.minecraft.command;

public interface ICommandSource {
    ICommandSource field_213139_a_ = new ICommandSource() {
    };
}
