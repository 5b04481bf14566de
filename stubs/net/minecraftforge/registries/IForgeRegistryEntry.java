// Stand-in for Forge's IForgeRegistryEntry (the host is not served here).
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {
}
