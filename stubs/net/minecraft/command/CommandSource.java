// Stand-in for Minecraft's CommandSource (the host is not served here): keeps the permission
// level only.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    final int level;

    public CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int level,
                         String name, ITextComponent displayName, MinecraftServer server, Entity entity) {
        this.level = level;
    }

    /** Feedback off: the stand-in gives no feedback anyway. */
    public CommandSource func_197031_a() {
        return this;
    }

    public CommandSource func_197033_a(int level) {
        return new CommandSource(null, null, null, null, level, null, null, null, null);
    }
}
