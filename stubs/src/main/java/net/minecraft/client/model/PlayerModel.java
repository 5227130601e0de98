// Stand-in for Minecraft 1.20.1: the player model, whose sleeves, pants and jacket follow the limbs and body.
package net.minecraft.client.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final ModelPart f_103374_;
    private final ModelPart f_103375_;
    private final ModelPart f_103376_;
    private final ModelPart f_103377_;
    private final ModelPart f_103378_;

    /**
     * The slim flag is ignored here; Minecraft's player model keeps it and shifts the arm by it
     * when placing a held item in the hand.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.f_103374_ = root.m_171324_("left_sleeve");
        this.f_103375_ = root.m_171324_("right_sleeve");
        this.f_103376_ = root.m_171324_("left_pants");
        this.f_103377_ = root.m_171324_("right_pants");
        this.f_103378_ = root.m_171324_("jacket");
    }

    /** The baked root: every part at its initial pose. */
    public static ModelPart createRoot() {
        Map<String, ModelPart> parts = new HashMap<>();
        Map<String, PartPose> poses = Map.of("head", PartPose.f_171404_, "hat", PartPose.f_171404_, "body", PartPose.f_171404_, "jacket", PartPose.f_171404_,
                "right_arm", PartPose.m_171419_(-5F, 2F, 0F), "right_sleeve", PartPose.m_171419_(-5F, 2F, 0F),
                "left_arm", PartPose.m_171419_(5F, 2F, 0F), "left_sleeve", PartPose.m_171419_(5F, 2F, 0F),
                "right_leg", PartPose.m_171419_(-1.9F, 12F, 0F), "right_pants", PartPose.m_171419_(-1.9F, 12F, 0F));
        poses.forEach((name, pose) -> parts.put(name, part(pose)));
        parts.put("left_leg", part(PartPose.m_171419_(1.9F, 12F, 0F)));
        parts.put("left_pants", part(PartPose.m_171419_(1.9F, 12F, 0F)));
        return new ModelPart(List.of(), parts);
    }

    private static ModelPart part(PartPose pose) {
        ModelPart part = new ModelPart(List.of(new ModelPart.Cube()), Map.of());
        part.m_233560_(pose);
        part.m_171322_(pose);
        return part;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103376_.m_104315_(f_102814_);
        f_103377_.m_104315_(f_102813_);
        f_103374_.m_104315_(f_102812_);
        f_103375_.m_104315_(f_102811_);
        f_103378_.m_104315_(f_102810_);
    }
}
