/*
 * With LUX_NO_JUMP on, sets the Luxtructosaurus melee goal's jump cooldown to 100 at the start of
 * every tick.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.entity.ai.LuxtructosaurusMeleeGoal;

import net.eldevia.alex_cave_addon.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LuxtructosaurusMeleeGoal.class)
public class LuxtructosaurusMeleeGoalMixin {

    @Shadow(remap = false)
    private int successfulJumpCooldown;

    // Keeping the jump cooldown up every tick prevents the jump attack
    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    private void noJump(CallbackInfo info) {
        // tick is not canceled: the rest of it runs with the reset cooldown, and the other attack
        // logic is unchanged.
        if (Config.COMMON.LUX_NO_JUMP.get()) {
            successfulJumpCooldown = 100;
        }
    }
}
