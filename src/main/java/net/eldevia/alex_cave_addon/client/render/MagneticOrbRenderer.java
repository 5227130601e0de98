/*
 * Draws a magnetic orb entity as three nested, self-lit cubes, each spinning at its own rate and
 * tinted by the orb's type. The render method lifts and scales the pose, then calls renderCube
 * once per layer. renderCube scales a unit cube by size/16 and rotates one face into each
 * direction; renderFace places a quad half a unit out, and drawVertex emits its corners. Each push
 * on the pose stack is matched by a pop in the same method.
 */
package net.eldevia.alex_cave_addon.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class MagneticOrbRenderer extends EntityRenderer<MagneticOrbEntity> {
    public MagneticOrbRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(MagneticOrbEntity entity) {
        return new ResourceLocation("");
    }

    @Override
    public void m_7392_(MagneticOrbEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLightIn) {
        // When m_20145_ is true nothing is drawn and the pose stack is left untouched.
        if (entity.m_20145_())
            return;

        poseStack.m_85836_();
        // Raises the orb by a quarter of its size, before any scaling.
        poseStack.m_85837_(0, 0.25 * entity.getSize(), 0);

        float age = entity.f_19797_ + partialTick;
        int type = entity.getOrbType();
        VertexConsumer builder = buffer.m_6299_(ModRenderType.getEntityLightning());

        // Pulses between 0.9 and 1.1: age in ticks times 18 degrees, converted to radians, gives
        // one sine cycle every 20 ticks; size and grow then multiply it.
        float scale = 1 + Mth.m_14031_(age * 18 * 0.017453292F) * 0.1f;
        scale *= entity.getSize() * entity.getGrow(partialTick);
        poseStack.m_85841_(scale, scale, scale);

        // Outer shell
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252403_.m_252977_(age * 4.5F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(age * 18F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(age * 9F));
        renderCube(poseStack, builder, getColor(type, 0.85f), 8);
        poseStack.m_85849_();

        // Middle
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252403_.m_252977_(age * -4.5F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(age * -32F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(age * -9F));
        renderCube(poseStack, builder, getColor(type, 0.5f), 4.5f);
        poseStack.m_85849_();

        // Inner white-ish core
        poseStack.m_252781_(Axis.f_252403_.m_252977_(age * 9F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(age * 36F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(age * 18F));
        // Adds a 5% pulse with one cycle every 7.5 ticks (360 / 48).
        float coreScale = 1 + Mth.m_14031_(age * 48 * 0.017453292F) * 0.05f;
        poseStack.m_85841_(coreScale, coreScale, coreScale);
        renderCube(poseStack, builder, getColor(type, 0f), 2f);

        poseStack.m_85849_();
    }

    //////////////////////////////////////////////////
    // Render sub-operations
    //////////////////////////////////////////////////
    protected void renderCube(PoseStack poseStack, VertexConsumer builderTrans, VertexConsumer builder, float[] color, float size) {
        // Draws a copy enlarged by 0.4% to builder, then the normal-size cube to builderTrans.
        poseStack.m_85836_();
        poseStack.m_85841_(1.004f, 1.004f, 1.004f);
        renderCube(poseStack, builder, color, size);
        poseStack.m_85849_();

        renderCube(poseStack, builderTrans, color, size);
    }

    protected void renderCube(PoseStack poseStack, VertexConsumer builder, float[] color, float size) {
        poseStack.m_85836_();

        // Size is in sixteenths of a block, so 8 gives a cube with edge 0.5 before the render
        // scale.
        size /= 16;
        poseStack.m_85841_(size, size, size);

        for (var face: Direction.values()) {
            poseStack.m_85836_();
            // Each direction's rotation turns the same upward face into a different side of the
            // cube.
            poseStack.m_252781_(face.m_253075_());
            renderFace(poseStack, builder, color);
            poseStack.m_85849_();
        }

        poseStack.m_85849_();
    }

    protected void renderFace(PoseStack poseStack, VertexConsumer builder, float[] color) {
        poseStack.m_85836_();
        // The quad sits 0.5 above the centre and spans -0.5 to 0.5 in x and z, so it forms one
        // side of a unit cube.
        poseStack.m_85837_(0, 0.5f, 0);

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        drawVertex(matrix, normal, builder, 0.5f, -0.5f, color);
        drawVertex(matrix, normal, builder, 0.5f, 0.5f, color);
        drawVertex(matrix, normal, builder, -0.5f, 0.5f, color);
        drawVertex(matrix, normal, builder, -0.5f, -0.5f, color);

        poseStack.m_85849_();
    }

    protected void drawVertex(Matrix4f matrix, Matrix3f normal, VertexConsumer builder, float x, float z, float[] color) {
        // Alpha is fixed at 0.99, and packed light 0xF000F0 is full brightness, so packedLightIn
        // plays no part; the up normal is turned by the normal matrix.
        builder.m_252986_(matrix, x, 0, z)
                .m_85950_(color[0], color[1], color[2], 0.99f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(0xF000F0)
                .m_252939_(normal, 0, 1, 0)
                .m_5752_();
    }

    //////////////////////////////////////////////////
    // Render utilities
    //////////////////////////////////////////////////
    public static float[] getColor(int type, float scale) {
        float[] color = new float[3];
        // Unpacks 0xRRGGBB into 0 to 1 channels: 0xFF8000 gives 1.0, about 0.502 and 0.0. scale is
        // only passed on to the entity.
        int rgb = MagneticOrbEntity.getOrbColor(type, scale);
        color[0] = (rgb >> 16 & 255) / 255.0f;
        color[1] = (rgb >> 8 & 255) / 255.0f;
        color[2] = (rgb & 255) / 255.0f;
        return color;
    }
}
