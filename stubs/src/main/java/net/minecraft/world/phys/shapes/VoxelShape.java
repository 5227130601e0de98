// Stand-in for Minecraft 1.20.1: a shape made of one box.
package net.minecraft.world.phys.shapes;

import java.util.Optional;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    private final AABB box;

    VoxelShape(AABB box) {
        this.box = box;
    }

    /** The point of the shape closest to the given point. */
    public Optional<Vec3> m_166067_(Vec3 point) {
        return Optional.of(new Vec3(Math.max(box.f_82288_, Math.min(point.f_82479_, box.f_82291_)),
                Math.max(box.f_82289_, Math.min(point.f_82480_, box.f_82292_)),
                Math.max(box.f_82290_, Math.min(point.f_82481_, box.f_82293_))));
    }
}
