// Stand-in for Forge's registries (the host is not served here): with no game data, every id
// names an item.
package net.minecraftforge.registries;

import net.minecraft.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = Item::new;
}
