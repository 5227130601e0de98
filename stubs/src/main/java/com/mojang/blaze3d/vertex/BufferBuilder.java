// Stand-in for Mojang's render library: records the vertices it is given, keeping the elements its format holds.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    private final VertexFormat format;
    /** Every ended vertex, in order. */
    public final List<Vertex> vertices = new ArrayList<>();
    private Vertex building = new Vertex();

    public BufferBuilder(VertexFormat format) {
        this.format = format;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        if (format.has(DefaultVertexFormat.f_85804_)) building.position = new float[]{(float) x, (float) y, (float) z};
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        if (format.has(DefaultVertexFormat.f_85805_)) building.color = new int[]{red, green, blue, alpha};
        return this;
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        if (format.has(DefaultVertexFormat.f_85807_)) building.overlay = u | v << 16;
        return this;
    }

    @Override
    public VertexConsumer m_7120_(int u, int v) {
        if (format.has(DefaultVertexFormat.f_85808_)) building.light = u | v << 16;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        // Normals stay float here; the real builder packs each component into a byte.
        if (format.has(DefaultVertexFormat.f_85809_)) building.normal = new float[]{x, y, z};
        return this;
    }

    @Override
    public void m_5752_() {
        // The real builder throws when a vertex ends with elements of its format unfilled; this
        // stub keeps the vertex, with those fields null.
        vertices.add(building);
        building = new Vertex();
    }

    public static class Vertex {
        public float[] position;
        public int[] color;
        public Integer overlay;
        public Integer light;
        public float[] normal;
    }
}
