/*
 * Registers the mod's particle types under the "alex_cave_addon" namespace through a deferred
 * register that must be attached to the mod event bus.
 */
package net.eldevia.alex_cave_addon.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "alex_cave_addon");
    /**
     * Passing true to SimpleParticleType makes the magnetic orb override the client particle
     * limiter.
     */
    public static final RegistryObject<SimpleParticleType> MAGNETIC_ORB = PARTICLE_TYPES.register("magnetic_orb", () -> new SimpleParticleType(true));

}
