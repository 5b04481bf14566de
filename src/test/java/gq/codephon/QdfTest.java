/*
 * Before each test it starts a server world through the example host, writes the two files that a
 * join compares, resets the settings the tests depend on, and sends System.out to a buffer so that
 * the printed commands and chat can be asserted. After each test it restores the real stream. The
 * static helpers rebuild the mod's packed ddHHmmss times so that expected minutes can be worked
 * out.
 */
package gq.codephon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import example.ExampleServer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Loads the mod as the example does, in a new world, and reads back what it prints. */
abstract class QdfTest {
    static final String OLD_FILE = "F:/Documents/bin/538b60b0096b79aec55a0e2e8ad73070b74909bd.json";
    static final String NEW_FILE = "S:/forge-1.20.1-47.1.0-mdk/run/resourcepacks/jp_kanjika-2.0/assets/minecraft/lang/ja_jp.json";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;
    ServerWorld world;

    @BeforeEach
    void load() throws IOException {
        world = ExampleServer.start();
        write(OLD_FILE, "{", "\"a\": \"A\"", "}");
        // The new file has one line, "c", that the old one lacks.
        write(NEW_FILE, "{", "\"a\": \"A\"", "\"c\": \"C\"", "}");
        ModConfig.SEC_LEAD.set(new ArrayList<>());
        // A threshold of 0 minutes makes any session count as a sign-in day; tests that need
        // another threshold set their own.
        ModConfig.KQDF_AVAIL.set(Arrays.asList(0, 0));
        ModConfig.KQDF_TIME_DAY.set(Arrays.asList("1", "7", "30"));
        ModConfig.KQDF_POOL_DAY.set(Arrays.asList("1:100", "2:100", "3:100"));
        // Pool 1 draws 1 to 3 items; the -1 minimums make the next two thresholds draw exactly
        // their maximums, 2 and 1.
        ModConfig.POOL_MIN_DAY.set(Arrays.asList("1", "-1", "-1"));
        ModConfig.POOL_MAX_DAY.set(Arrays.asList("3", "2", "1"));
        ModConfig.POOL_1.set(Arrays.asList("＃", "minecraft:bread", "minecraft:apple"));
        ModConfig.POOL_2.set(Arrays.asList("＃", "minecraft:diamond"));
        stdout = System.out;
        // Autoflush and UTF-8 let output() read each line, Chinese text included, as soon as it is
        // printed.
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    static void write(String file, String... lines) throws IOException {
        Path path = Paths.get(file);
        // The parent directories are created first, so the write works where they don't exist yet.
        Files.createDirectories(path.getParent());
        Files.write(path, Arrays.asList(lines));
    }

    String output() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    long count(String line) {
        // Only whole lines that match exactly are counted, so a line with extra text does not
        // count.
        return Arrays.stream(output().split("\n")).filter(line::equals).count();
    }

    void clearOutput() {
        out.reset();
    }

    PlayerEntity player(String name) {
        return new PlayerEntity(world, name);
    }

    /** A player in a team whose prefix the host puts into the display name. */
    PlayerEntity teamPlayer(String name) {
        return new PlayerEntity(world, name) {
            @Override
            public ITextComponent func_145748_c_() {
                // Only the display name changes; func_195047_I_ still returns the plain name.
                return new StringTextComponent("[VIP] " + name);
            }
        };
    }

    void join(PlayerEntity player) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, world));
    }

    void leave(PlayerEntity player) {
        MinecraftForge.EVENT_BUS.post(new EntityLeaveWorldEvent(player, world));
    }

    /** The time as the mod stores it in qdf_time: ddHHmmss, a 9 before days 1 to 9. */
    static int pack(Date date) {
        int packed = Integer.parseInt(new SimpleDateFormat("ddHHmmss").format(date));
        // Example: the 5th at 13:07:09 formats as "05130709", parses to 5130709 and becomes
        // 95130709; the 15th stays 15130709.
        return packed < 10000000 ? Integer.parseInt("9" + packed) : packed;
    }

    static int minutesAgo(int minutes) {
        return pack(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    static boolean today(int packed) {
        // Dividing by 1000000 leaves the day digits, for example 95 for the 5th.
        return packed / 1000000 == pack(new Date()) / 1000000;
    }

    /** The minute of the day in a packed time (HH and mm). */
    static int minuteOfDay(int packed) {
        // For 95130709: 9513 % 100 = 13 hours and 951307 % 100 = 7 minutes, so 787; the seconds
        // are dropped.
        return packed / 10000 % 100 * 60 + packed / 100 % 100;
    }

    static int minutesSince(int packed) {
        return minuteOfDay(pack(new Date())) - minuteOfDay(packed);
    }
}
