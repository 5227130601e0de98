/*
 * Builds the mod's two Forge config specs, client and common, each once in a static initializer
 * when the class first loads. The builder's configure call constructs a holder object against a
 * fresh builder, then builds the spec and returns both as a pair. The specs stay package-private
 * while the holders are public, so other code reads entries through CLIENT and COMMON. The common
 * holder defines ten boolean toggles.
 */
package net.eldevia.alex_cave_addon;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {
    static final ForgeConfigSpec clientSpec;
    public static final ClientConfig CLIENT;
    static {
        // Entries must be defined inside the holder's constructor, because configure builds the
        // spec only after that constructor returns, so only those entries end up in the spec.
        final Pair<ClientConfig, ForgeConfigSpec> clientPair = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        clientSpec = clientPair.getRight();
        CLIENT = clientPair.getLeft();
    }

    static final ForgeConfigSpec commonSpec;
    public static final CommonConfig COMMON;
    static {
        final Pair<CommonConfig, ForgeConfigSpec> commonPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        commonSpec = commonPair.getRight();
        COMMON = commonPair.getLeft();
    }

    public static class CommonConfig {
        /**
         * Each field is a handle to one config entry; its key and default value come from the
         * matching define call in the constructor.
         */
        public final ForgeConfigSpec.BooleanValue TREMORZILLA_NO_YEET;
        public final ForgeConfigSpec.BooleanValue LUX_NO_DAMAGE_MODIFIER;
        public final ForgeConfigSpec.BooleanValue LUX_NO_JUMP;
        public final ForgeConfigSpec.BooleanValue FLYING_HULLBREAKER;
        public final ForgeConfigSpec.BooleanValue CROSSBOW_SHOOT_NUKE;
        public final ForgeConfigSpec.BooleanValue LARGER_METEOR;
        public final ForgeConfigSpec.BooleanValue ENABLE_MAGNETIC_ORBS;
        public final ForgeConfigSpec.BooleanValue MAGNETIC_ORBS_NO_BREAK;
        public final ForgeConfigSpec.BooleanValue DINOSAUR_JOCKEY;
        public final ForgeConfigSpec.BooleanValue COOLER_MAGNETIC_QUARRY;

        public CommonConfig(ForgeConfigSpec.Builder builder) {
            TREMORZILLA_NO_YEET = builder.define("tremorzilla-no-yeet", false);
            LUX_NO_DAMAGE_MODIFIER = builder.define("lux-no-damage-modifier", false);
            LUX_NO_JUMP = builder.define("lux-no-jump", false);
            FLYING_HULLBREAKER = builder.define("flying-hullbreaker", false);
            CROSSBOW_SHOOT_NUKE = builder.define("crossbow-shoot-nuke", false);
            LARGER_METEOR = builder.define("larger_meteor", false);
            ENABLE_MAGNETIC_ORBS = builder.define("enable-magnetic-orbs", false);
            MAGNETIC_ORBS_NO_BREAK = builder.define("magnetic-orbs-no-break", false);
            // This is the only toggle that defaults to true; every other entry here defaults to
            // false.
            DINOSAUR_JOCKEY = builder.define("dinosaur-jockey", true);
            COOLER_MAGNETIC_QUARRY = builder.define("cooler-magnetic-quarry", false);
        }
    }

    public static class ClientConfig {
        public ClientConfig(ForgeConfigSpec.Builder builder) {
        }
    }
}
