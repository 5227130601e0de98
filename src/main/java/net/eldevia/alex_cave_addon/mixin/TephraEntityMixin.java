/*
 * With LARGER_METEOR on, tephra explodes as a nuclear explosion entity and gets a hitbox ten times
 * its type's base size. explodeCustom cancels the original explode and creates the explosion from
 * this entity's type registry entry. It sizes the explosion by Alex's Caves'
 * nukeExplosionSizeModifier config, adds it to the level, and removes the tephra. With the option
 * off, both methods fall through to the original behaviour.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.item.NuclearExplosionEntity;
import com.github.alexmodguy.alexscaves.server.entity.item.TephraEntity;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.eldevia.alex_cave_addon.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TephraEntity.class)
public abstract class TephraEntityMixin extends Projectile {
    TephraEntityMixin(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("HEAD"), method = "explode()V", remap = false, cancellable = true)
    private void explodeCustom(CallbackInfo info) {
        if (Config.COMMON.LARGER_METEOR.get()) {
            info.cancel();
            NuclearExplosionEntity explosion = ACEntityRegistry.NUCLEAR_EXPLOSION.get().m_20615_(this.m_9236_());
            if (explosion != null) {
                // The explosion is placed from this tephra through m_20359_ before it is sized and
                // added to the level.
                explosion.m_20359_(this);
                explosion.setSize(AlexsCaves.COMMON_CONFIG.nukeExplosionSizeModifier.get().floatValue());
                this.m_9236_().m_7967_(explosion);
            }
            // Runs whether or not creation returned an explosion, so the tephra is removed even
            // when nothing was spawned.
            m_146870_();
        }
    }

    /**
     * With LARGER_METEOR on, the hitbox is the type's base dimensions scaled by 10, for every pose;
     * off, the entity's own dimensions.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return Config.COMMON.LARGER_METEOR.get() ? this.m_6095_().m_20680_().m_20388_(10.0F) : super.m_6972_(pose);
    }
}
