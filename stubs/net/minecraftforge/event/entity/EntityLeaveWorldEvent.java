// Stand-in for Forge's EntityLeaveWorldEvent (the host is not served here).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLeaveWorldEvent extends EntityEvent {
    public EntityLeaveWorldEvent(Entity entity, World world) {
        super(entity);
    }
}
