// Stand-in for Minecraft 1.20.1: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11739_ = SoundEvent.m_262824_(new ResourceLocation("f_11739_"));
    public static final SoundEvent f_11847_ = SoundEvent.m_262824_(new ResourceLocation("item.crossbow.shoot"));
    public static final SoundEvent f_12616_ = SoundEvent.m_262824_(new ResourceLocation("f_12616_"));
}
