package gq.codephon;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

public class qdfCommand {
    /**
     * Counts today once as a sign-in day (qdf_day_o, with its date, yyyyMMdd, in qdf_day_l) when
     * today's minutes in qdf_sec reach the first KQDF_AVAIL value, then grants the continuous
     * sign-in rewards.
     */
    public static void addAvailTime(PlayerEntity player) {
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        List<Integer> avail = (List) ModConfig.KQDF_AVAIL.get();
        if (playerEvents.getZXFsecond(player) >= avail.get(0) && playerEvents.getQDFlastday(player) != today) {
            playerEvents.setQDFday(player, playerEvents.getQDFday(player) + 1);
            playerEvents.setQDFlastday(player, today);
            KeepingQianDao.getKeeping(player, player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
        }
    }
}
