/*
 * Replaces the swim goal's target search for a hullbreaker while FLYING_HULLBREAKER is on, by
 * sampling random points in a cube around the mob. For other mobs, or with the setting off, the
 * original method runs unchanged.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.entity.ai.AnimalRandomlySwimGoal;
import com.github.alexmodguy.alexscaves.server.entity.living.HullbreakerEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;
import net.eldevia.alex_cave_addon.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AnimalRandomlySwimGoal.class)
public abstract class AnimalRandomlySwimGoalMixin extends Goal {

    /**
     * These shadowed fields are the goal's own mob and its search range.
     */
    @Shadow(remap = false)
    private Mob mob;
    @Shadow(remap = false)
    private int range;

    // Flying hullbreakers pick any unblocked, loaded position nearby, not only water
    @Inject(at = @At("HEAD"), method = "findSwimToPos", remap = false, cancellable = true)
    private void swimToAir(CallbackInfoReturnable<BlockPos> info) {
        if (Config.COMMON.FLYING_HULLBREAKER.get() && mob instanceof HullbreakerEntity) {
            info.cancel();

            BlockPos around = mob.m_20183_();
            // There are up to 15 tries, and each axis offset is nextInt(range) - range / 2, so a
            // range of 10 gives offsets from -5 to 4.
            for (int i = 0; i < 15; i++) {
                BlockPos blockPos = around.m_7918_(
                        mob.m_217043_().m_188503_(range) - range / 2,
                        mob.m_217043_().m_188503_(range) - range / 2,
                        mob.m_217043_().m_188503_(range) - range / 2
                );

                if (!isTargetBlocked(Vec3.m_82512_(blockPos)) && mob.m_9236_().m_46739_(blockPos)) {
                    info.setReturnValue(blockPos);
                    return;
                }
            }

            // If every try fails, the mob's current position is returned, so it stays where it is.
            info.setReturnValue(around);
        }
    }

    @Shadow(remap = false)
    protected abstract boolean isTargetBlocked(Vec3 pos);
}
