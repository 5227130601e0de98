/*
 * Client-only particle that follows an owner entity looked up by id. It stores its spawn offset
 * from that entity, and each tick and frame it re-anchors to moveToPos plus that offset, with
 * moveToPos refreshed from the owner. When drawn, it pulls from that offset point toward moveToPos
 * by an eased progress value, growing with the same progress. It renders one colored square into a
 * separate lightning-type buffer. The tick removes it a few ticks before its lifetime ends.
 * Provider builds it from the spawn arguments.
 */
package net.eldevia.alex_cave_addon.particle.client;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.eldevia.alex_cave_addon.client.render.ModRenderType;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class MagneticOrbParticle extends Particle {
    @Nullable
    private final Entity owner;
    /**
     * Red, green and blue in the range 0 to 1, unpacked once from the packed int color.
     */
    private final float[] color;
    /**
     * Spawn point minus the owner's reference vector; it stays null without an owner, so
     * updateMove never pins the position.
     */
    @Nullable
    private Vec3 offset;
    @Nullable
    private Vec3 moveToPos;

    /**
     * Base scale, combined with move progress and a first-tick ramp in getSize.
     */
    private final float size;

    public MagneticOrbParticle(ClientLevel level, double x, double y, double z, int ownerId, int color, int lifetime) {
        super(level, x, y, z, 0D, 0D, 0D);
        // A negative id means no owner, so no lookup is made and the particle keeps its spawn
        // position.
        if (ownerId >= 0) {
            this.owner = level.m_6815_(ownerId);
        } else {
            this.owner = null;
        }
        if (this.owner != null) {
            Vec3 center = this.owner.m_20191_().m_82399_();
            this.offset = new Vec3(x, y, z).m_82546_(center);
            this.moveToPos = center;
        }

        float[] rgb = new float[3];
        // Only the low 24 bits are used, for example 0x3366FF gives 0.2, 0.4 and 1.0.
        rgb[0] = ((color >> 16) & 0xFF) / 255F;
        rgb[1] = ((color >> 8) & 0xFF) / 255F;
        rgb[2] = (color & 0xFF) / 255F;
        this.color = rgb;
        this.f_107225_ = lifetime;
        this.f_107215_ = 0D;
        this.f_107216_ = 0D;
        this.f_107217_ = 0D;
        this.f_107219_ = false;
        // 1.25 plus 0.1 times the random value minus 0.5, so every orb gets a slightly different
        // scale.
        this.size = 1.25F + (level.f_46441_.m_188501_() - 0.5F) * 0.1F;
    }

    @Override
    public void m_5989_() {
        // With lifetime 20 and an owner that is not a MagneticOrbEntity, the particle is removed
        // once the counter reaches 17; an orb owner's getSize times 3 replaces the margin of 3.
        if (++this.f_107224_ >= this.f_107225_ - (int)(this.owner instanceof MagneticOrbEntity orb ? orb.getSize() * 3.0F : 3.0F)) {
            this.m_107274_();
            return;
        }

        // Current position is copied to previous before moving so render interpolation has a start
        // point.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        // Runs after the move so the owner-relative position overrides whatever the velocity
        // produced.
        updateMove(1.0F);
        this.f_107215_ *= this.f_172258_;
        this.f_107216_ *= this.f_172258_;
        this.f_107217_ *= this.f_172258_;
    }

    private void updateMove(float partialTick) {
        if (this.owner != null && this.owner.m_6084_()) {
            this.moveToPos = this.owner.m_20318_(partialTick).m_82520_(0D, this.owner.m_20206_() / 2F, 0D);
        }
        if (this.moveToPos != null && this.offset != null) {
            this.f_107212_ = this.moveToPos.f_82479_ + this.offset.f_82479_;
            this.f_107213_ = this.moveToPos.f_82480_ + this.offset.f_82480_;
            this.f_107214_ = this.moveToPos.f_82481_ + this.offset.f_82481_;
            // Setting previous equal to current makes render interpolation land exactly on the
            // anchored point.
            this.f_107209_ = this.f_107212_;
            this.f_107210_ = this.f_107213_;
            this.f_107211_ = this.f_107214_;
        }
    }

    private float getMoveProgress(float partialTick) {
        float f = (this.f_107224_ + partialTick) / this.f_107225_;
        // Blends the eased curve 2 to 1 with linear progress; at half life ease gives 0.293, so
        // the result is (0.586 + 0.5) / 3 ≈ 0.362.
        return (ease(f) * 2.0F + f) / 3.0F;
    }

    private static float ease(float value) {
        // Rises from 0 at value 0 to 1 at value 1, slowly at first.
        return (float)(1.0D - Math.cos(value * Math.PI / 2.0D));
    }

    public ParticleRenderType m_7556_() {
        return RENDER_TYPE;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double ownerId, double color, double lifetime) {
            return new MagneticOrbParticle(level, x, y, z, Mth.m_14107_(ownerId), Mth.m_14107_(color), Mth.m_14107_(lifetime));
        }


    }

    // Draws into its own buffer with the lightning render type instead of the one passed in.
    @Override
    public void m_5744_(VertexConsumer builder, Camera camera, float partialTick) {
        // Re-anchors with the frame's partial tick so the particle tracks the owner between ticks.
        this.updateMove(partialTick);
        final MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
        builder = buffer.m_6299_(ModRenderType.getEntityLightning());

        PoseStack poseStack = new PoseStack();

        Vec3 vec = camera.m_90583_();
        float f = getMoveProgress(partialTick);

        poseStack.m_85836_();
        // Shifting by the negated camera position makes the later world-space translation
        // camera-relative.
        poseStack.m_85837_(-vec.f_82479_, -vec.f_82480_, -vec.f_82481_);
        double posX = Mth.m_14139_(partialTick, this.f_107209_, this.f_107212_);
        double posY = Mth.m_14139_(partialTick, this.f_107210_, this.f_107213_);
        double posZ = Mth.m_14139_(partialTick, this.f_107211_, this.f_107214_);
        if (this.moveToPos != null) {
            // Progress 0.362 at half life places the particle 36% of the way from its offset point
            // to moveToPos.
            posX = Mth.m_14139_(f, posX, this.moveToPos.f_82479_);
            posY = Mth.m_14139_(f, posY, this.moveToPos.f_82480_);
            posZ = Mth.m_14139_(f, posZ, this.moveToPos.f_82481_);
        }
        poseStack.m_85837_(posX, posY, posZ);
        this.drawSquare(poseStack, builder, partialTick);
        poseStack.m_85849_();
        buffer.m_109911_();
    }


    private void drawSquare(PoseStack poseStack, VertexConsumer builder, float partialTick) {
        poseStack.m_85836_();
        Quaternionf quat = Minecraft.m_91087_().f_91063_.m_109153_().m_253121_();
        poseStack.m_252781_(quat);
        // The unit square spans size / 16 blocks after this scale.
        float f = getSize(partialTick) / 16F;
        poseStack.m_85841_(f, f ,f);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        drawVertex(matrix, normal, builder, -0.5F, -0.5F);
        drawVertex(matrix, normal, builder, -0.5F, 0.5F);
        drawVertex(matrix, normal, builder, 0.5F, 0.5F);
        drawVertex(matrix, normal, builder, 0.5F, -0.5F);
        poseStack.m_85849_();
    }

    private float getSize(float partialTick) {
        // Ramps the size from zero over the first tick only, for example age 0 at partial 0.5
        // gives half size.
        float f = Mth.m_14036_(f_107224_ + partialTick, 0.0F, 1.0F);
        return this.size * this.getMoveProgress(partialTick) * f;
    }

    private void drawVertex(Matrix4f matrix, Matrix3f normal, VertexConsumer builder, float x, float y) {
        // Each corner uses the particle's color at alpha 0.99 and a fixed up-facing normal.
        builder.m_252986_(matrix, x, y, 0.01F).m_85950_(color[0], color[1], color[2], 0.99F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    // Rendering is handled entirely in m_5744_, so no setup or teardown is needed here.
    private static final ParticleRenderType RENDER_TYPE = new ParticleRenderType() {

        @Override
        public void m_6505_(BufferBuilder bufferBuilder, TextureManager textureManager) {

        }

        @Override
        public void m_6294_(Tesselator tesselator) {

        }
    };



}
