// Stand-in for Alex's Caves: the base of its dinosaurs.
package com.github.alexmodguy.alexscaves.server.entity.living;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class DinosaurEntity extends Mob {
    public DinosaurEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
