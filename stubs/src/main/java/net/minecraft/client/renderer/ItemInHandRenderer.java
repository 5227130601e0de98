// Stand-in for Minecraft 1.20.1: draws a held item; records the pose it was drawn with for each hand.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class ItemInHandRenderer {
    /** The last pose an item was drawn with, by hand: true for the left. */
    public final Map<Boolean, Matrix4f> drawnPoses = new HashMap<>();

    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        drawnPoses.put(leftHand, new Matrix4f(poseStack.m_85850_().m_252922_()));
    }
}
