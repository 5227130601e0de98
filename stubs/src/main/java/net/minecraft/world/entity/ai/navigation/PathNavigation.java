// Stand-in for Minecraft 1.20.1: a mob's navigation, with its path finder and node evaluator.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.PathFinder;

public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected NodeEvaluator f_26508_;
    private final PathFinder pathFinder;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
        this.pathFinder = this.m_5532_(16);
    }

    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new NodeEvaluator();
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    public PathFinder getPathFinder() {
        return pathFinder;
    }

    /** A mob can stand at a position above a block that stops motion. */
    public boolean m_6342_(BlockPos pos) {
        return f_26495_.m_8055_(pos.m_7495_()).m_280555_();
    }

    public void m_7008_(boolean canFloat) {
        f_26508_.m_77358_(canFloat);
    }
}
