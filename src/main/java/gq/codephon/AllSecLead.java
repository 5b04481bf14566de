/*
 * Inserts one player's total from playerEvents.getZXFALLsecond into the SEC_LEAD list, which is
 * read from ModConfig and written back to it at the end. Any earlier entry under the same name is
 * removed first. The new value then goes in front of the first entry it strictly beats, and every
 * later entry shifts down one slot. If it beats no entry, it is appended.
 */
package gq.codephon;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Keeps SEC_LEAD as "name-minutes" entries ordered by minutes, highest first.
 */
public class AllSecLead {
    public static void AllSecLeadProd(PlayerEntity player) {
        List<String> sec_lead = (List) ModConfig.SEC_LEAD.get();
        int size = sec_lead.size();
        int allSec = playerEvents.getZXFALLsecond(player);
        String playerName = player.func_195047_I_();
        //去除玩家现记录的
        playerName = playerName.replaceAll("-", "ー");
        // Only indexes 0 to 50 are scanned, and the loop breaks at the first match, so at most one
        // old entry is removed; size is lowered to match the shorter list.
        for (int t = 0; t <= 50; t++) {
            if (size > t) {
                String s = sec_lead.get(t);
                String upPlayer = s.substring(0, s.indexOf("-"));
                if (upPlayer.equals(playerName)) {
                    //读取旧的并删除
                    sec_lead.remove(t);
                    size--;
                    break;
                }
            }
        }
        if (size == 0) {
            sec_lead.add(playerName + "-" + allSec);
        } else {
            //将数据往后顺
            for (int t = 0; t <= 50; t++) {
                //大于才参与
                if (size > t) {
                    String s = sec_lead.get(t);
                    String upPlayer = s.substring(0, s.indexOf("-"));
                    String upTime = s.replaceAll(upPlayer + "-", "");
                    int upSec = Integer.parseInt(upTime);
                    // The test is strict, so on a tie the older entry stays above. Example:
                    // ["a-30","b-10"] with allSec 20 fails at t=0 and matches at t=1. The shift
                    // appends a copy of "b-10" at a new end slot, and the set at t=1 gives
                    // ["a-30","c-20","b-10"].
                    if (allSec > upSec) {
                        //往后
                        for (int p = size - 1; p >= t; p--) {
                            String s1 = sec_lead.get(p);
                            String uPlayer = s1.substring(0, s1.indexOf("-"));
                            String uTime = s1.replaceAll(uPlayer + "-", "");
                            // A full board of 52 lets its last entry drop off.
                            if (p == size - 1) {
                                if (size < 52) {
                                    sec_lead.add(uPlayer + "-" + uTime);
                                }
                            } else {
                                sec_lead.set(p + 1, uPlayer + "-" + uTime);
                            }
                        }
                        //设置本人
                        sec_lead.set(t, playerName + "-" + allSec);
                        break;
                    }
                }
            }
            // Placed before no entry: it goes at the end while the board has room.
            if (!sec_lead.contains(playerName + "-" + allSec) && size < 52) {
                sec_lead.add(playerName + "-" + allSec);
            }
        }
        ModConfig.SEC_LEAD.set(sec_lead);
    }
}
