/*
 * When COOLER_MAGNETIC_QUARRY is on, replaces the smasher's head movement and its body movement.
 * The tickMultipart hook cancels the original and steps the head part toward getHeadTargetPos at a
 * rate chosen by the smasher's state. Inside tick, the third isInactive check is forced true, and
 * the first isNoGravity check runs tickCustom and then reports true. tickCustom refreshes
 * lastMiningArea from the linked quarry, picks a target, and moves the smasher to a point above
 * the target. It breaks the block once the head comes within 1.1 of the target's center.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.block.blockentity.QuarryBlockEntity;
import com.github.alexmodguy.alexscaves.server.entity.item.QuarrySmasherEntity;
import com.github.alexmodguy.alexscaves.server.entity.item.QuarrySmasherHeadEntity;
import com.github.alexmodguy.alexscaves.server.misc.ACSoundRegistry;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.eldevia.alex_cave_addon.Config;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = QuarrySmasherEntity.class, priority = 500)
public abstract class QuarrySmasherEntityMixin extends Entity {
    @Shadow(remap = false) @Final private QuarrySmasherHeadEntity headPart;
    @Shadow(remap = false) private int blockBreakCooldown;
    @Shadow(remap = false) private AABB lastMiningArea;

    QuarrySmasherEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow(remap = false) protected abstract Vec3 getHeadTargetPos();

    @Shadow(remap = false) protected abstract boolean isInactive();

    @Shadow(remap = false) protected abstract boolean isSlamming();

    @Shadow(remap = false) protected abstract void setSlamming(boolean slamming);

    @Shadow(remap = false) protected abstract int pullingItemsFor();

    @Shadow(remap = false) protected abstract @Nullable BlockPos getQuarryPos();

    @Shadow(remap = false) protected abstract @Nullable BlockPos getTargetPos();

    @Shadow(remap = false) protected abstract BlockPos findTarget();

    @Shadow(remap = false) protected abstract void setQuarryPos(@Nullable BlockPos quarryPos);

    @Shadow(remap = false) protected abstract void setTargetPos(@Nullable BlockPos targetPos);

    @Shadow(remap = false) protected abstract void setInactive(boolean inactive);

    @Shadow(remap = false) protected abstract void setPullingItemsFor(int pullingItemsFor);

    @Inject(at = @At("HEAD"), method = "tickMultipart", remap = false, cancellable = true)
    private void tickMultipart(CallbackInfo info) {
        if (Config.COMMON.COOLER_MAGNETIC_QUARRY.get()) {
            info.cancel();
            Vec3 headTarget = this.getHeadTargetPos();
            // fallSpeed is the fraction of the remaining gap covered per tick. At 1 the head moves
            // to the target at once. At 0.5 the gap halves each tick, for example 4, then 2, then
            // 1. At 0 the head holds still, which happens when the smasher is not slamming and
            // pullingItemsFor is above 5.
            float fallSpeed = 1.0f;
            if (this.isInactive()) {
                fallSpeed = 0.5f;
            } else if (!this.isSlamming() && this.pullingItemsFor() > 5) {
                fallSpeed = 0f;
            }
            Vec3 moveHeadBy = headTarget.m_82546_(this.headPart.m_20182_()).m_82490_(fallSpeed);
            // Once f_19797_ is above 1 the head is stepped from its current position; before that
            // it is placed at the smasher's own position, and m_146867_ is called after the
            // placement rather than before.
            if (this.f_19797_ > 1) {
                this.headPart.m_146867_();
                this.headPart.m_146884_(moveHeadBy.m_82549_(this.headPart.m_20182_()));
            } else {
                this.headPart.m_146884_(this.m_20182_());
                this.headPart.m_146867_();
            }
        }
    }

    @ModifyExpressionValue(at = @At(value = "INVOKE", target = "Lcom/github/alexmodguy/alexscaves/server/entity/item/QuarrySmasherEntity;isInactive()Z", remap = false, ordinal = 2), method = "tick")
    private boolean inactiveWhenCooler(boolean original) {
        // Forces the third isInactive check in tick to read true while the option is on.
        return original || Config.COMMON.COOLER_MAGNETIC_QUARRY.get();
    }

    /**
     * While the option is on, tickCustom runs when this call is reached, and the smasher's own
     * gravity is skipped.
     */
    @ModifyExpressionValue(at = @At(value = "INVOKE", target = "Lcom/github/alexmodguy/alexscaves/server/entity/item/QuarrySmasherEntity;isNoGravity()Z", ordinal = 0), method = "tick")
    private boolean tickCustomWithoutGravity(boolean original) {
        if (Config.COMMON.COOLER_MAGNETIC_QUARRY.get()) tickCustom();
        return original || Config.COMMON.COOLER_MAGNETIC_QUARRY.get();
    }

    @Unique
    private void tickCustom() {
        // An inactive smasher adds -0.2 to its vertical velocity each tick unless m_20068_ is
        // true.
        if (this.isInactive()) {
            if (!this.m_20068_()) {
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.2, 0.0));
            }
        } else {
            BlockPos quarryPos = getQuarryPos();
            // The link holds only while the block at quarryPos is the QUARRY block; otherwise the
            // smasher unlinks and goes inactive, but the rest of this call still runs with
            // quarryPos possibly null.
            if (quarryPos != null && this.m_9236_().m_8055_(quarryPos).m_60713_(ACBlockRegistry.QUARRY.get())) {
                BlockEntity blockEntity = this.m_9236_().m_7702_(quarryPos);
                if (blockEntity instanceof QuarryBlockEntity quarryBlockEntity) lastMiningArea = quarryBlockEntity.getMiningBox();
            } else {
                this.setQuarryPos(null);
                this.setInactive(true);
            }
            BlockPos target = this.getTargetPos();
            // Target choice and block breaking happen only when the level's f_46443_ flag is
            // false.
            if (!this.m_9236_().f_46443_) {
                if (target == null) {
                    // A missing target uses this tick to pick one; moving and slamming start on
                    // the next tick.
                    this.setTargetPos(this.findTarget());
                } else {
                    // The goal is the target's column 4.0 up, taking its height from the quarry
                    // when linked. dist is the goal minus the current position and is added
                    // straight back, so the smasher lands exactly on the goal in one tick.
                    Vec3 dist = Vec3.m_82514_(quarryPos == null ? target : target.m_175288_(quarryPos.m_123342_()), 4.0).m_82546_(this.m_20182_());
                    this.m_146884_(this.m_20182_().m_82549_(dist));
                    // Slamming is switched on each tick the cooldown is at or below 0, until the
                    // head comes within 1.1 of the target's center.
                    if (blockBreakCooldown <= 0) {
                        this.setSlamming(true);
                        if (this.headPart.m_20182_().m_82554_(Vec3.m_82539_(target)) < 1.1) {
                            this.setSlamming(false);
                            this.m_9236_().m_5594_(null, target, ACSoundRegistry.BOUNDROID_SLAM.get(), SoundSource.BLOCKS, 1.5f, 1.0f);
                            this.m_9236_().m_46961_(target, true);
                            // Clearing the target makes a later server tick call findTarget for
                            // the next block.
                            this.setTargetPos(null);
                            this.blockBreakCooldown = 1;
                            this.setPullingItemsFor(2);
                        }
                    }
                }
            }
        }
    }
}
