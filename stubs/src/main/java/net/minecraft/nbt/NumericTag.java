// Stand-in for Minecraft 1.20.1: a numeric NBT value (int 3, float 5, double 6).
package net.minecraft.nbt;

public record NumericTag(byte m_7060_, Number value) implements Tag {
    public int m_7047_() {
        return value.intValue();
    }

    public float m_7057_() {
        return value.floatValue();
    }

    public double m_7061_() {
        return value.doubleValue();
    }

    @Override
    public Tag m_6426_() {
        return this;
    }
}
