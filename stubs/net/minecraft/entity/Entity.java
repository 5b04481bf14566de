// Stand-in for Minecraft's Entity (the host is not served here): only the members qdf calls.
package net.minecraft.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Entity {
    public World field_70170_p;
    private final String name;
    private double x, y, z;

    public Entity(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public String func_195047_I_() {
        return name;
    }

    public ITextComponent func_145748_c_() {
        return new StringTextComponent(name);
    }

    /** The entity's own command source, at permission level 0. */
    public CommandSource func_195051_bN() {
        return new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a,
                (ServerWorld) field_70170_p, 0, name, func_145748_c_(), field_70170_p.func_73046_m(), this);
    }

    /** The UUID an offline-mode server gives the name. */
    public UUID func_110124_au() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Chat to this entity: printed to standard output. */
    public void func_145747_a(ITextComponent message, UUID sender) {
        System.out.println("[chat to " + name + "] " + message.getString());
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }
}
