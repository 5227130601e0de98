// Stand-in for Minecraft 1.20.1: a named way to draw, with its vertex format.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType {
    private final String name;
    private final VertexFormat format;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
        this.name = name;
        this.format = format;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {
        }, () -> {
        });
    }

    public VertexFormat m_110508_() {
        return format;
    }


    @Override
    public String toString() {
        return name;
    }

    public static final class CompositeState {
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            public CompositeState m_110691_(boolean outline) {
                return new CompositeState();
            }
        }
    }
}
