// Stand-in for Minecraft 1.20.1: turns positions into path nodes for a mob; it starts where the mob stands.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class NodeEvaluator {
    protected Level f_77312_;
    protected Mob f_77313_;
    protected boolean f_77316_;
    protected boolean f_77318_;

    public void m_6028_(Level level, Mob mob) {
        this.f_77312_ = level;
        this.f_77313_ = mob;
    }

    public Node m_7171_() {
        return m_230631_(f_77313_.m_20183_());
    }

    protected Node m_230631_(BlockPos pos) {
        return new Node(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public void m_77351_(boolean canPassDoors) {
        this.f_77316_ = canPassDoors;
    }

    public void m_77358_(boolean canFloat) {
        this.f_77318_ = canFloat;
    }
}
