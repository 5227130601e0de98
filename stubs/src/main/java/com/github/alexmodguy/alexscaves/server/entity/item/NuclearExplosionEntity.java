// Stand-in for Alex's Caves: a nuclear explosion of some size.
package com.github.alexmodguy.alexscaves.server.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class NuclearExplosionEntity extends Entity {
    private float size = 1F;

    public NuclearExplosionEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
