// Stand-in for Mojang's render library: the shared tesselator.
package com.mojang.blaze3d.vertex;

public class Tesselator {
}
