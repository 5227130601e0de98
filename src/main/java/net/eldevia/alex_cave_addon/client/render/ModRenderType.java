package net.eldevia.alex_cave_addon.client.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderType;

/**
 * Holds the mod's own render types; it extends RenderType only to build them, and is never made.
 */
public class ModRenderType extends RenderType {
    /**
     * Made as the game's lightning is: position and colour, the lightning shader and transparency,
     * colour and depth written. The buffer skips the overlay, light and normal the orb also writes.
     */
    private static final RenderType ENTITY_LIGHTNING = RenderType.m_173215_("alex_cave_addon_entity_lightning",
            DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, true,
            RenderType.CompositeState.m_110628_().m_173292_(f_173091_).m_110687_(f_110114_).m_110685_(f_110136_).m_110691_(false));

    private ModRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setup, clear);
    }

    public static RenderType getEntityLightning() {
        return ENTITY_LIGHTNING;
    }
}
