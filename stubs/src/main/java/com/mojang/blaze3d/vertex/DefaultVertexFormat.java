// Stand-in for Mojang's render library: the vertex elements, and the position-and-colour format.
package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableMap;

public class DefaultVertexFormat {
    /**
     * Elements here carry only a name; the real ones also hold an index, a type, a usage and a
     * count.
     */
    public static final VertexFormatElement f_85804_ = new VertexFormatElement("Position");
    public static final VertexFormatElement f_85805_ = new VertexFormatElement("Color");
    public static final VertexFormatElement f_85807_ = new VertexFormatElement("UV1");
    public static final VertexFormatElement f_85808_ = new VertexFormatElement("UV2");
    public static final VertexFormatElement f_85809_ = new VertexFormatElement("Normal");
    public static final VertexFormat f_85815_ = new VertexFormat(ImmutableMap.of("Position", f_85804_, "Color", f_85805_));
}
