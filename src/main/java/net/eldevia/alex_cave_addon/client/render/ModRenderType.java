package net.eldevia.alex_cave_addon.client.render;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexFormatElement;

import net.minecraft.client.renderer.RenderType;

/**
 * Holds the mod's own render types; it extends RenderType only to build them, and is never made.
 */
public class ModRenderType extends RenderType {
    /**
     * Position, colour, overlay, light and normal: what the orb renderer and particle write per
     * vertex, with no texture.
     */
    private static final VertexFormat POSITION_COLOR_OVERLAY_LIGHT_NORMAL = new VertexFormat(ImmutableMap.<String, VertexFormatElement>builder()
            .put("Position", DefaultVertexFormat.f_85804_)
            .put("Color", DefaultVertexFormat.f_85805_)
            .put("UV1", DefaultVertexFormat.f_85807_)
            .put("UV2", DefaultVertexFormat.f_85808_)
            .put("Normal", DefaultVertexFormat.f_85809_)
            .put("Padding", DefaultVertexFormat.f_85810_)
            .build());

    private static final RenderType ENTITY_LIGHTNING = RenderType.m_173215_("alex_cave_addon_entity_lightning",
            POSITION_COLOR_OVERLAY_LIGHT_NORMAL, VertexFormat.Mode.QUADS, 256, false, true,
            RenderType.CompositeState.m_110628_().m_110691_(false));

    private ModRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setup, clear);
    }

    public static RenderType getEntityLightning() {
        return ENTITY_LIGHTNING;
    }
}
