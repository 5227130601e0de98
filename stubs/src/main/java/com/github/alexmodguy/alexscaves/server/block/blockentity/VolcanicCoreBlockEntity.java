// Stand-in for Alex's Caves: a volcanic core that summons its boss on top of the volcano, then waits a cooldown.
package com.github.alexmodguy.alexscaves.server.block.blockentity;

import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class VolcanicCoreBlockEntity extends BlockEntity {
    private int bossSpawnCooldown;

    public VolcanicCoreBlockEntity(BlockPos pos, BlockState state) {
        super(new BlockEntityType<>(), pos, state);
    }

    public boolean spawnBoss() {
        if (bossSpawnCooldown > 0) return false;
        LuxtructosaurusEntity boss = ACEntityRegistry.LUXTRUCTOSAURUS.get().m_20615_(f_58857_);
        boss.m_146884_(Vec3.m_82514_(getTopOfVolcano(f_58858_), 2.0));
        f_58857_.m_7967_(boss);
        bossSpawnCooldown = 24000;
        return true;
    }

    /** The first free position above the given one. */
    protected BlockPos.MutableBlockPos getTopOfVolcano(BlockPos pos) {
        BlockPos.MutableBlockPos top = new BlockPos.MutableBlockPos().m_122178_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        while (!f_58857_.m_8055_(top).m_60795_() && top.m_123342_() < f_58857_.m_151558_()) top.m_122184_(0, 1, 0);
        return top;
    }
}
