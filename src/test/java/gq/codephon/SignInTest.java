/*
 * Checks when a leave counts a sign-in day and what KeepingQianDao.getKeeping hands out. Each day
 * threshold reached pays once, give commands use the plain name, and for each item one chat line
 * and one say broadcast report the total. The rewards are read back from the printed command and
 * chat lines.
 */
package gq.codephon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import net.minecraft.entity.player.PlayerEntity;
import org.junit.jupiter.api.Test;

class SignInTest extends QdfTest {
    @Test
    void firstLeaveOfTheDayWithEnoughMinutesCountsOnce() {
        assumeTrue(today(minutesAgo(15)));
        // Ten minutes make a sign-in day, and the session below is backdated 15 minutes so that it
        // reaches them.
        ModConfig.KQDF_AVAIL.set(Arrays.asList(10, 0));
        PlayerEntity steve = player("Steve");
        join(steve);
        playerEvents.setZXFTime(steve, minutesAgo(15));
        leave(steve);
        assertEquals(1, playerEvents.getQDFday(steve));
        assertEquals(Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())), playerEvents.getQDFlastday(steve));
        assertTrue(output().contains("[command, level 3] give \"Steve\" minecraft:"));

        clearOutput();
        // The stored date already equals today, so this second session leaves the day count at 1
        // and gives nothing.
        join(steve);
        leave(steve);
        assertEquals(1, playerEvents.getQDFday(steve));
        assertFalse(output().contains("give"));
    }

    @Test
    void fewerMinutesCountNoDay() {
        ModConfig.KQDF_AVAIL.set(Arrays.asList(10, 0));
        PlayerEntity steve = player("Steve");
        join(steve);
        // A leave right after the join credits about 0 minutes, under the 10 needed, so no day and
        // no date are stored.
        leave(steve);
        assertEquals(0, playerEvents.getQDFday(steve));
        assertEquals(0, playerEvents.getQDFlastday(steve));
    }

    @Test
    void rewardsEachThresholdReachedOnce() {
        // commands name the player, not the display name with a team prefix
        PlayerEntity steve = teamPlayer("Steve");
        // Day 7 reaches thresholds 1 and 7: pool 1 draws 1 to 3 of bread and apple, and pool 2
        // exactly 2 diamonds.
        playerEvents.setQDFday(steve, 7);
        KeepingQianDao.getKeeping(steve, steve.field_70170_p, 0, 0, 0);
        // a minimum of -1 draws exactly the maximum
        assertEquals(2, count("[command, level 3] give \"Steve\" minecraft:diamond 1"));
        long given = 0, items = 0;
        for (String item : new String[]{"bread", "apple", "diamond"}) {
            long n = count("[command, level 3] give \"Steve\" minecraft:" + item + " 1");
            given += n;
            items += n > 0 ? 1 : 0;
            assertEquals(n > 0 ? 1 : 0, count("[chat to Steve] 您获得了" + n + "个§bitem.minecraft." + item + "§r"));
            assertEquals(n > 0 ? 1 : 0, count("[command, level 4] say §6Steve获得了" + n + "个item.minecraft." + item));
        }
        // The total is at least 1 + 2 = 3 and at most 3 + 2 = 5.
        assertTrue(given >= 3 && given <= 5);
        // Splitting on the chat prefix gives one more piece than there are chat lines, so each
        // item got exactly one chat and no other chat was sent.
        assertEquals(items, output().split("\\[chat to Steve]").length - 1);
        assertEquals(7, playerEvents.getQDFALLday(steve));

        clearOutput();
        // The recorded day is already 7, so the same day count reaches no new threshold.
        KeepingQianDao.getKeeping(steve, steve.field_70170_p, 0, 0, 0);
        assertFalse(output().contains("give"));
    }

    @Test
    void rewardRules() {
        PlayerEntity steve = player("Steve");
        playerEvents.setQDFday(steve, 1);
        // without a world nothing is given, but the day is recorded
        KeepingQianDao.getKeeping(steve, null, 0, 0, 0);
        assertFalse(output().contains("give"));
        assertEquals(1, playerEvents.getQDFALLday(steve));

        // a pool number outside 1 to 32 stops, recording only the thresholds before it
        ModConfig.KQDF_POOL_DAY.set(Arrays.asList("33:100", "2:100", "3:100"));
        PlayerEntity alex = player("Alex");
        playerEvents.setQDFday(alex, 1);
        KeepingQianDao.getKeeping(alex, world, 0, 0, 0);
        assertFalse(output().contains("give"));
        assertEquals(0, playerEvents.getQDFALLday(alex));
    }
}
