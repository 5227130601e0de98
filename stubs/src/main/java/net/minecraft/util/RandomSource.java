// Stand-in for Minecraft 1.20.1: a random source over java.util.Random, seedable.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return new Simple(new Random());
    }

    static RandomSource m_216335_(long seed) {
        return new Simple(new Random(seed));
    }

    void m_188584_(long seed);

    int m_188503_(int bound);

    float m_188501_();

    double m_188500_();

    double m_188583_();

    /** A value in (center - deviation, center + deviation), likelier near the center. */
    default double m_216328_(double center, double deviation) {
        return center + deviation * (this.m_188500_() - this.m_188500_());
    }

    record Simple(Random random) implements RandomSource {
        public void m_188584_(long seed) {
            random.setSeed(seed);
        }

        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public float m_188501_() {
            return random.nextFloat();
        }

        public double m_188500_() {
            return random.nextDouble();
        }

        public double m_188583_() {
            return random.nextGaussian();
        }
    }
}
