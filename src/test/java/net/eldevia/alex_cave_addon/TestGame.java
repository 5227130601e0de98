package net.eldevia.alex_cave_addon;

import net.eldevia.stubs.ModLoader;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The stand-in game the tests share: the mod loads once per run, and each test starts from the
 * default options.
 */
public final class TestGame {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void start() {
        ModLoader.load();
        for (ForgeConfigSpec.ConfigValue value : Config.commonSpec.getValues()) value.set(value.getDefault());
    }
}
