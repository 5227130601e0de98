// Stand-in for Alex's Caves: draws a tephra as a spinning block.
package com.github.alexmodguy.alexscaves.client.render.entity;

import com.github.alexmodguy.alexscaves.server.entity.item.TephraEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class TephraRenderer extends EntityRenderer<TephraEntity> {
    public TephraRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(TephraEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252880_(0F, 0.5F, 0F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_((entity.f_19797_ + partialTick) * 10F));
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(TephraEntity entity) {
        return new ResourceLocation("alexscaves", "textures/entity/tephra.png");
    }
}
