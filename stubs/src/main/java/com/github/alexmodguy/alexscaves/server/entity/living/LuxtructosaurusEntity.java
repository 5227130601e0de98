// Stand-in for Alex's Caves: the volcano boss: enrage, fire breath, a damage modifier and blocks broken as it walks.
package com.github.alexmodguy.alexscaves.server.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LuxtructosaurusEntity extends SauropodBaseEntity {
    public int enragedFor;
    private boolean enraged;

    public LuxtructosaurusEntity(EntityType<? extends LuxtructosaurusEntity> type, Level level) {
        super(type, level);
    }

    public boolean isEnraged() {
        return enraged;
    }

    public void setEnraged(boolean enraged) {
        this.enraged = enraged;
    }

    /** Sets fire to every block along the breath, whatever stood there. */
    public void burnWithBreath(float maxDistance) {
        Vec3 head = headPart.centeredPosition();
        for (float distance = 0; distance < maxDistance; distance += 2F) {
            Vec3 burn = head.m_82549_(rotateOffsetVec(new Vec3(0, 0, distance), 0, f_20883_ + neckYRot));
            m_9236_().m_46597_(BlockPos.m_274446_(burn), Blocks.f_50083_.m_49966_());
        }
    }

    /** Passable above the bottom of the world where no block stops motion. */
    protected boolean canFissureMoveThrough(BlockPos.MutableBlockPos pos) {
        return pos.m_123342_() > m_9236_().m_141937_() && !m_9236_().m_8055_(pos).m_280555_();
    }

    /** After moving, breaks the blocks it stands in. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        AABB box = m_20191_().m_82400_(1.0);
        BlockPos.m_121921_(box).forEach(pos -> {
            if (!m_9236_().m_8055_(pos).m_60795_() && !m_9236_().m_8055_(pos).m_204336_(BlockTags.f_13070_)) m_9236_().m_46953_(pos, true, this);
        });
    }

    /** Takes half of the damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, amount * 0.5F);
    }
}
