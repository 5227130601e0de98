// Stand-in for Minecraft 1.20.1: the texture manager.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
