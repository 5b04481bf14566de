/*
 * Tracks each player's play time in per-player scoreboard scores, updating them whenever a player
 * entity joins or leaves a world. joinCommon and leaveCommon stamp the local time as an
 * eight-digit ddHHmmss number in qdf_time and add elapsed minutes to qdf_sec and qdf_sec_all.
 * qdf_lf is the state the two share: it is 2 after a join and 0 after a leave, so a join that
 * follows another join with no leave between them first credits the gap as played time. Each score
 * lives in its own objective, which the matching setter creates on first write if it is absent.
 * The join handler also prints the lines of one fixed file that are missing from another.
 */
package gq.codephon;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qdf")
public class playerEvents {

    @SubscribeEvent
    public static void joinEvent(EntityJoinWorldEvent event) {
        // The event fires for every entity entering a world, so anything that isn't a player is
        // ignored.
        if(event.getEntity() instanceof  PlayerEntity){
            PlayerEntity player = (PlayerEntity)event.getEntity();
            joinCommon(player);
            // Runs on every player join, after joinCommon has updated the scores; a file that can't
            // be read is reported and the join goes on.
            try {
                compareTwoFile("F:/Documents/bin/538b60b0096b79aec55a0e2e8ad73070b74909bd.json","S:/forge-1.20.1-47.1.0-mdk/run/resourcepacks/jp_kanjika-2.0/assets/minecraft/lang/ja_jp.json");
            } catch (IOException e) {
                System.err.println(e);
            }
        }
    }

    /**
     * Reports the lines of newFile that occur nowhere in oldFile, keeping their order and any
     * repeats. Lines present only in oldFile are never reported. Each line is checked against all
     * of list1, so the cost grows with the product of both file sizes. A missing or unreadable
     * file throws IOException, which joinEvent reports.
     */
    public static void compareTwoFile(String oldFile, String newFile) throws IOException {

        // Files.readAllLines decodes as UTF-8 and holds both whole files in memory; bytes that
        // aren't valid UTF-8 raise an IOException subclass, which joinEvent catches like a missing
        // file.
        List<String> list1= Files.readAllLines(Paths.get(oldFile));
        List<String> list2=Files.readAllLines(Paths.get(newFile));

        List<String> finalList = list2.stream().filter((line)-> list1.stream().filter((line2)->
                line2.equals(line)).count()==0).collect(Collectors.toList());
        // An empty newFile also ends up here, whatever oldFile holds.
        if (finalList.size() == 0) {

            System.out.println("两个文件无差异");

        } else {

            System.out.println("以下为差异的地方：");

            finalList.forEach(System.out::println);

        }

    }

    @SubscribeEvent
    public static void leaveEvent(EntityLeaveWorldEvent event) {
        if(event.getEntity() instanceof  PlayerEntity){
            PlayerEntity player = (PlayerEntity)event.getEntity();
            // leaveCommon runs first, so the two calls after it are made once this session's
            // minutes are already written to qdf_sec and qdf_sec_all.
            leaveCommon(player);
            qdfCommand.addAvailTime(player);
            AllSecLead.AllSecLeadProd(player);
        }
    }

    /**
     * Opens a session. A stamp from another day resets the daily scores without crediting any
     * time. Otherwise qdf_lf picks the case: 0, as leaveCommon leaves it, only restarts the clock
     * in qdf_time; 2, meaning no leave was recorded since the last join, first credits the time
     * since qdf_time as a leave would. Either way qdf_lf ends at 2.
     */
    public static void joinCommon(PlayerEntity player){
        // Printed without a line break; the println at the end adds the updated qdf_last.
        System.out.print(player.func_145748_c_().getString()+" in     "+playerEvents.getZXFTimeLast(player));
        Date date = new Date();
        // ddHHmmss gives day of month, hour 00-23, minute and second as eight zero-padded digits,
        // so the substrings below read the hour at 2-4 and the minute at 4-6; the seconds are
        // never read.
        SimpleDateFormat formatter = new SimpleDateFormat("ddHHmmss");
        String format = formatter.format(date);
        int numFormat = Integer.parseInt(format);
        // a leading zero in the day is lost when parsed, so pad with a 9 to keep eight digits
        if(numFormat<10000000){
            // Day 5 at 14:30:00 formats as 05143000, parses to 5143000 and becomes 95143000.
            numFormat = Integer.parseInt("9" + numFormat);
        }
        // The first two digits mark the day, so a padded day 1-9 reads as 9 followed by the day
        // digit, e.g. 95 for day 5. If the stored stamp is from another day, qdf_dao, qdf_last and
        // qdf_sec restart at 0 while qdf_sec_all keeps its total. The length test skips this for a
        // stored value of at most two digits, such as an initial 0.
        if(String.valueOf(playerEvents.getZXFTime(player)).length()>2 && !String.valueOf(playerEvents.getZXFTime(player)).substring(0,2).equals(String.valueOf(numFormat).substring(0,2))){
            playerEvents.setZXFdao(player,0);
            playerEvents.setZXFTime(player,numFormat);
            playerEvents.setZXFTimeLast(player,0);
            playerEvents.setZXFsecond(player,0);
        }else{
            if(playerEvents.getZXFTimeOK(player) == 0){

                playerEvents.setZXFTime(player,numFormat);
                if(playerEvents.getZXFdao(player)<=1){
                    playerEvents.setZXFdao(player,0);
                }
            }else if(playerEvents.getZXFTimeOK(player) == 2){
                // qdf_last grows by the numeric difference of the two packed stamps: from 95143000
                // (day 5, 14:30:00) to 95160512 (16:05:12) it adds 17512.
                playerEvents.setZXFTimeLast(player,playerEvents.getZXFTimeLast(player)+ (numFormat-playerEvents.getZXFTime(player)));

                // Whole minutes elapsed, from the hour difference times 60 plus the minute
                // difference, with seconds ignored; for the stamps above, (16-14)*60 + (05-30) =
                // 95.
                int addTime = (Integer.parseInt(format.substring(2,4))-Integer.parseInt(String.valueOf(playerEvents.getZXFTime(player)).substring(2,4))) * 60 + Integer.parseInt(format.substring(4,6))-Integer.parseInt(String.valueOf(playerEvents.getZXFTime(player)).substring(4,6));
                playerEvents.setZXFsecond(player,playerEvents.getZXFsecond(player)+addTime);
                playerEvents.setZXFALLsecond(player,playerEvents.getZXFALLsecond(player) + addTime);
                // The stamp moves to now, so the next leave counts only from this join.
                playerEvents.setZXFTime(player,numFormat);
            }
        }
        playerEvents.setZXFTimeOK(player,2);
        System.out.println(playerEvents.getZXFTimeLast(player));
    }

    /**
     * Closes the session opened by joinCommon. It credits the time since qdf_time to qdf_last,
     * qdf_sec and qdf_sec_all, and sets qdf_lf to 0 so the next join restarts the clock instead of
     * crediting again. qdf_time keeps the join stamp, which the next join checks for a day change.
     */
    public static void leaveCommon(PlayerEntity player){
        System.out.print(player.func_145748_c_().getString()+" out     "+playerEvents.getZXFTimeLast(player));
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("ddHHmmss");
        String format = formatter.format(date);
        int numFormat = Integer.parseInt(format);
        // a leading zero in the day is lost when parsed, so pad with a 9 to keep eight digits
        if(numFormat<10000000){
            numFormat = Integer.parseInt("9" + numFormat);
        }
        playerEvents.setZXFTimeLast(player,playerEvents.getZXFTimeLast(player)+ (numFormat-playerEvents.getZXFTime(player)));

        // Whole minutes between the join stamp and now, with seconds ignored; joining at 23:50 and
        // leaving at 00:20 gives (0-23)*60 + (20-50) = -1410, which the next step turns into 30.
        int addTime = (Integer.parseInt(format.substring(2,4))-Integer.parseInt(String.valueOf(playerEvents.getZXFTime(player)).substring(2,4))) * 60 + Integer.parseInt(format.substring(4,6))-Integer.parseInt(String.valueOf(playerEvents.getZXFTime(player)).substring(4,6));
        // A session that began before midnight counts the minutes on both sides of it.
        if (addTime < 0) {
            addTime += 24*60;
        }
        // qdf_sec takes the adjusted minutes even when the session crossed into a new day.
        playerEvents.setZXFsecond(player,playerEvents.getZXFsecond(player)+addTime);
        playerEvents.setZXFTimeOK(player,0);
        // With the same day prefix, the session's minutes go to qdf_sec_all unchanged. Otherwise
        // the amount is rebuilt as the minutes left in the join day plus the minutes passed in the
        // current day: joining on day 5 at 23:50 and leaving on day 6 at 00:20 gives (1440 - 1430)
        // + 20 + 0*60 = 30.
        if(String.valueOf(numFormat).substring(0,2).equals(String.valueOf(playerEvents.getZXFTime(player)).substring(0,2))){
            playerEvents.setZXFALLsecond(player,playerEvents.getZXFALLsecond(player) + addTime);
        }else{
            int untilMidnight = 24*60 - (Integer.parseInt(String.valueOf(playerEvents.getZXFTime(player)).substring(2,4))*60 + Integer.parseInt(String.valueOf(playerEvents.getZXFTime(player)).substring(4,6)));
            playerEvents.setZXFALLsecond(player,untilMidnight+playerEvents.getZXFALLsecond(player)+Integer.parseInt(String.valueOf(numFormat).substring(4,6)) + Integer.parseInt(String.valueOf(numFormat).substring(2,4))*60);
        }
        System.out.println(playerEvents.getZXFTimeLast(player));
    }

    /**
     * Reads the player's score in the qdf_time objective; unlike the setters, the getters don't
     * create the objective.
     */
    public static int getZXFTime(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_time"))).func_96652_c();
    }

    /**
     * The setters all share one shape: look up the objective by name, create it when the lookup
     * returns null, then write val to the player's entry. The anonymous convert object turns val
     * into text and back through Double.parseDouble; a double holds any int exactly, so the stored
     * score equals val.
     */
    public static void setZXFTime(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_time");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_time", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_time"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }

    /**
     * qdf_lf holds the join state: 2 after joinCommon and 0 after leaveCommon.
     */
    public static int getZXFTimeOK(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_lf"))).func_96652_c();
    }

    public static void setZXFTimeOK(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_lf");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_lf", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_lf"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }

    /**
     * qdf_last sums raw stamp differences; it is printed on each join and leave, and joinCommon
     * resets it on a new day.
     */
    public static int getZXFTimeLast(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_last"))).func_96652_c();
    }

    public static void setZXFTimeLast(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_last");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_last", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_last"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }


    /**
     * Within this file qdf_dao is only ever set to 0: on a new day, or on a fresh join while it is
     * 0 or 1.
     */
    public static int getZXFdao(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_dao"))).func_96652_c();
    }

    public static void setZXFdao(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_dao");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_dao", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_dao"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }

    /**
     * qdf_sec holds minutes, as both time methods add them, and restarts at 0 on each new day.
     */
    public static int getZXFsecond(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_sec"))).func_96652_c();
    }

    public static void setZXFsecond(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_sec");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_sec", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_sec"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }

    /**
     * qdf_sec_all keeps the running minute total; the day-change reset in joinCommon leaves it
     * unchanged.
     */
    public static int getZXFALLsecond(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_sec_all"))).func_96652_c();
    }

    public static void setZXFALLsecond(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_sec_all");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_sec_all", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_sec_all"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }

    /**
     * qdf_day_all, qdf_day_o and qdf_day_l use the same pattern of a plain read plus a setter that
     * creates the objective if it is absent.
     */
    public static int getQDFALLday(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_day_all"))).func_96652_c();
    }

    public static void setQDFALLday(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_day_all");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_day_all", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_day_all"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }

    public static int getQDFday(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_day_o"))).func_96652_c();
    }

    public static void setQDFday(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_day_o");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_day_o", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_day_o"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }

    /**
     * Like the other getters, this reads the player's entry in qdf_day_l without creating the
     * objective.
     */
    public static int getQDFlastday(PlayerEntity player) {
        return (player.func_96123_co().func_96529_a(player.func_195047_I_(),player.func_130014_f_().func_96441_U().func_96518_b("qdf_day_l"))).func_96652_c();
    }

    public static void setQDFlastday(PlayerEntity player,int val){
        Scoreboard sb = player.func_130014_f_().func_96441_U();
        ScoreObjective sbObj = sb.func_96518_b("qdf_day_l");
        if (sbObj == null) {
            sbObj = sb.func_199868_a("qdf_day_l", ScoreCriteria.field_96641_b,new StringTextComponent("qdf_day_l"), ScoreCriteria.RenderType.INTEGER);
        }
        sb.func_96529_a(player.func_195047_I_(),sbObj).func_96647_c((int)new Object(){
            double convert(String s){
                try{
                    return Double.parseDouble(s.trim());
                }catch(Exception e){
                    return 0;
                }
            }
        }.convert(String.valueOf(val)));
    }
}
