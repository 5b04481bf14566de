package gq.codephon;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod's start: Forge constructs it, and subscribes {@link playerEvents} through its annotation.
 */
@Mod("qdf")
public class qdf {
    public qdf() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
    }
}
