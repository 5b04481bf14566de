// Stand-in for Minecraft's Vector3d (the host is not served here).
package net.minecraft.util.math.vector;

public class Vector3d {
    public Vector3d(double x, double y, double z) {
    }
}
