/*
 * Moves the held item along with a player's skill animation. Just before renderArmWithItem calls
 * renderItem, it looks up the player's client skill and its AnimationDefinition. It samples the
 * "left_item" or "right_item" channel at the current animation time and applies position, rotation
 * and scale to the pose stack, so the item is drawn in the changed space. The partial tick is read
 * from PlayerAccess, where PlayerModelMixin stores it during setupAnim.
 */
package net.eldevia.alex_cave_addon.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.eldevia.alex_cave_addon.client.animation.PlayerKeyframeAnimations;
import net.eldevia.alex_cave_addon.entity.ability.PlayerAccess;
import net.eldevia.alex_cave_addon.entity.ability.Skill;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandLayer.class)
public class ItemInHandLayerMixin {
    /**
     * Shift BEFORE puts these pose-stack changes ahead of the renderItem call, so that call draws
     * with them.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;renderItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;ZLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", shift = At.Shift.BEFORE), method = "renderArmWithItem")
    protected void transformItem(LivingEntity entity, ItemStack item, ItemDisplayContext transform, HumanoidArm arm, PoseStack poseStack, MultiBufferSource buffer, int light, CallbackInfo info) {
        if (entity instanceof Player player) {
            float partialTick = PlayerAccess.getPartialTick(player);

            Skill skill = Skill.fromId(PlayerAccess.getClientSkillId(player));
            if (skill != null) {
                AnimationDefinition anim = skill.data.getAnimation(player);
                if (anim != null) {
                    // For a left-handed player the arm is swapped, so each channel plays on the
                    // opposite hand. Position x, and rotation y and z, are negated to match.
                    boolean mirror = player.m_5737_() == HumanoidArm.LEFT;
                    if (mirror) arm = arm.m_20828_();
                    String part = arm == HumanoidArm.LEFT ? "left_item" : "right_item";
                    // The time counts up from the skill's start in steps of 50 per tick. For
                    // example, duration 20, getClientSkillTicks 19 and partial tick 0.5 give (20 -
                    // 19.5) * 50 = 25.
                    long time = (long) ((skill.duration - (PlayerAccess.getClientSkillTicks(player) + 1 - partialTick)) * 50);
                    Vector3f vec;

                    vec = PlayerKeyframeAnimations.getAnimValue(anim, part, PlayerKeyframeAnimations.TransformType.POSITION, time, 1);
                    // Position samples are scaled by 1/16 before use.
                    vec.mul(0.0625f);
                    if (mirror) vec.mul(-1, 1, 1);
                    // x and y are negated and z is kept. This sign pattern matches
                    // PlayerRendererMixin.
                    poseStack.m_252880_(-vec.x, -vec.y, vec.z);

                    vec = PlayerKeyframeAnimations.getAnimValue(anim, part, PlayerKeyframeAnimations.TransformType.ROTATION, time, 1);
                    if (mirror) vec.mul(1, -1, -1);
                    // Rotation is built in Z, Y, X order from z, -y and -x.
                    poseStack.m_252781_(new Quaternionf().rotateZYX(vec.z, -vec.y, -vec.x));

                    vec = PlayerKeyframeAnimations.getAnimValue(anim, part, PlayerKeyframeAnimations.TransformType.SCALE, time, 1);
                    // Scale samples are offsets from 1, so a zero sample leaves the size
                    // unchanged.
                    vec.add(1, 1, 1);
                    poseStack.m_85841_(vec.x, vec.y, vec.z);
                }
            }
        }
    }
}
