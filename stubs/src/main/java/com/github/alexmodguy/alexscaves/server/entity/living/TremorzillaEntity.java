// Stand-in for Alex's Caves: the giant that breaks blocks around it and throws what it hurts.
package com.github.alexmodguy.alexscaves.server.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TremorzillaEntity extends DinosaurEntity {
    public TremorzillaEntity(EntityType<? extends TremorzillaEntity> type, Level level) {
        super(type, level);
    }

    /** Breaks the blocks within radius of center (a cube when square); true when any broke. */
    public boolean breakBlocksAround(Vec3 center, float radius, boolean square, boolean triggerExplosions, float dropChance) {
        return BlockPos.m_121921_(new AABB(center, center).m_82400_(radius))
                .filter(pos -> square || pos.m_252807_().m_82554_(center) <= radius)
                .map(pos -> m_9236_().m_46953_(pos, true, this)).reduce(false, Boolean::logicalOr);
    }

    /** Breaks the blocks inside its box; true when any broke. */
    public boolean breakBlocksInBoundingBox(float dropChance) {
        return BlockPos.m_121921_(m_20191_()).map(pos -> m_9236_().m_46953_(pos, true, this)).reduce(false, Boolean::logicalOr);
    }

    /** Hurts the living entities within radius and knocks each back, thrown high when yeet is set. */
    public void hurtEntitiesAround(Vec3 center, float radius, float damage, boolean yeet) {
        for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, new AABB(center, center).m_82400_(radius))) {
            if (entity != this && entity.m_6469_(m_269291_().m_269333_(this), damage)) {
                knockbackTarget(entity, 1.0, entity.m_20185_() - center.f_82479_, entity.m_20189_() - center.f_82481_, yeet);
            }
        }
    }

    private void knockbackTarget(Entity target, double strength, double x, double z, boolean yeet) {
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        target.m_5997_(push.f_82479_, yeet ? 2.0 : 0.2, push.f_82481_);
    }
}
