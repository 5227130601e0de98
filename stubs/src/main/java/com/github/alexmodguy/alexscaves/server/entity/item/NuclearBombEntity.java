// Stand-in for Alex's Caves: a primed nuclear bomb.
package com.github.alexmodguy.alexscaves.server.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class NuclearBombEntity extends Entity {
    private static final EntityType<NuclearBombEntity> TYPE = EntityType.Builder.<NuclearBombEntity>m_20704_(NuclearBombEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20712_("nuclear_bomb");

    public NuclearBombEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public NuclearBombEntity(Level level, double x, double y, double z) {
        this(TYPE, level);
        m_6034_(x, y, z);
    }
}
