// Stand-in for Minecraft 1.20.1: spawn reasons.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWNER, JOCKEY, EVENT
}
