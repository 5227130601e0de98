/*
 * Hooks client-only rendering into mod loading: the magnetic orb entity gets its renderer and the
 * magnetic orb particle type gets its provider. The outer class subscribes on the game bus but has
 * no handlers of its own, so only the nested class receives these two registration events.
 */
package net.eldevia.alex_cave_addon.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.eldevia.alex_cave_addon.client.render.MagneticOrbRenderer;
import net.eldevia.alex_cave_addon.entity.ModEntities;
import net.eldevia.alex_cave_addon.particle.ModParticles;
import net.eldevia.alex_cave_addon.particle.client.MagneticOrbParticle;

@Mod.EventBusSubscriber(modid = "alex_cave_addon", value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class ClientEvents {

    /**
     * Renderer and particle registration events are posted on the mod bus, which is why these
     * handlers sit in a nested class subscribed with bus MOD.
     */
    @Mod.EventBusSubscriber(modid = "alex_cave_addon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    @OnlyIn(Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.MAGNETIC_ORB.get(), MagneticOrbRenderer::new);
        }

        @SubscribeEvent
        public static void registerParticles(RegisterParticleProvidersEvent event) {
            event.registerSpecial(ModParticles.MAGNETIC_ORB.get(), new MagneticOrbParticle.Provider());
        }
    }
}
