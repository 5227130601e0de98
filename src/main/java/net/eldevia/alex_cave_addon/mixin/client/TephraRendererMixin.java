/*
 * While the LARGER_METEOR option is on, enlarges tephra rendering. Right after the first PoseStack
 * translate call in TephraRenderer.render, it shifts the stack by 2.25 on y and applies a factor
 * of 10 on every axis. With the option off, render is left as it is.
 */
package net.eldevia.alex_cave_addon.mixin.client;

import com.github.alexmodguy.alexscaves.client.render.entity.TephraRenderer;
import com.github.alexmodguy.alexscaves.server.entity.item.TephraEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.eldevia.alex_cave_addon.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TephraRenderer.class)
public class TephraRendererMixin {
    /**
     * ordinal = 0 picks only the first translate call, so every later draw in render uses the
     * enlarged space.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;translate(FFF)V", shift = At.Shift.AFTER, ordinal = 0), method = "render")
    private void renderLarge(TephraEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, CallbackInfo info) {
        if (Config.COMMON.LARGER_METEOR.get()) {
            // The offset is applied before the factor of 10.
            poseStack.m_85837_(0.0, 2.25, 0.0);
            poseStack.m_85841_(10, 10, 10);
        }
    }

}
