// Stand-in for Minecraft 1.20.1: double NBT values.
package net.minecraft.nbt;

public class DoubleTag {
    public static NumericTag m_128500_(double value) {
        return new NumericTag((byte) 6, value);
    }
}
