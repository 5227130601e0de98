// Stand-in for Minecraft 1.20.1: a client-side level; its particles go to the particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    public void m_104804_() {
        tickEntities();
    }

    @Override
    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double xd, double yd, double zd) {
        Minecraft.m_91087_().f_91061_.createParticle(this, particle, x, y, z, xd, yd, zd);
    }
}
