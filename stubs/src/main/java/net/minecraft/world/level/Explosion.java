// Stand-in for Minecraft 1.20.1: an explosion, recorded with its point, power and interaction.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public record Explosion(@Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
}
