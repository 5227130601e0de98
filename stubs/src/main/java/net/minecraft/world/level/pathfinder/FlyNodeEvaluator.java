// Stand-in for Minecraft 1.20.1: the node evaluator of flying mobs; a node can start where no block stops motion.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class FlyNodeEvaluator extends NodeEvaluator {
    protected boolean m_262494_(BlockPos pos) {
        return !f_77312_.m_8055_(pos).m_280555_();
    }
}
