// Stand-in for Alex's Caves: the head part of a quarry smasher.
package com.github.alexmodguy.alexscaves.server.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class QuarrySmasherHeadEntity extends Entity {
    private static final EntityType<QuarrySmasherHeadEntity> TYPE = EntityType.Builder.<QuarrySmasherHeadEntity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("quarry_smasher_head");
    public final QuarrySmasherEntity parent;

    public QuarrySmasherHeadEntity(QuarrySmasherEntity parent) {
        super(TYPE, parent.m_9236_());
        this.parent = parent;
    }
}
