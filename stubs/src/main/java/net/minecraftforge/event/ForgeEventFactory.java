// Stand-in for Forge 47: the event hooks the mod asks.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

public class ForgeEventFactory {
    /** Whether mobs may change blocks: the level's mobGriefing rule. */
    public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }

    /** True when a listener cancels the impact; the stand-in host has none. */
    public static boolean onProjectileImpact(Projectile projectile, HitResult hit) {
        return false;
    }
}
