// Stand-in for Alex's Caves: a quarry: torches mark its mining area, it links a smasher and finds the highest minable block.
package com.github.alexmodguy.alexscaves.server.block.blockentity;

import java.util.Comparator;
import java.util.Optional;

import com.github.alexmodguy.alexscaves.server.entity.item.QuarrySmasherEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class QuarryBlockEntity extends BlockEntity {
    private static final int FURTHEST_TORCH_DISTANCE;
    @Nullable
    private BlockPos lastMineablePos;
    @Nullable
    private QuarrySmasherEntity serverSmasher;
    private boolean hasMiningArea;
    @Nullable
    private AABB miningBox;

    static {
        FURTHEST_TORCH_DISTANCE = 10;
    }

    public QuarryBlockEntity(BlockPos pos, BlockState state) {
        super(new BlockEntityType<>(), pos, state);
    }

    /** Marks out the area, links the smashers near it, and finds the next block to mine. */
    public static void tick(Level level, BlockPos pos, BlockState state, QuarryBlockEntity entity) {
        entity.searchForTorches();
        for (QuarrySmasherEntity smasher : level.m_45976_(QuarrySmasherEntity.class, new AABB(pos).m_82400_(16))) {
            if (entity.serverSmasher == null && (smasher.getQuarryPos() == null || pos.equals(smasher.getQuarryPos()))) {
                entity.serverSmasher = smasher;
                smasher.setQuarryPos(pos);
            }
        }
        if (entity.serverSmasher != null && entity.serverSmasher.m_213877_()) entity.serverSmasher = null;
        entity.lastMineablePos = entity.hasMiningArea ? entity.findMinableBlock(level, pos.m_123342_() - 1).orElse(null) : null;
        if (entity.serverSmasher != null) entity.serverSmasher.setInactive(entity.lastMineablePos == null);
    }

    public static boolean isMinable(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return !state.m_60795_() && !state.m_204336_(BlockTags.f_13070_) && !state.m_60713_(Blocks.f_49990_);
    }

    @Nullable
    public QuarrySmasherEntity getServerSmasher() {
        return serverSmasher;
    }


    public boolean hasMiningArea() {
        return hasMiningArea;
    }

    @Nullable
    public AABB getMiningBox() {
        return miningBox;
    }

    /** The highest minable block inside the box edges, from yStart down. */
    public Optional<BlockPos> findMinableBlock(Level level, double yStart) {
        return BlockPos.m_121921_(new AABB(miningBox.f_82288_ + 1, level.m_141937_() + 1, miningBox.f_82290_ + 1, miningBox.f_82291_ - 1, yStart, miningBox.f_82293_ - 1))
                .filter(pos -> isMinable(level, pos)).max(Comparator.comparingInt(BlockPos::m_123342_));
    }

    /** A torch east and a torch south within reach mark the corners of the mining area. */
    private void searchForTorches() {
        int xReach = 0;
        int zReach = 0;
        for (int i = 1; i <= FURTHEST_TORCH_DISTANCE; i++) {
            if (xReach == 0 && f_58857_.m_8055_(f_58858_.m_7918_(i, 0, 0)).m_60713_(Blocks.f_50081_)) xReach = i;
            if (zReach == 0 && f_58857_.m_8055_(f_58858_.m_7918_(0, 0, i)).m_60713_(Blocks.f_50081_)) zReach = i;
        }
        hasMiningArea = xReach > 0 && zReach > 0;
        miningBox = hasMiningArea ? new AABB(f_58858_.m_123341_(), f_58857_.m_141937_(), f_58858_.m_123343_(), f_58858_.m_123341_() + xReach, f_58858_.m_123342_(), f_58858_.m_123343_() + zReach) : null;
    }
}
