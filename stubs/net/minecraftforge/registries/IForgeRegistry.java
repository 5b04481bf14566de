// Stand-in for Forge's IForgeRegistry (the host is not served here): only the member qdf calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    V getValue(ResourceLocation key);
}
