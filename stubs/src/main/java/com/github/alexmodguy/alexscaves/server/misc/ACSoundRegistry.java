// Stand-in for Alex's Caves: the sounds the mod plays.
package com.github.alexmodguy.alexscaves.server.misc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ACSoundRegistry {
    public static final DeferredRegister<SoundEvent> DEF_REG = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "alexscaves");
    public static final RegistryObject<SoundEvent> BOUNDROID_SLAM = DEF_REG.register("boundroid_slam", () -> SoundEvent.m_262824_(new ResourceLocation("alexscaves", "boundroid_slam")));
}
