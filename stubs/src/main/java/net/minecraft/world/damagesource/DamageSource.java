// Stand-in for Minecraft 1.20.1: a damage source with its type, direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final DamageType type;
    @Nullable
    private final Entity causingEntity;

    /**
     * The direct entity is dropped, unlike Minecraft, which keeps it for getDirectEntity.
     */
    public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }





    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.tags().contains(tag);
    }

    public boolean m_19390_() {
        return causingEntity instanceof Player player && player.m_150110_().f_35937_;
    }
}
