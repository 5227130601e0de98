// Stand-in for Mojang's render library: the named elements each vertex carries.
package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableMap;

public class VertexFormat {
    private final ImmutableMap<String, VertexFormatElement> elements;

    public VertexFormat(ImmutableMap<String, VertexFormatElement> elements) {
        this.elements = elements;
    }

    public boolean has(VertexFormatElement element) {
        return elements.containsValue(element);
    }

    public enum Mode {
        LINES, TRIANGLES, QUADS
    }
}
