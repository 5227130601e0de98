// Stand-in for Alex's Caves: a volcanic bomb that explodes where it lands.
package com.github.alexmodguy.alexscaves.server.entity.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class TephraEntity extends Projectile {
    public TephraEntity(EntityType<? extends TephraEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        explode();
    }

    public void explode() {
        m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 2.0F, Level.ExplosionInteraction.BLOCK);
        m_146870_();
    }
}
