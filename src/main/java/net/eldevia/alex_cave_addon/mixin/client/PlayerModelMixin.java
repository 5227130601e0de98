/*
 * Drives the player model from skill animations. At the head of setupAnim, every part from m_5607_
 * and m_5608_ goes through m_233569_. At its return, the partial tick is worked out and stored in
 * PlayerAccess for the item layer. If a skill with an animation is active,
 * PlayerKeyframeAnimations.animate applies it to the model, and the five shadowed parts then get
 * m_104315_ with matching parent parts. Both injections act only when the entity is a Player.
 */
package net.eldevia.alex_cave_addon.mixin.client;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.eldevia.alex_cave_addon.client.animation.PlayerKeyframeAnimations;
import net.eldevia.alex_cave_addon.entity.ability.PlayerAccess;
import net.eldevia.alex_cave_addon.entity.ability.Skill;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PlayerModel.class, priority = 1502)
public abstract class PlayerModelMixin extends HumanoidModel<LivingEntity> {
    /**
     * These five shadowed parts are written only through the m_104315_ calls at the end of
     * animate.
     */
    @Shadow @Final private ModelPart f_103374_;
    @Shadow @Final private ModelPart f_103375_;
    @Shadow @Final private ModelPart f_103376_;
    @Shadow @Final private ModelPart f_103377_;
    @Shadow @Final private ModelPart f_103378_;

    PlayerModelMixin(ModelPart root) {
        super(root);
    }

    @Inject(at = @At("HEAD"), method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V")
    private void resetPose(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo info) {
        if (entity instanceof Player player) {
            this.m_5607_().forEach(ModelPart::m_233569_);
            this.m_5608_().forEach(ModelPart::m_233569_);
        }
    }

    @Inject(at = @At("RETURN"), method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V")
    private void animate(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo info) {
        if (entity instanceof Player player) {
            // ageInTicks minus f_19797_ leaves the fraction of the current tick. For example,
            // 105.25 with f_19797_ 105 gives 0.25.
            float partialTick = ageInTicks - player.f_19797_;
            // Stored before the skill check, so the value is refreshed every frame even when no
            // skill runs.
            PlayerAccess.setPartialTick(player, partialTick);

            Skill skill = Skill.fromId(PlayerAccess.getClientSkillId(player));
            if (skill != null) {
                AnimationDefinition anim = skill.data.getAnimation(player);
                if (anim != null) {
                    // Same elapsed-time formula as the item and renderer mixins, so body, root and
                    // held item stay in step.
                    float ticks = skill.duration - (PlayerAccess.getClientSkillTicks(player) + 1 - partialTick);
                    // The last argument mirrors the animation for a left-handed player.
                    PlayerKeyframeAnimations.animate(this.getModel(this), anim, (long) (ticks * 50), 1f, player.m_5737_() == HumanoidArm.LEFT);
                    // These calls come after animate, so the values passed to the shadowed parts
                    // are the animated ones.
                    this.f_102809_.m_104315_(this.f_102808_);
                    this.f_103378_.m_104315_(this.f_102810_);
                    this.f_103375_.m_104315_(this.f_102811_);
                    this.f_103374_.m_104315_(this.f_102812_);
                    this.f_103377_.m_104315_(this.f_102813_);
                    this.f_103376_.m_104315_(this.f_102814_);
                }
            }
        }
    }

    @Unique
    private PlayerModel<?> getModel(HumanoidModel<?> model) {
        // The cast holds because this mixin is applied to PlayerModel, so any HumanoidModel passed
        // here as this is a PlayerModel at runtime.
        return (PlayerModel<?>) model;
    }
}
