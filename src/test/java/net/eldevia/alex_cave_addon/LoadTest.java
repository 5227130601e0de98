/*
 * Loads the whole mod through the loader and checks what its constructor registers: the magnetic
 * orb entity and particle, the renderer and particle provider bound to them, and the common and
 * client configs. It then edits the config file the loader wrote and registers the common spec
 * again, showing that a value set in the file is read back. The option changed this way is reset
 * to false at the end.
 */
package net.eldevia.alex_cave_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Collectors;

import net.eldevia.alex_cave_addon.client.render.MagneticOrbRenderer;
import net.eldevia.alex_cave_addon.entity.ModEntities;
import net.eldevia.alex_cave_addon.particle.ModParticles;
import net.eldevia.alex_cave_addon.particle.client.MagneticOrbParticle;
import net.eldevia.stubs.ModLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadsTheModItsRegistrationsAndConfigs() throws Exception {
        ModLoader.load();
        // The entity and the particle are registered under this one id.
        ResourceLocation id = new ResourceLocation("alex_cave_addon", "magnetic_orb");
        assertEquals(ModEntities.MAGNETIC_ORB.get(), ForgeRegistries.ENTITY_TYPES.getValue(id));
        assertEquals(ModParticles.MAGNETIC_ORB.get(), ForgeRegistries.PARTICLE_TYPES.getValue(id));
        EntityRendererProvider<?> renderer = EntityRenderers.PROVIDERS.get(ModEntities.MAGNETIC_ORB.get());
        assertInstanceOf(MagneticOrbRenderer.class, renderer.m_174009_(new EntityRendererProvider.Context()));
        assertInstanceOf(MagneticOrbParticle.Provider.class, Minecraft.m_91087_().f_91061_.providers.get(ModParticles.MAGNETIC_ORB.get()));

        // Maps each config path to its default, so the count and the default values can be
        // checked.
        Map<String, Object> defaults = Config.commonSpec.getValues().stream().collect(Collectors.toMap(ForgeConfigSpec.ConfigValue::getPath, ForgeConfigSpec.ConfigValue::getDefault));
        assertEquals(10, defaults.size());
        // Exactly one of the ten defaults is true, and the next line shows it is dinosaur-jockey.
        assertEquals(1, defaults.values().stream().filter(Boolean.TRUE::equals).count());
        assertEquals(true, defaults.get("dinosaur-jockey"));
        assertTrue(Config.clientSpec.isLoaded());

        // The file the loader wrote holds every key; a value set there is read back.
        Path file = ModLoadingContext.get().gameDir.resolve("config/alex_cave_addon-common.toml");
        String text = Files.readString(file);
        defaults.keySet().forEach(key -> assertTrue(text.contains(key), key));
        // Edits one line of the file text. The spacing must match the written file exactly, or
        // replace changes nothing and the check below fails.
        Files.writeString(file, text.replace("enable-magnetic-orbs = false", "enable-magnetic-orbs = true"));
        // The active mod id is set before registering again, so the spec is registered for this
        // mod and its file is read.
        ModLoadingContext.get().activeModId = "alex_cave_addon";
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.commonSpec);
        assertTrue(Config.COMMON.ENABLE_MAGNETIC_ORBS.get());
        // Resets the option so tests that run later see its default false.
        Config.COMMON.ENABLE_MAGNETIC_ORBS.set(false);
    }
}
