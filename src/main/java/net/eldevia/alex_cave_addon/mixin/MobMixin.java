/*
 * Changes which passenger controls a mob, for the dinosaur jockey setting.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.eldevia.alex_cave_addon.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity {

    MobMixin(EntityType<LivingEntity> type, Level level) {
        super(type, level);
    }

    // A Luxtructosaurus riding a tagged mount does not steer it
    @Inject(at = @At("RETURN"), method = "getControllingPassenger", cancellable = true)
    private void ridingMobMovement(CallbackInfoReturnable<LivingEntity> info) {
        // This runs after the original method so its answer can be checked. While DINOSAUR_JOCKEY
        // is on, a Luxtructosaurus controller on a mob tagged alex_cave_addon.lux_mount becomes
        // null, and any other answer is returned unchanged.
        if (Config.COMMON.DINOSAUR_JOCKEY.get()
                && this.m_19880_().contains("alex_cave_addon.lux_mount")
                && info.getReturnValue() instanceof LuxtructosaurusEntity)
            info.setReturnValue(null);
    }
}
