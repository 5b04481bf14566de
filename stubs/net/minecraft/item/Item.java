// Stand-in for Minecraft's Item (the host is not served here): an item is known by its id only.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IForgeRegistryEntry<Item> {
    final ResourceLocation id;

    public Item(ResourceLocation id) {
        this.id = id;
    }
}
