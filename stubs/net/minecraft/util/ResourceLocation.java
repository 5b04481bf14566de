// Stand-in for Minecraft's ResourceLocation (the host is not served here): "namespace:path",
// with "minecraft" where no namespace is given.
package net.minecraft.util;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        this.id = colon <= 0 ? "minecraft:" + id.substring(colon + 1) : id;
    }

    public String toString() {
        return id;
    }
}
