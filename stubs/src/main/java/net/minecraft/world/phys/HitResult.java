// Stand-in for Minecraft 1.20.1: what a moving projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) {
        this.f_82445_ = location;
    }


    public abstract Type m_6662_();

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
