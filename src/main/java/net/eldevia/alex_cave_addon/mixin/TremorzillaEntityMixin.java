/*
 * Adds guards to the Tremorzilla's block breaking and knockback. Both block-breaking methods are
 * stopped at their head with a false result unless the entity is added to the world and Forge's
 * mob griefing event, fired for the level from m_9236_, allows it. Inside hurtEntitiesAround, the
 * boolean passed to each knockbackTarget call is forced to false while the TREMORZILLA_NO_YEET
 * option is on.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.entity.living.DinosaurEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.TremorzillaEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.eldevia.alex_cave_addon.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TremorzillaEntity.class)
public abstract class TremorzillaEntityMixin extends DinosaurEntity {
    TremorzillaEntityMixin(EntityType type, Level world) {
        super(type, world);
    }

    @Inject(at = @At("HEAD"), method = "breakBlocksAround", remap = false, cancellable = true)
    private void noBreakAround(Vec3 center, float radius, boolean square, boolean triggerExplosions, float dropChance, CallbackInfoReturnable<Boolean> info) {
        // isAddedToWorld is tested first, so for an entity not yet in a world the griefing event
        // is never fired and the method is cut off at once.
        if (!(isAddedToWorld() && ForgeEventFactory.getMobGriefingEvent(m_9236_(), this))) {
            info.cancel();
            // Once cancelled, the target body does not run and false becomes the method's result.
            info.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "breakBlocksInBoundingBox", remap = false, cancellable = true)
    private void noBreakInBoundingBox(float dropChance, CallbackInfoReturnable<Boolean> info) {
        // Same rule as noBreakAround, so both block-breaking methods obey one griefing check.
        if (!(isAddedToWorld() && ForgeEventFactory.getMobGriefingEvent(m_9236_(), this))) {
            info.cancel();
            info.setReturnValue(false);
        }
    }

    @SuppressWarnings("unused")
    @ModifyArg(at = @At(value = "INVOKE", target = "knockbackTarget(Lnet/minecraft/world/entity/Entity;DDDZ)V", remap = false), method = "hurtEntitiesAround", remap = false, index = 4)
    private boolean noYeet(boolean original) {
        // Index 4 is the fifth argument, the boolean after the Entity and three doubles. With the
        // option on, this always yields false. With it off, the value passes through unchanged:
        // true stays true and false stays false.
        return original && !Config.COMMON.TREMORZILLA_NO_YEET.get();
    }
}
