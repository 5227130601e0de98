/*
 * Defines the skill lifecycle (onStart, tick with a tick count, and onEnd with a forced flag)
 * together with shared helpers. By default the cooldown is 200 ticks. The gate requires the
 * ENABLE_MAGNETIC_ORBS config, f_46443_ false on the player's m_9236_, and no skill ticks
 * remaining.
 */
package net.eldevia.alex_cave_addon.entity.ability;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.eldevia.alex_cave_addon.Config;

import org.jetbrains.annotations.Nullable;

public interface ISkill {
    default int getCooldown(Player player) {
        return 20 * 10;
    }

    default boolean conditions(Player player) {
        return Config.COMMON.ENABLE_MAGNETIC_ORBS.get() && !player.m_9236_().f_46443_ && PlayerAccess.getSkillTicks(player) <= 0;
    }

    default void onStart(Player player) {
    }

    default void tick(Player player, int tick) {
    }

    default void onEnd(Player player, boolean forced) {
    }

    default void playSound(Entity entity, SoundEvent sound, float volume, float pitch) {
        // Passes null as the first argument and uses the entity's own coordinates and its m_5720_
        // value.
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, entity.m_5720_(), volume, pitch);
    }

    @OnlyIn(Dist.CLIENT)
    @Nullable
    default AnimationDefinition getAnimation(Player player) {
        return null;
    }
}
