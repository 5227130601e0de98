// Stand-in for Forge 47: the context of the mod being loaded; a registered config is read from config/<modid>-<type>.toml, written with its defaults when absent.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** The id of the mod being constructed, set by the loader. */
    public String activeModId;
    /** Where the game runs; configs live in its config folder. */
    public Path gameDir = Path.of(System.getProperty("standin.gameDir", "."));

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        try {
            Path file = gameDir.resolve("config").resolve(activeModId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
            Files.createDirectories(file.getParent());
            CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build();
            config.load();
            spec.setConfig(config);
            config.save();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot load the config of " + activeModId, e);
        }
    }
}
