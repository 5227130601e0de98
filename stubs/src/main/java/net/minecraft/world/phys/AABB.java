// Stand-in for Minecraft 1.20.1: an axis-aligned box with its real arithmetic.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(Vec3 from, Vec3 to) {
        this(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_);
    }

    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public double m_82362_() {
        return f_82291_ - f_82288_;
    }

    public double m_82376_() {
        return f_82292_ - f_82289_;
    }

    public double m_82385_() {
        return f_82293_ - f_82290_;
    }

    public double m_82309_() {
        return (m_82362_() + m_82376_() + m_82385_()) / 3.0;
    }

    public Vec3 m_82399_() {
        return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2);
    }

    public AABB m_82377_(double x, double y, double z) {
        return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    public AABB m_82400_(double amount) {
        return m_82377_(amount, amount, amount);
    }

    public AABB m_82386_(double x, double y, double z) {
        return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    public AABB m_82383_(Vec3 offset) {
        return m_82386_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    /** Grown toward the movement on each axis. */
    public AABB m_82369_(Vec3 movement) {
        double x = movement.f_82479_, y = movement.f_82480_, z = movement.f_82481_;
        return new AABB(f_82288_ + Math.min(x, 0), f_82289_ + Math.min(y, 0), f_82290_ + Math.min(z, 0),
                f_82291_ + Math.max(x, 0), f_82292_ + Math.max(y, 0), f_82293_ + Math.max(z, 0));
    }

    public AABB m_82323_(AABB other) {
        return new AABB(Math.max(f_82288_, other.f_82288_), Math.max(f_82289_, other.f_82289_), Math.max(f_82290_, other.f_82290_),
                Math.min(f_82291_, other.f_82291_), Math.min(f_82292_, other.f_82292_), Math.min(f_82293_, other.f_82293_));
    }

    public boolean m_82381_(AABB other) {
        return f_82288_ < other.f_82291_ && f_82291_ > other.f_82288_ && f_82289_ < other.f_82292_ && f_82292_ > other.f_82289_
                && f_82290_ < other.f_82293_ && f_82293_ > other.f_82290_;
    }


    /** Where the segment from start to end first enters the box, if it does. */
    public Optional<Vec3> m_82371_(Vec3 start, Vec3 end) {
        double[] t = {0.0, 1.0};
        Vec3 d = start.m_82505_(end);
        if (clipAxis(start.f_82479_, d.f_82479_, f_82288_, f_82291_, t) && clipAxis(start.f_82480_, d.f_82480_, f_82289_, f_82292_, t)
                && clipAxis(start.f_82481_, d.f_82481_, f_82290_, f_82293_, t)) {
            // A start inside the box keeps t[0] at 0 and returns the start itself, e.g. (0.5, 0.5,
            // 0.5) toward (2, 0.5, 0.5) in the box (0,0,0)-(1,1,1); Minecraft's clip only counts
            // face crossings after the start and gives empty there.
            return Optional.of(start.m_82549_(d.m_82490_(t[0])));
        }
        return Optional.empty();
    }

    private static boolean clipAxis(double start, double delta, double min, double max, double[] t) {
        if (delta == 0) return start >= min && start <= max;
        double t1 = (min - start) / delta, t2 = (max - start) / delta;
        t[0] = Math.max(t[0], Math.min(t1, t2));
        t[1] = Math.min(t[1], Math.max(t1, t2));
        return t[0] <= t[1];
    }

    @Override
    public String toString() {
        return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]";
    }
}
