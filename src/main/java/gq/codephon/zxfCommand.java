package gq.codephon;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class zxfCommand {
    /**
     * The display name of the item that a pool entry names; colored puts it in §b for the player's
     * own chat, plain is for the say broadcast and the console.
     */
    public static String getItemDeName(String item, PlayerEntity player, boolean colored) {
        String name = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))).func_200301_q().getString();
        return colored ? "§b" + name + "§r" : name;
    }
}
