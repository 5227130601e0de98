// Stand-in for Minecraft 1.20.1: the six directions, each with the rotation that turns up onto it.
package net.minecraft.core;

import org.joml.Quaternionf;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public Quaternionf m_253075_() {
        float half = (float) Math.PI / 2F;
        return switch (this) {
            case DOWN -> new Quaternionf().rotationX((float) Math.PI);
            case UP -> new Quaternionf();
            case NORTH -> new Quaternionf().rotationXYZ(half, 0F, (float) Math.PI);
            case SOUTH -> new Quaternionf().rotationX(half);
            case WEST -> new Quaternionf().rotationXYZ(half, 0F, half);
            case EAST -> new Quaternionf().rotationXYZ(half, 0F, -half);
        };
    }
}
