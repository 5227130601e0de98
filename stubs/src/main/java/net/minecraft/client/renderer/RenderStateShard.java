// Stand-in for Minecraft 1.20.1: a named piece of draw state; the shards the mod's render type is made of.
package net.minecraft.client.renderer;

public class RenderStateShard {
    protected static final RenderStateShard f_173091_ = new RenderStateShard("lightning_shader");
    protected static final RenderStateShard f_110114_ = new RenderStateShard("color_depth_write");
    protected static final RenderStateShard f_110136_ = new RenderStateShard("lightning_transparency");
    private final String name;

    public RenderStateShard(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
