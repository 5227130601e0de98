// Stand-in for Alex's Caves: draws a tephra as a spinning block, recording the pose it draws with.
package com.github.alexmodguy.alexscaves.client.render.entity;

import java.util.ArrayList;
import java.util.List;

import com.github.alexmodguy.alexscaves.server.entity.item.TephraEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public class TephraRenderer extends EntityRenderer<TephraEntity> {
    /** The pose of every tephra drawn, in order. */
    public final List<Matrix4f> drawn = new ArrayList<>();

    public TephraRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * This stub sends nothing to the buffer and only keeps a copy of the pose, whereas Alex's
     * Caves' renderer draws the tephra there.
     */
    @Override
    public void m_7392_(TephraEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252880_(0F, 0.5F, 0F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_((entity.f_19797_ + partialTick) * 10F));
        drawn.add(new Matrix4f(poseStack.m_85850_().m_252922_()));
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(TephraEntity entity) {
        return new ResourceLocation("alexscaves", "textures/entity/tephra.png");
    }
}
