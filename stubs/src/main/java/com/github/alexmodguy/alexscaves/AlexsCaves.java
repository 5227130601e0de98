// Stand-in for Alex's Caves: the mod class, registering its entries and its common config.
package com.github.alexmodguy.alexscaves;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.github.alexmodguy.alexscaves.server.misc.ACSoundRegistry;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

@Mod("alexscaves")
public class AlexsCaves {
    private static final Pair<CommonConfig, ForgeConfigSpec> COMMON = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
    public static final CommonConfig COMMON_CONFIG = COMMON.getLeft();

    /**
     * Registers only the block, item, sound and entity registers and one common config, unlike the
     * real mod, whose constructor sets up many more registers.
     */
    public AlexsCaves() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ACBlockRegistry.DEF_REG.register(bus);
        ACItemRegistry.DEF_REG.register(bus);
        ACSoundRegistry.DEF_REG.register(bus);
        ACEntityRegistry.DEF_REG.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON.getRight());
    }

    public static class CommonConfig {
        public final ForgeConfigSpec.DoubleValue nukeExplosionSizeModifier;

        public CommonConfig(ForgeConfigSpec.Builder builder) {
            nukeExplosionSizeModifier = builder.defineInRange("nuke_explosion_size_modifier", 1.0, 0.0, 100.0);
        }
    }
}
