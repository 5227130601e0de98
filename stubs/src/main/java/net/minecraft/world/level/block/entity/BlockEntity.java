// Stand-in for Minecraft 1.20.1: a block entity at a position in a level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntity {
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;

    /**
     * Here type and state are dropped; Minecraft keeps both.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.f_58858_ = pos.m_7949_();
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }



    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }
}
