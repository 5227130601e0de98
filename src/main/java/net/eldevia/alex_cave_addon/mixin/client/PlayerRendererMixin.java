/*
 * Applies the "root" channel of the active skill animation to the whole player. After
 * setupRotations returns, it looks up the client skill and its AnimationDefinition. It samples
 * position, rotation and scale at the current time and applies them to the pose stack, so what is
 * drawn afterward with that stack is moved too. Unlike the item layer, it takes partialTick
 * straight from the method's parameter.
 */
package net.eldevia.alex_cave_addon.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.HumanoidArm;
import net.eldevia.alex_cave_addon.client.animation.PlayerKeyframeAnimations;
import net.eldevia.alex_cave_addon.entity.ability.PlayerAccess;
import net.eldevia.alex_cave_addon.entity.ability.Skill;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerRenderer.class)
public abstract class PlayerRendererMixin extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    PlayerRendererMixin(EntityRendererProvider.Context context, PlayerModel<AbstractClientPlayer> model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * Injected at RETURN, so these changes stack on top of the rotations setupRotations has
     * already applied.
     */
    @Inject(at = @At("RETURN"), method = "setupRotations")
    private void rotatePlayer(AbstractClientPlayer player, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTick, CallbackInfo info) {
        Skill skill = Skill.fromId(PlayerAccess.getClientSkillId(player));

        if (skill != null) {
            AnimationDefinition anim = skill.data.getAnimation(player);
            if (anim != null) {
                // For a left-handed player, position x and rotation y and z are flipped below.
                boolean mirror = player.m_5737_() == HumanoidArm.LEFT;
                String part = "root";
                // For example, duration 20, getClientSkillTicks 18 and partialTick 0.25 give (20 -
                // 18.75) * 50 = 62.
                long time = (long) ((skill.duration - (PlayerAccess.getClientSkillTicks(player) + 1 - partialTick)) * 50);
                Vector3f vec;

                vec = PlayerKeyframeAnimations.getAnimValue(anim, part, PlayerKeyframeAnimations.TransformType.POSITION, time, 1);
                // Position samples are scaled by 1/16 before use.
                vec.mul(0.0625f);
                if (mirror) vec.mul(-1, 1, 1);
                // x and y are negated and z is kept, the same sign pattern as
                // ItemInHandLayerMixin.
                poseStack.m_252880_(-vec.x, -vec.y, vec.z);

                vec = PlayerKeyframeAnimations.getAnimValue(anim, part, PlayerKeyframeAnimations.TransformType.ROTATION, time, 1);
                if (mirror) vec.mul(1, -1, -1);
                // Rotation is built in Z, Y, X order from z, -y and -x.
                poseStack.m_252781_(new Quaternionf().rotateZYX(vec.z, -vec.y, -vec.x));

                vec = PlayerKeyframeAnimations.getAnimValue(anim, part, PlayerKeyframeAnimations.TransformType.SCALE, time, 1);
                // Scale samples are offsets from 1, so a zero sample keeps the player's size.
                vec.add(1, 1, 1);
                poseStack.m_85841_(vec.x, vec.y, vec.z);
            }
        }
    }
}
