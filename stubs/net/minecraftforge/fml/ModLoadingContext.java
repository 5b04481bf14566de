// Stand-in for Forge's ModLoadingContext (the host is not served here): registering a spec opens
// config/<mod id>-<type>.toml under the folder the server runs in, fills in the missing defaults,
// and saves every change there, as Forge does.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** The id of the mod being constructed, set by the host before it constructs the mod. */
    public String modId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = Paths.get("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        FileConfig config = FileConfig.builder(file, TomlFormat.instance()).sync().autosave().preserveInsertionOrder().build();
        config.load();
        spec.setConfig(config);
    }
}
