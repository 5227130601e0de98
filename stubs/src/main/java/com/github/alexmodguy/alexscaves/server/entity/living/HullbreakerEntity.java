// Stand-in for Alex's Caves: the great water mob.
package com.github.alexmodguy.alexscaves.server.entity.living;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;

public class HullbreakerEntity extends WaterAnimal {
    public HullbreakerEntity(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new PathNavigation(this, level);
    }
}
