// Stand-in for Alex's Caves: a flying navigation.
package com.github.alexmodguy.alexscaves.server.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.level.Level;

public class FlightPathNavigatorNoSpin extends FlyingPathNavigation {
    public FlightPathNavigatorNoSpin(Mob mob, Level level) {
        super(mob, level);
    }
}
