// Stand-in for Alex's Caves: a smasher linked to a quarry, breaking the blocks the quarry finds, with a head that follows it.
package com.github.alexmodguy.alexscaves.server.entity.item;

import com.github.alexmodguy.alexscaves.server.block.blockentity.QuarryBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class QuarrySmasherEntity extends Entity {
    private final QuarrySmasherHeadEntity headPart;
    private int blockBreakCooldown;
    @Nullable
    private AABB lastMiningArea;
    @Nullable
    private BlockPos quarryPos;
    @Nullable
    private BlockPos targetPos;
    private boolean inactive;
    private boolean slamming;
    private int pullingItemsFor;

    public QuarrySmasherEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.headPart = new QuarrySmasherHeadEntity(this);
    }

    public QuarrySmasherHeadEntity getHeadPart() {
        return headPart;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (blockBreakCooldown > 0) blockBreakCooldown--;
        if (pullingItemsFor > 0) pullingItemsFor--;
        if (!isInactive() && quarryPos != null && !(m_9236_().m_7702_(quarryPos) instanceof QuarryBlockEntity)) setInactive(true);
        tickMultipart();
        if (isInactive()) targetPos = null;
        if (!isInactive() && !m_9236_().f_46443_) {
            if (targetPos == null) {
                targetPos = findTarget();
            } else if (blockBreakCooldown <= 0) {
                m_9236_().m_46961_(targetPos, true);
                targetPos = null;
                blockBreakCooldown = 10;
            }
        }
        if (!this.m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.08, 0));
        m_6478_(MoverType.SELF, m_20184_());
    }

    /** The head hangs a block below the body, or drops onto the target while slamming. */
    protected Vec3 getHeadTargetPos() {
        return slamming && targetPos != null ? Vec3.m_82539_(targetPos) : m_20182_().m_82520_(0, -1, 0);
    }

    protected void tickMultipart() {
        headPart.m_146867_();
        headPart.m_146884_(getHeadTargetPos());
    }

    @Nullable
    protected BlockPos findTarget() {
        if (quarryPos != null && m_9236_().m_7702_(quarryPos) instanceof QuarryBlockEntity quarry && quarry.hasMiningArea()) {
            return quarry.findMinableBlock(m_9236_(), quarryPos.m_123342_() - 1).orElse(null);
        }
        return null;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    protected boolean isSlamming() {
        return slamming;
    }

    protected void setSlamming(boolean slamming) {
        this.slamming = slamming;
    }

    protected int pullingItemsFor() {
        return pullingItemsFor;
    }

    protected void setPullingItemsFor(int ticks) {
        this.pullingItemsFor = ticks;
    }

    @Nullable
    public BlockPos getQuarryPos() {
        return quarryPos;
    }

    public void setQuarryPos(@Nullable BlockPos quarryPos) {
        this.quarryPos = quarryPos;
    }

    @Nullable
    public BlockPos getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(@Nullable BlockPos targetPos) {
        this.targetPos = targetPos;
    }

    @Nullable
    public AABB getLastMiningArea() {
        return lastMiningArea;
    }
}
