// Stand-in for Minecraft 1.20.1: a kind of damage with the tags it carries.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record DamageType(String f_268677_, Set<TagKey<DamageType>> tags) {
}
