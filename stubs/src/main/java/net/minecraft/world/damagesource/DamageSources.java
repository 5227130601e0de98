// Stand-in for Minecraft 1.20.1: the damage sources of a level.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
    /**
     * These types carry no tags, unlike Minecraft's registry types, which do; for example,
     * mob_projectile is tagged is_projectile.
     */
    private static DamageType type(String id) {
        return new DamageType(id, Set.of());
    }

    public DamageSource m_269264_() {
        return new DamageSource(type("generic"), null, null);
    }

    public DamageSource m_269341_() {
        return new DamageSource(new DamageType("outOfWorld", Set.of(DamageTypeTags.f_268738_)), null, null);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(type("mob"), mob, mob);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource(type("player"), player, player);
    }

    public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity owner) {
        return new DamageSource(type("mob_projectile"), projectile, owner);
    }

    public DamageSource m_269104_(Entity direct, @Nullable Entity owner) {
        return new DamageSource(type("indirectMagic"), direct, owner);
    }
}
