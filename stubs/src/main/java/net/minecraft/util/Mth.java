// Stand-in for Minecraft 1.20.1: the math helpers the mod calls, with their real arithmetic.
package net.minecraft.util;

import java.util.function.IntPredicate;

public class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    /**
     * Exact Math.sin, unlike Minecraft, which reads a 65536-entry table, so results can differ
     * slightly.
     */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    /**
     * Exact as well; Minecraft reads the same table a quarter turn on.
     */
    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** The first index in [from, to) whose predicate holds, or to when none does; the predicate must hold from some index on. */
    public static int m_14049_(int from, int to, IntPredicate predicate) {
        int span = to - from;
        while (span > 0) {
            int half = span / 2;
            int middle = from + half;
            if (predicate.test(middle)) {
                span = half;
            } else {
                from = middle + 1;
                span -= half + 1;
            }
        }
        return from;
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    /**
     * Exact Math.atan2; Minecraft uses its own approximation, which can differ slightly.
     */
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }

    public static float m_216244_(float delta, float p0, float p1, float p2, float p3) {
        return 0.5F * (2.0F * p1 + (p2 - p0) * delta + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * delta * delta
                + (3.0F * p1 - p0 - 3.0F * p2 + p3) * delta * delta * delta);
    }
}
