/*
 * Cancels sauropod ring crushing when the entity is not yet added to the world, or when Forge's
 * mob griefing event says no for this entity.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.entity.living.DinosaurEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.SauropodBaseEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SauropodBaseEntity.class)
public abstract class SauropodBaseEntityMixin extends DinosaurEntity {

    SauropodBaseEntityMixin(EntityType entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("HEAD"), method = "crushBlocksInRing", remap = false, cancellable = true)
    private void noBreak(int width, int ringStartX, int ringStartZ, float dropChance, CallbackInfo info) {
        // isAddedToWorld is checked first, so the griefing event is only queried for entities
        // already in the world; cancelling at HEAD skips the whole ring, so no block in it is
        // touched.
        if (!isAddedToWorld() || !ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) info.cancel();
    }
}
