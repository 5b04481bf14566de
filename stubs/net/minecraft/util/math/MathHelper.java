// Stand-in for Minecraft's MathHelper (the host is not served here): only the member qdf calls.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    /** A uniform int from min to max, both included; min when min >= max. */
    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
