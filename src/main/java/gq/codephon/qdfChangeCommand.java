package gq.codephon;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class qdfChangeCommand {
    /** Sends the message to the player's chat, from uuid. */
    public static void sendChat(PlayerEntity player, UUID uuid, String message) {
        player.func_145747_a(new StringTextComponent(message), uuid);
    }
}
