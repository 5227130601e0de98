// Stand-in for Minecraft 1.20.1: draws a living entity: turns the pose by the body, poses the model, draws the layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M f_115290_;
    protected final List<ItemInHandLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    public M m_7200_() {
        return f_115290_;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        float ageInTicks = entity.f_19797_ + partialTick;
        m_7523_(entity, poseStack, ageInTicks, entity.f_20883_, partialTick);
        poseStack.m_85841_(-1F, -1F, 1F);
        poseStack.m_252880_(0F, -1.501F, 0F);
        // Limb swing and its amount are always zero and the rotations are not blended by partial
        // tick, unlike Minecraft, which interpolates them and also draws the model itself before
        // the layers.
        f_115290_.m_6973_(entity, 0F, 0F, ageInTicks, Mth.m_14177_(entity.f_20885_ - entity.f_20883_), entity.m_146909_());
        for (ItemInHandLayer<T, M> layer : f_115291_) layer.render(poseStack, buffer, packedLight, entity);
        poseStack.m_85849_();
    }

    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTick) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180F - bodyRot));
    }
}
