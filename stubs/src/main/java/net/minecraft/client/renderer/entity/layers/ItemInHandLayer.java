// Stand-in for Minecraft 1.20.1: draws what a living entity holds, at each hand.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T>> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(ItemInHandRenderer itemInHandRenderer) {
        this.itemInHandRenderer = itemInHandRenderer;
    }

    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity) {
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        m_117184_(entity, rightHanded ? entity.m_21206_() : entity.m_21205_(), ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, buffer, packedLight);
        m_117184_(entity, rightHanded ? entity.m_21205_() : entity.m_21206_(), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, buffer, packedLight);
    }

    protected void m_117184_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, HumanoidArm arm, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (!stack.m_41619_()) {
            poseStack.m_85836_();
            // Only this -90 degree X turn is applied; Minecraft's layer first moves the pose to
            // the model's hand and also turns it 180 degrees about Y.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90F));
            boolean left = arm == HumanoidArm.LEFT;
            poseStack.m_252880_((left ? -1F : 1F) / 16F, 0.125F, -0.625F);
            itemInHandRenderer.m_269530_(entity, stack, context, left, poseStack, buffer, packedLight);
            poseStack.m_85849_();
        }
    }
}
