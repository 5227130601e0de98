/*
 * Makes the hullbreaker move through air while FLYING_HULLBREAKER is on. It gets a flight
 * navigator driven by HullbreakerNodeEvaluator, always reports being in water, and skips the base
 * fall handling. Each override reads the setting when called, and with it off the original
 * behaviour runs.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.entity.ai.FlightPathNavigatorNoSpin;
import com.github.alexmodguy.alexscaves.server.entity.living.HullbreakerEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;
import net.eldevia.alex_cave_addon.Config;
import net.eldevia.alex_cave_addon.entity.ai.HullbreakerNodeEvaluator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HullbreakerEntity.class)
public abstract class HullbreakerEntityMixin extends WaterAnimal {

    HullbreakerEntityMixin(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * The setting is read when navigation is created, and the custom navigator is used only if
     * flying was on at that moment.
     */
    @Inject(at = @At("HEAD"), method = "createNavigation", cancellable = true)
    private void pathfinder(Level level, CallbackInfoReturnable<PathNavigation> info) {
        if (Config.COMMON.FLYING_HULLBREAKER.get()) {
            info.cancel();

            FlightPathNavigatorNoSpin navigator = new FlightPathNavigatorNoSpin(
                    this, level
            ) {
                @Override
                protected PathFinder m_5532_(int maxVisitedNodes) {
                    // The path finder gets a fresh HullbreakerNodeEvaluator, stored in the
                    // navigator's own evaluator field so the navigator and path finder share it.
                    f_26508_ = new HullbreakerNodeEvaluator();
                    f_26508_.m_77351_(true);
                    return new PathFinder(f_26508_, maxVisitedNodes);
                }

                // A position is stable when the mob's bounding box fits there without collisions
                @Override
                public boolean m_6342_(BlockPos pos) {
                    // The offset moves the mob's box from its position to the bottom centre of
                    // pos. For example, a mob at (0.5, 64, 0.5) and pos (3, 64, 0) give an offset
                    // of (3, 0, 0).
                    Vec3 offset = Vec3.m_82539_(pos).m_82546_(f_26494_.m_20182_());
                    return this.f_26495_.m_45756_(
                            this.f_26494_,
                            this.f_26494_.m_20191_().m_82383_(offset)
                    );
                }
            };
            // Floating is turned on for this navigator.
            navigator.m_7008_(true);
            info.setReturnValue(navigator);
        }
    }

    @Override
    public boolean m_20069_() {
        // While flying is on, the hullbreaker counts as in water whatever surrounds it.
        return Config.COMMON.FLYING_HULLBREAKER.get() || super.m_20069_();
    }

    @Override
    protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
        // The base fall check is skipped entirely while flying is on.
        if (!Config.COMMON.FLYING_HULLBREAKER.get()) {
            super.m_7840_(y, onGroundIn, state, pos);
        }
    }
}
