// Stand-in for Minecraft's ItemStack (the host is not served here). With no game data, the display
// name is the item's translation key, as the game shows a key that it has no translation for.
package net.minecraft.item;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public ITextComponent func_200301_q() {
        return new StringTextComponent("item." + item.id.toString().replace(':', '.'));
    }
}
