/*
 * Changes Luxtructosaurus behaviour: its breath attack only sets fire, block breaking in aiStep
 * obeys the mob griefing check, and with LUX_NO_DAMAGE_MODIFIER on it takes damage through the
 * parent's hurt instead of its own.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.SauropodBaseEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.eldevia.alex_cave_addon.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LuxtructosaurusEntity.class)
public abstract class LuxtructosaurusEntityMixin extends SauropodBaseEntity {

    LuxtructosaurusEntityMixin(EntityType entityType, Level level) {
        super(entityType, level);
    }

    // Breath only places fire on replaceable blocks instead of breaking terrain
    @Inject(at = @At("HEAD"), method = "burnWithBreath", remap = false, cancellable = true)
    private void burnWithoutBreaking(float maxDistance, CallbackInfo info) {
        // The original breath attack never runs, and this loop replaces it in full.
        info.cancel();

        float burnWidth = 1.0F;
        Vec3 headPos = headPart.centeredPosition();
        float burnAngle = f_20883_ + neckYRot;
        // Each step first grows burnWidth by one and then advances by it, so with maxDistance 20
        // the burn points fall at 0, 2, 5, 9 and 14.
        for (float distanceBurned = 0; distanceBurned < maxDistance; distanceBurned += burnWidth) {
            burnWidth += 1F;
            Vec3 burnPos = headPos.m_82549_(rotateOffsetVec(new Vec3(0, 0, distanceBurned), 0, burnAngle));
            // The chance of fire is 0.5 × distanceBurned / maxDistance: 0 at the head, 0.225 at 9
            // of 20, and close to 0.5 at the far end.
            if (f_19796_.m_188501_() < 0.5F * (1.0F - ((maxDistance - distanceBurned) / maxDistance))) {
                BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
                // The fire spot is scattered sideways by up to distanceBurned along x and z.
                pos.m_122169_(
                        burnPos.f_82479_ + (f_19796_.m_188501_() - 0.5F) * 2.0F * distanceBurned,
                        burnPos.f_82480_,
                        burnPos.f_82481_ + (f_19796_.m_188501_() - 0.5F) * 2.0F * distanceBurned
                );
                // The position walks down through cells the fissure check lets through and then
                // steps back up one, so fire lands on the cell just above the block that stopped
                // the walk.
                while (canFissureMoveThrough(pos)) {
                    pos.m_122184_(0, -1, 0);
                }
                pos.m_122184_(0, 1, 0);
                if (m_9236_().m_8055_(pos).m_247087_() && ForgeEventFactory.getMobGriefingEvent(m_9236_(), this)) {
                    m_9236_().m_46597_(pos, Blocks.f_50083_.m_49966_());
                }
            }
            // Entities around each burn point are hurt on every step, whether or not fire was
            // placed.
            hurtEntitiesAround(burnPos, burnWidth, 3, 0.3F, true, false);
        }
    }

    @Shadow(remap = false)
    protected abstract boolean canFissureMoveThrough(BlockPos.MutableBlockPos pos);

    /**
     * This matches each AABB.inflate call in aiStep. When the entity is not yet in the world or
     * mob griefing is denied, aiStep returns at that call, so none of its code after that point
     * runs that tick.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/world/phys/AABB;inflate(D)Lnet/minecraft/world/phys/AABB;"), method = "aiStep", cancellable = true)
    private void noBreakWithoutGriefing(CallbackInfo info) {
        if (!isAddedToWorld() || !ForgeEventFactory.getMobGriefingEvent(m_9236_(), this)) {
            info.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "hurt", cancellable = true)
    private void noDamageModifier(DamageSource source, float damage, CallbackInfoReturnable<Boolean> info) {
        if (Config.COMMON.LUX_NO_DAMAGE_MODIFIER.get()) {
            // Calling super.hurt skips the Luxtructosaurus's own hurt and uses the parent class's
            // damage handling.
            info.cancel();
            info.setReturnValue(super.m_6469_(source, damage));
        }
    }
}
