// Stand-in for Minecraft 1.20.1: a mob that shoots crossbows at its target.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

public interface CrossbowAttackMob {
    @Nullable
    LivingEntity m_5448_();
}
