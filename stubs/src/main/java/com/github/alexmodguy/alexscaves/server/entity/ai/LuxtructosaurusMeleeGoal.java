// Stand-in for Alex's Caves: the boss' melee goal, which leaps whenever its jump cooldown runs out.
package com.github.alexmodguy.alexscaves.server.entity.ai;

import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class LuxtructosaurusMeleeGoal extends Goal {
    private final LuxtructosaurusEntity mob;
    private int successfulJumpCooldown;

    public LuxtructosaurusMeleeGoal(LuxtructosaurusEntity mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        return mob.m_5448_() != null;
    }

    @Override
    public void m_8037_() {
        if (successfulJumpCooldown > 0) {
            successfulJumpCooldown--;
        } else {
            mob.m_20256_(mob.m_20184_().m_82520_(0, 1.0, 0));
            successfulJumpCooldown = 100;
        }
    }
}
