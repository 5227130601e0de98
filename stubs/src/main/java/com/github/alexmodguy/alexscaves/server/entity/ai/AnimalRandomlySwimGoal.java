// Stand-in for Alex's Caves: a swim goal picking unblocked water within range.
package com.github.alexmodguy.alexscaves.server.entity.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class AnimalRandomlySwimGoal extends Goal {
    private Mob mob;
    private int range;
    private int chance;
    @Nullable
    private BlockPos wantedPos;

    public AnimalRandomlySwimGoal(Mob mob, int chance, int range) {
        this.mob = mob;
        this.chance = chance;
        this.range = range;
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(chance) != 0) return false;
        wantedPos = findSwimToPos();
        return wantedPos != null;
    }

    @Nullable
    public BlockPos getWantedPos() {
        return wantedPos;
    }

    @Nullable
    protected BlockPos findSwimToPos() {
        BlockPos around = mob.m_20183_();
        for (int i = 0; i < 15; i++) {
            BlockPos pos = around.m_7918_(mob.m_217043_().m_188503_(range) - range / 2, mob.m_217043_().m_188503_(range) - range / 2, mob.m_217043_().m_188503_(range) - range / 2);
            if (mob.m_9236_().m_8055_(pos).m_60713_(Blocks.f_49990_) && !isTargetBlocked(Vec3.m_82512_(pos))) return pos;
        }
        return null;
    }

    /** A block that stops motion lies between the mob's eyes and the target. */
    protected boolean isTargetBlocked(Vec3 target) {
        Vec3 from = mob.m_146892_();
        Vec3 way = from.m_82505_(target);
        int steps = (int) Math.ceil(way.m_82553_() * 4);
        for (int i = 1; i < steps; i++) {
            if (mob.m_9236_().m_8055_(BlockPos.m_274446_(from.m_82549_(way.m_82490_(i / (double) steps)))).m_280555_()) return true;
        }
        return false;
    }
}
