// Stand-in for Minecraft 1.20.1: gives a vertex buffer for each render type; a batch's vertices are kept when it ends.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> building = new LinkedHashMap<>();
        /** The vertices of every ended batch, in order. */
        public final List<BufferBuilder.Vertex> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return building.computeIfAbsent(type, t -> new BufferBuilder(t.m_110508_()));
        }

        public void m_109911_() {
            building.values().forEach(buffer -> drawn.addAll(buffer.vertices));
            building.clear();
        }
    }
}
