// Stand-in for Minecraft 1.20.1: a named way to draw, with its vertex format and the state it was made with.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    private final VertexFormat format;
    public CompositeState state;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
        super(name);
        this.format = format;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        // The set-up and clear steps are empty in this stub; Minecraft's version runs each state
        // shard's set-up and clear around drawing.
        RenderType type = new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {
        }, () -> {
        });
        type.state = state;
        return type;
    }

    public VertexFormat m_110508_() {
        return format;
    }

    public record CompositeState(RenderStateShard shader, RenderStateShard writeMask, RenderStateShard transparency) {
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            private RenderStateShard shader, writeMask, transparency;

            public CompositeStateBuilder m_173292_(RenderStateShard shader) {
                this.shader = shader;
                return this;
            }

            public CompositeStateBuilder m_110687_(RenderStateShard writeMask) {
                this.writeMask = writeMask;
                return this;
            }

            public CompositeStateBuilder m_110685_(RenderStateShard transparency) {
                this.transparency = transparency;
                return this;
            }

            /**
             * The outline flag is ignored here; Minecraft records it in the state it builds.
             */
            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(shader, writeMask, transparency);
            }
        }
    }
}
