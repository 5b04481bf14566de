package gq.codephon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's settings, registered by {@link qdf} as its COMMON config (config/qdf-common.toml).
 */
public class ModConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // All-time play-time leaderboard, "name-minutes" entries, highest first; AllSecLead changes it in place.
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SEC_LEAD = strings("SEC_LEAD", new ArrayList<>());
    // These four line up by index: sign-in day thresholds, "pool:percent", minimum draws (-1 = always the
    // maximum) and maximum draws.
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> KQDF_TIME_DAY = strings("KQDF_TIME_DAY", Arrays.asList("1", "7", "30"));
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> KQDF_POOL_DAY = strings("KQDF_POOL_DAY", Arrays.asList("1:100", "2:60", "3:50"));
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> POOL_MIN_DAY = strings("POOL_MIN_DAY", Arrays.asList("-1", "1", "2"));
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> POOL_MAX_DAY = strings("POOL_MAX_DAY", Arrays.asList("2", "3", "5"));
    // [minutes of play in a day that make it a sign-in day, console logging 1 or 0]
    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> KQDF_AVAIL = BUILDER.defineList("KQDF_AVAIL", Arrays.asList(0, 1), o -> o instanceof Integer);
    // Reward pools: entry 0 is the marker ("＃" in it announces rewards with say), the rest are item ids.
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> POOL_1 = pool(1, "minecraft:bread", "minecraft:apple"),
            POOL_2 = pool(2, "minecraft:iron_ingot", "minecraft:gold_ingot"), POOL_3 = pool(3, "minecraft:diamond"),
            POOL_4 = pool(4, "minecraft:emerald"), POOL_5 = pool(5, "minecraft:emerald"), POOL_6 = pool(6, "minecraft:emerald"),
            POOL_7 = pool(7, "minecraft:emerald"), POOL_8 = pool(8, "minecraft:emerald"), POOL_9 = pool(9, "minecraft:emerald"),
            POOL_10 = pool(10, "minecraft:emerald"), POOL_11 = pool(11, "minecraft:emerald"), POOL_12 = pool(12, "minecraft:emerald"),
            POOL_13 = pool(13, "minecraft:emerald"), POOL_14 = pool(14, "minecraft:emerald"), POOL_15 = pool(15, "minecraft:emerald"),
            POOL_16 = pool(16, "minecraft:emerald"), POOL_17 = pool(17, "minecraft:emerald"), POOL_18 = pool(18, "minecraft:emerald"),
            POOL_19 = pool(19, "minecraft:emerald"), POOL_20 = pool(20, "minecraft:emerald"), POOL_21 = pool(21, "minecraft:emerald"),
            POOL_22 = pool(22, "minecraft:emerald"), POOL_23 = pool(23, "minecraft:emerald"), POOL_24 = pool(24, "minecraft:emerald"),
            POOL_25 = pool(25, "minecraft:emerald"), POOL_26 = pool(26, "minecraft:emerald"), POOL_27 = pool(27, "minecraft:emerald"),
            POOL_28 = pool(28, "minecraft:emerald"), POOL_29 = pool(29, "minecraft:emerald"), POOL_30 = pool(30, "minecraft:emerald"),
            POOL_31 = pool(31, "minecraft:emerald"), POOL_32 = pool(32, "minecraft:emerald");

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private static ForgeConfigSpec.ConfigValue<List<? extends String>> strings(String path, List<String> defaultValue) {
        return BUILDER.defineList(path, defaultValue, o -> o instanceof String);
    }

    private static ForgeConfigSpec.ConfigValue<List<? extends String>> pool(int number, String... items) {
        List<String> pool = new ArrayList<>(Arrays.asList(items));
        pool.add(0, "＃");
        return strings("POOL_" + number, pool);
    }
}
