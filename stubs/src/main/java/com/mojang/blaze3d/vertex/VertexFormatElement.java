// Stand-in for Mojang's render library: one element of a vertex.
package com.mojang.blaze3d.vertex;

public record VertexFormatElement(String usage) {
}
