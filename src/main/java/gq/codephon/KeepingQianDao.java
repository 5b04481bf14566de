/*
 * Grants streak rewards for each day threshold in KQDF_TIME_DAY that the player's current count
 * from playerEvents.getQDFday has reached and the stored rewarded count from getQDFALLday has not.
 * For each such threshold, items are rolled from one of 32 configured pools and handed out through
 * server give commands. KQDF_TIME_DAY, KQDF_POOL_DAY, POOL_MIN_DAY and POOL_MAX_DAY are all read
 * at the same index i, so they must stay aligned. Results are told to the player and may also be
 * broadcast. Afterwards the rewarded count is saved through setQDFALLday so that paid thresholds
 * are skipped next time.
 */
package gq.codephon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KeepingQianDao {
    public static void getKeeping(PlayerEntity player,World world,double x,double y,double z){
        int length = ModConfig.KQDF_TIME_DAY.get().size() ;
        // Read once before the loop and never updated inside it, so every threshold above it that
        // the current count has reached pays out in a single call. Example: thresholds 7, 14 and
        // 30 with rewardedDay 7 and current day 15 pay only 14.
        int rewardedDay = playerEvents.getQDFALLday(player) ;
        for (int i = 0; i < length; i++) {
            List<String> kqdf_time = (List) ModConfig.KQDF_TIME_DAY.get();
            int thresholdDay = Integer.parseInt(kqdf_time.get(i));
            //比较 记录的时间更大且 大于签到的
            if (thresholdDay > rewardedDay && playerEvents.getQDFday(player) >= thresholdDay) {
                String poolWithPer;
                List<String> poolWithPerlist = (List) ModConfig.KQDF_POOL_DAY.get();
                poolWithPer = poolWithPerlist.get(i);
                // Each pool entry has the form "pool:per". For example, "3:40" gives pool 3 and
                // per 40, where per is the chance in percent that one draw yields an item.
                int pool = Integer.parseInt(poolWithPer.substring(0,poolWithPer.indexOf(":")));
                int per = Integer.parseInt(poolWithPer.replaceAll(poolWithPer.substring(0,poolWithPer.indexOf(":"))+":",""));
                // With a null world this threshold gives nothing, but the save after the last
                // threshold still runs.
                if (world != null) {
                    String playerName = player.func_195047_I_();
                    //选池
                    List<String> poolItemlistK = null;
                    switch (pool) {
                        case 1: poolItemlistK = (List) ModConfig.POOL_1.get(); break;
                        case 2: poolItemlistK = (List) ModConfig.POOL_2.get(); break;
                        case 3: poolItemlistK = (List) ModConfig.POOL_3.get(); break;
                        case 4: poolItemlistK = (List) ModConfig.POOL_4.get(); break;
                        case 5: poolItemlistK = (List) ModConfig.POOL_5.get(); break;
                        case 6: poolItemlistK = (List) ModConfig.POOL_6.get(); break;
                        case 7: poolItemlistK = (List) ModConfig.POOL_7.get(); break;
                        case 8: poolItemlistK = (List) ModConfig.POOL_8.get(); break;
                        case 9: poolItemlistK = (List) ModConfig.POOL_9.get(); break;
                        case 10: poolItemlistK = (List) ModConfig.POOL_10.get(); break;
                        case 11: poolItemlistK = (List) ModConfig.POOL_11.get(); break;
                        case 12: poolItemlistK = (List) ModConfig.POOL_12.get(); break;
                        case 13: poolItemlistK = (List) ModConfig.POOL_13.get(); break;
                        case 14: poolItemlistK = (List) ModConfig.POOL_14.get(); break;
                        case 15: poolItemlistK = (List) ModConfig.POOL_15.get(); break;
                        case 16: poolItemlistK = (List) ModConfig.POOL_16.get(); break;
                        case 17: poolItemlistK = (List) ModConfig.POOL_17.get(); break;
                        case 18: poolItemlistK = (List) ModConfig.POOL_18.get(); break;
                        case 19: poolItemlistK = (List) ModConfig.POOL_19.get(); break;
                        case 20: poolItemlistK = (List) ModConfig.POOL_20.get(); break;
                        case 21: poolItemlistK = (List) ModConfig.POOL_21.get(); break;
                        case 22: poolItemlistK = (List) ModConfig.POOL_22.get(); break;
                        case 23: poolItemlistK = (List) ModConfig.POOL_23.get(); break;
                        case 24: poolItemlistK = (List) ModConfig.POOL_24.get(); break;
                        case 25: poolItemlistK = (List) ModConfig.POOL_25.get(); break;
                        case 26: poolItemlistK = (List) ModConfig.POOL_26.get(); break;
                        case 27: poolItemlistK = (List) ModConfig.POOL_27.get(); break;
                        case 28: poolItemlistK = (List) ModConfig.POOL_28.get(); break;
                        case 29: poolItemlistK = (List) ModConfig.POOL_29.get(); break;
                        case 30: poolItemlistK = (List) ModConfig.POOL_30.get(); break;
                        case 31: poolItemlistK = (List) ModConfig.POOL_31.get(); break;
                        case 32: poolItemlistK = (List) ModConfig.POOL_32.get(); break;
                        default:break;
                    }
                    // A pool number outside 1 to 32 ends the whole method here; the record keeps
                    // the thresholds before this one as rewarded.
                    if (poolItemlistK ==  null){
                        System.err.print("NULL KQDF 奖池");
                        // This threshold is still above the saved value, so it is tried again on
                        // the next call if the day count still reaches it.
                        playerEvents.setQDFALLday(player,thresholdDay - 1);
                        return;
                    }
                    // Slot itemIndex-1 counts draws of item itemIndex, because entry 0 of a pool is a
                    // marker, not an item.
                    List<Integer> gaveTime = new ArrayList<>();
                    for (int j = 0; j < poolItemlistK.size(); j++) {
                        gaveTime.add(0);
                    }
                    //随机抽次数
                    List<String> minString = (List) ModConfig.POOL_MIN_DAY.get();
                    int minDraws = Integer.parseInt(minString.get(i));
                    List<String> maxString = (List) ModConfig.POOL_MAX_DAY.get();
                    int maxDraws =  Integer.parseInt(maxString.get(i));
                    int draws;
                    // A minimum of -1 fixes the count at maxDraws; otherwise a random count
                    // between the two bounds is used.
                    if (minDraws == -1){
                        draws = maxDraws;
                    }else {
                        draws = MathHelper.func_76136_a(new Random(), minDraws, maxDraws);
                    }
                    List<Integer> doShowSy = (List) ModConfig.KQDF_AVAIL.get();
                    for (int ct = 0; ct < draws; ct++) {
                        //每抽一次 随机一下
                        int randomResult = MathHelper.func_76136_a(new Random(), 1, 100);
                        // Each draw rolls from 1 to 100 and succeeds when the roll is at most per,
                        // so per 40 succeeds on rolls 1 to 40. A pool that holds only its entry 0
                        // never yields anything.
                        if (randomResult <= per && poolItemlistK.size() > 1) {
                            // Index 0 is left out of the pick, so only entries 1 to size-1 can be
                            // given.
                            int itemIndex = MathHelper.func_76136_a(new Random(), 1, poolItemlistK.size()-1);
                            // The name is quoted inside the command, and each success gives
                            // exactly 1. Repeated picks of the same item are tallied in gaveTime,
                            // so the player gets one message per item rather than one per draw.
                            String comm = "give " + '"'+ playerName + '"' + ' ' + poolItemlistK.get(itemIndex) + ' ' + '1';
                            // When element 1 of KQDF_AVAIL is 1, each command and each notice is
                            // echoed to the console.
                            if (doShowSy.get(1)==1){
                                System.out.println(comm);
                            }
                            // Runs the give command through the server's command manager, using a
                            // source built from the player.
                            player.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(player.func_195051_bN().func_197031_a().func_197033_a(3), comm);
                            gaveTime.set(itemIndex-1,gaveTime.get(itemIndex-1) + 1);
                        }
                    }
                    //通知
                    for (int k = 1;k < poolItemlistK.size();k++){
                        if (gaveTime.get(k-1) > 0) {
                            qdfChangeCommand.sendChat(player,player.func_110124_au(), "您获得了" + gaveTime.get(k - 1) + "个" + zxfCommand.getItemDeName(poolItemlistK.get(k), player, true));
                            //广播
                            String sign = poolItemlistK.get(0);
                            // The broadcast is sent only when the pool's entry 0 contains the
                            // full-width ＃. It goes out as a say command from a source placed at
                            // x, y, z in the given world.
                            if (sign.contains("＃")) {
                                StringTextComponent component = new StringTextComponent("§6" + playerName + "获得了" + gaveTime.get(k - 1) + "个" + zxfCommand.getItemDeName(poolItemlistK.get(k), player, false));
                                world.func_73046_m().func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "", new StringTextComponent(""), world.func_73046_m(), null).func_197031_a(), "say " + component.getString());
                            }
                            //控制台
                            if (doShowSy.get(1) == 1) {
                                System.out.print(player.func_145748_c_().getString() + "您获得了" + gaveTime.get(k - 1) + "个" + zxfCommand.getItemDeName(poolItemlistK.get(k), player, false));
                            }
                        }
                    }
                }
            }
            // After the last threshold, the current day count is stored as rewarded, so thresholds
            // already passed fail the thresholdDay > rewardedDay test next time.
            if (i == length - 1){
                // The saved value is the current count, not the highest threshold paid. So a later
                // threshold such as 30 stays unpaid until the count reaches it.
                playerEvents.setQDFALLday(player,playerEvents.getQDFday(player));
            }
        }
    }
}
