/*
 * Declares accessors for a quarry block: its QuarrySmasherEntity list, a mining-area flag, a
 * nullable last mineable position, and a nullable smasher reference that can be read and set.
 */
package net.eldevia.alex_cave_addon.entity;

import com.github.alexmodguy.alexscaves.server.entity.item.QuarrySmasherEntity;

import java.util.List;

import net.minecraft.core.BlockPos;

import org.jetbrains.annotations.Nullable;

public interface IQuarryBlock {
    List<QuarrySmasherEntity> alexcaveaddon_getEntities();

    boolean alexcaveaddon_hasMiningArea();

    @Nullable BlockPos alexcaveaddon_lastMineablePos();

    @Nullable QuarrySmasherEntity alexcaveaddon_serverSmasher();

    void alexcaveaddon_setServerSmasher(@Nullable QuarrySmasherEntity serverSmasher);
}
