/*
 * Picks the start block for a flying mob's path search: the mob's own block if the inherited start
 * check accepts it, else the first accepted block among nearby candidates.
 */
package net.eldevia.alex_cave_addon.entity.ai;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.phys.AABB;

public class HullbreakerNodeEvaluator extends FlyNodeEvaluator {
    public Node m_7171_() {
        // Y is floored after adding half a block, so a mob at y 64.6 starts in block 65.
        BlockPos startPos = BlockPos.m_274561_(this.f_77313_.m_20185_(), Mth.m_14107_(this.f_77313_.m_20186_() + 0.5D), this.f_77313_.m_20189_());
        if (!this.m_262494_(startPos)) {
            for(BlockPos blockpos : this.m_262869_(this.f_77313_)) {
                if (this.m_262494_(blockpos)) {
                    return super.m_230631_(blockpos);
                }
            }
        }

        return super.m_230631_(startPos);
    }

    private Iterable<BlockPos> m_262869_(Mob mob) {
        AABB aabb = mob.m_20191_();
        boolean small = aabb.m_82309_() < 1.0D;
        if (!small) {
            // Bottom corners at the mob's block height give up to four distinct blocks for boxes
            // whose mean edge is at least one block.
            return List.of(BlockPos.m_274561_(aabb.f_82288_, mob.m_146904_(), aabb.f_82290_), BlockPos.m_274561_(aabb.f_82288_, mob.m_146904_(), aabb.f_82293_), BlockPos.m_274561_(aabb.f_82291_, mob.m_146904_(), aabb.f_82290_), BlockPos.m_274561_(aabb.f_82291_, mob.m_146904_(), aabb.f_82293_));
        } else {
            // Pads each axis so it spans at least 1.5 blocks: a 0.6 wide box gets 0.45 per side,
            // and a box 1.5 or wider gets none.
            double padZ = Math.max(0.0D, (1.5D - aabb.m_82385_()) / 2.0D);
            double padX = Math.max(0.0D, (1.5D - aabb.m_82362_()) / 2.0D);
            double padY = Math.max(0.0D, (1.5D - aabb.m_82376_()) / 2.0D);
            AABB padded = aabb.m_82377_(padX, padY, padZ);
            // Returns 10 random blocks inside the floored padded box, drawn with the mob's random
            // source.
            return BlockPos.m_235641_(mob.m_217043_(), 10, Mth.m_14107_(padded.f_82288_), Mth.m_14107_(padded.f_82289_), Mth.m_14107_(padded.f_82290_), Mth.m_14107_(padded.f_82291_), Mth.m_14107_(padded.f_82292_), Mth.m_14107_(padded.f_82293_));
        }
    }
}
