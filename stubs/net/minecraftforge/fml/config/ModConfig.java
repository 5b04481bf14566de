// Stand-in for Forge's ModConfig (the host is not served here): only the type qdf names.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
