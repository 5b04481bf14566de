// Stand-in for Minecraft's PlayerEntity (the host is not served here): only the members qdf calls.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.world.World;

public class PlayerEntity extends Entity {
    public PlayerEntity(World world, String name) {
        super(world, name);
    }

    public Scoreboard func_96123_co() {
        return field_70170_p.func_96441_U();
    }
}
