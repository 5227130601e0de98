// Stand-in for Minecraft 1.20.1: the client, with its particle engine, renderer and buffers.
package net.minecraft.client;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final GameRenderer f_91063_ = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    /**
     * This always returns the one instance built at class load and is never null, unlike the game
     * before its client is constructed.
     */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }
}
