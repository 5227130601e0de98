// Stand-in for Alex's Caves: the base of its sauropods: a head, a turning neck, ring crushing and hurting what is around.
package com.github.alexmodguy.alexscaves.server.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class SauropodBaseEntity extends DinosaurEntity {
    public static final String ANIMATION_SUMMON = "summon";
    public final Head headPart = new Head();
    public float neckYRot;
    private String animation;

    public SauropodBaseEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    /** The offset turned by a pitch and then a yaw, in degrees. */
    public Vec3 rotateOffsetVec(Vec3 offset, float xRot, float yRot) {
        return offset.m_82496_(-xRot * Mth.DEG_TO_RAD).m_82524_(-yRot * Mth.DEG_TO_RAD);
    }

    /** Hurts the living entities within radius of center, pushing them away from it; the flags are not used here. */
    public boolean hurtEntitiesAround(Vec3 center, float radius, float damage, float knockback, boolean setsOnFire, boolean stomps) {
        boolean hurt = false;
        for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, new net.minecraft.world.phys.AABB(center, center).m_82400_(radius))) {
            if (entity != this && entity.m_20191_().m_82399_().m_82554_(center) <= radius && entity.m_6469_(m_269291_().m_269333_(this), damage)) {
                Vec3 push = center.m_82505_(entity.m_20182_()).m_82541_().m_82490_(knockback);
                entity.m_5997_(push.f_82479_, push.f_82480_, push.f_82481_);
                hurt = true;
            }
        }
        return hurt;
    }

    /** Breaks the blocks under the ring of the given half-width around the point offset from the feet. */
    public void crushBlocksInRing(int width, int ringStartX, int ringStartZ, float dropChance) {
        BlockPos center = m_20183_().m_7918_(ringStartX, -1, ringStartZ);
        for (int dx = -width; dx <= width; dx++) {
            for (int dz = -width; dz <= width; dz++) {
                if (Math.max(Math.abs(dx), Math.abs(dz)) == width) m_9236_().m_46953_(center.m_7918_(dx, 0, dz), true, this);
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, amount);
    }

    public class Head {
        public Vec3 centeredPosition() {
            return m_146892_();
        }
    }
}
