// Stand-in for Minecraft 1.20.1: poses.
package net.minecraft.world.entity;

public enum Pose {
    STANDING, CROUCHING, SWIMMING
}
