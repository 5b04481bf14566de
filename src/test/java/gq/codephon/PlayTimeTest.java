/*
 * Posts join and leave events for test players and checks the play-time scores that result: the
 * packed session start, today's and all-time minutes, and the SEC_LEAD leaderboard. Expected
 * minutes are recomputed from packed times as a difference of HH:mm, so tests that subtract
 * minute-of-day values skip themselves when the session start falls on the previous day.
 */
package gq.codephon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.PlayerEntity;
import org.junit.jupiter.api.Test;

class PlayTimeTest extends QdfTest {
    @Test
    void joinStartsResetsAndCreditsSessions() {
        // minutesSince does not wrap at midnight, so the test is skipped when twenty minutes ago
        // was yesterday.
        assumeTrue(today(minutesAgo(20)));
        PlayerEntity steve = player("Steve");
        join(steve);
        // A packed time always has eight digits, because pack puts a 9 before days 1 to 9.
        assertEquals(8, String.valueOf(playerEvents.getZXFTime(steve)).length());
        // The session flag reads 2 after a join, and leaveCreditsTheSession checks that a leave
        // sets it back to 0.
        assertEquals(2, playerEvents.getZXFTimeOK(steve));

        // a join after a join with no leave credits the minutes between them
        int start = minutesAgo(20);
        playerEvents.setZXFTime(steve, start);
        playerEvents.setZXFsecond(steve, 5);
        playerEvents.setZXFALLsecond(steve, 5);
        join(steve);
        // Example: a start at 13:00 and a join at 13:20 gives 5 + 20 = 25, added to both today's
        // and the all-time minutes.
        int total = 5 + minutesSince(start);
        assertEquals(total, playerEvents.getZXFsecond(steve));
        assertEquals(total, playerEvents.getZXFALLsecond(steve));

        // a join on another day resets the day's scores, never qdf_sec_all
        playerEvents.setZXFTime(steve, minutesAgo(24 * 60));
        playerEvents.setZXFTimeLast(steve, 7);
        playerEvents.setZXFdao(steve, 3);
        join(steve);
        assertTrue(today(playerEvents.getZXFTime(steve)));
        assertEquals(0, playerEvents.getZXFsecond(steve));
        assertEquals(0, playerEvents.getZXFTimeLast(steve));
        assertEquals(0, playerEvents.getZXFdao(steve));
        assertEquals(total, playerEvents.getZXFALLsecond(steve));
    }

    @Test
    void joinComparesTheFiles() throws IOException {
        join(player("Steve"));
        // Only the line that the new file adds is reported, not the "a" line that both files
        // share.
        assertTrue(output().contains("以下为差异的地方：\n\"c\": \"C\"\n"));
        assertFalse(output().contains("\"a\": \"A\""));

        // Every line of the new file now also appears in the old one, so no difference is
        // reported, although the old file still holds "a".
        write(NEW_FILE, "{", "}");
        join(player("Alex"));
        assertTrue(output().contains("两个文件无差异"));

        // a missing file is reported, and the join goes on
        Files.delete(Paths.get(OLD_FILE));
        PlayerEntity bob = player("Bob");
        join(bob);
        assertEquals(2, playerEvents.getZXFTimeOK(bob));
    }

    @Test
    void leaveCreditsTheSession() {
        assumeTrue(today(minutesAgo(30)));
        PlayerEntity steve = player("Steve");
        int start = minutesAgo(30);
        playerEvents.setZXFTime(steve, start);
        playerEvents.setZXFTimeOK(steve, 2);
        playerEvents.setZXFsecond(steve, 10);
        playerEvents.setZXFALLsecond(steve, 100);
        leave(steve);
        // With the start thirty minutes back, both counters rise by 30.
        assertEquals(10 + minutesSince(start), playerEvents.getZXFsecond(steve));
        assertEquals(100 + minutesSince(start), playerEvents.getZXFALLsecond(steve));
        assertEquals(0, playerEvents.getZXFTimeOK(steve));
    }

    @Test
    void leaveSplitsASessionFromYesterdayAtMidnight() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 23);
        yesterday.set(Calendar.MINUTE, 50);
        PlayerEntity steve = player("Steve");
        playerEvents.setZXFTime(steve, pack(yesterday.getTime()));
        playerEvents.setZXFsecond(steve, 5);
        playerEvents.setZXFALLsecond(steve, 100);
        leave(steve);
        // The minutes are 10 up to midnight plus those since, so leaving at 00:30 adds 10 + 30 =
        // 40 to both counters.
        int minutes = 10 + minuteOfDay(pack(new Date()));
        assertEquals(5 + minutes, playerEvents.getZXFsecond(steve));
        assertEquals(100 + minutes, playerEvents.getZXFALLsecond(steve));
    }

    @Test
    void leaderboardListsEachPlayerOnceHighestFirst() {
        // A's display name carries a team prefix, yet leaders() finds "A", so the board is keyed
        // by the plain name.
        PlayerEntity a = teamPlayer("A"), b = player("B"), c = player("C");
        for (PlayerEntity p : new PlayerEntity[]{a, b, c}) {
            join(p);
        }
        // These totals are set after the joins, and the leaves add only near-zero session time, so
        // the board reads A (30), C (20), B (10).
        playerEvents.setZXFALLsecond(a, 30);
        playerEvents.setZXFALLsecond(b, 10);
        playerEvents.setZXFALLsecond(c, 20);
        leave(a);
        leave(b);
        leave(c);
        assertEquals(Arrays.asList("A", "C", "B"), leaders());

        // B's new total moves its existing entry to the top rather than adding a second one.
        playerEvents.setZXFALLsecond(b, 40);
        leave(b);
        assertEquals(Arrays.asList("B", "A", "C"), leaders());

        // a full board of 52 shifts every entry down and lets its last one drop off
        List<String> board = new ArrayList<>();
        // P0 to P51 hold 100 down to 49, all below the totals that C and B get next.
        for (int i = 0; i < 52; i++) {
            board.add("P" + i + "-" + (100 - i));
        }
        ModConfig.SEC_LEAD.set(board);
        playerEvents.setZXFALLsecond(c, 200);
        leave(c);
        playerEvents.setZXFALLsecond(b, 300);
        leave(b);
        // Two insertions push P50 and P51 off, so the board stays at 52 entries and ends with P49.
        assertEquals(52, leaders().size());
        assertEquals(Arrays.asList("B", "C", "P0", "P1"), leaders().subList(0, 4));
        assertEquals("P49", leaders().get(51));
    }

    /**
     * Keeps the name before the first '-' of each "name-minutes" entry, in board order.
     */
    private static List<String> leaders() {
        return ModConfig.SEC_LEAD.get().stream().map(e -> e.substring(0, e.indexOf('-'))).collect(Collectors.toList());
    }
}
