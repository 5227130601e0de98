// Stand-in for Minecraft 1.20.1: a sound id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation m_11660_) {
    public static SoundEvent m_262824_(ResourceLocation id) {
        return new SoundEvent(id);
    }
}
