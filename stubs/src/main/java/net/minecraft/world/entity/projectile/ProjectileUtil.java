// Stand-in for Minecraft 1.20.1: a projectile's hit along its motion this tick, and its turn toward its motion.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The first solid block on the way, unless an entity the filter accepts is met first; a miss at the end otherwise. */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Level level = projectile.m_9236_();
        Vec3 start = projectile.m_20182_();
        Vec3 movement = projectile.m_20184_();
        Vec3 end = start.m_82549_(movement);
        HitResult hit = new BlockHitResult(end, BlockPos.m_274446_(end), true);
        // Samples sixteen points per block of motion and counts a whole blocking cell, where the
        // game clips a ray against block shapes.
        int steps = Math.max(1, (int) Math.ceil(movement.m_82553_() * 16));
        for (int i = 1; i <= steps; i++) {
            Vec3 point = start.m_82549_(movement.m_82490_(i / (double) steps));
            BlockPos pos = BlockPos.m_274446_(point);
            if (level.m_8055_(pos).m_280555_()) {
                end = point;
                hit = new BlockHitResult(point, pos, false);
                break;
            }
        }
        double best = Double.MAX_VALUE;
        for (Entity entity : level.m_45933_(projectile, projectile.m_20191_().m_82369_(movement).m_82400_(1.0))) {
            if (!filter.test(entity)) continue;
            var point = entity.m_20191_().m_82400_(0.3).m_82371_(start, end);
            if (point.isPresent() && start.m_82557_(point.get()) < best) {
                best = start.m_82557_(point.get());
                hit = new EntityHitResult(entity, point.get());
            }
        }
        return hit;
    }

    public static void m_37284_(Entity projectile, float turn) {
        Vec3 movement = projectile.m_20184_();
        if (movement.m_82556_() == 0) return;
        float yRot = (float) (Mth.m_14136_(movement.f_82481_, movement.f_82479_) * 180.0 / Math.PI) + 90F;
        float xRot = (float) (Mth.m_14136_(movement.m_165924_(), movement.f_82480_) * 180.0 / Math.PI) - 90F;
        // The previous angles are not wrapped by 360 degrees before blending, as the game does.
        projectile.m_146926_(Mth.m_14179_(turn, projectile.f_19860_, xRot));
        projectile.m_146922_(Mth.m_14179_(turn, projectile.f_19859_, yRot));
    }
}
