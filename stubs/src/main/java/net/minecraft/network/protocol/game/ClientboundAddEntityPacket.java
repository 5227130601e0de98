// Stand-in for Minecraft 1.20.1: the packet that spawns an entity on a client.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    private final double x, y, z;
    private final float xRot, yRot;
    private final int data;
    private final Vec3 movement;

    /**
     * Keeps no type or head yaw, and keeps motion and angles exact, unlike Minecraft, which keeps
     * both and packs motion (clamped) and angles into small integers.
     */
    public ClientboundAddEntityPacket(int id, UUID uuid, double x, double y, double z, float xRot, float yRot, EntityType<?> type, int data, Vec3 movement, double yHeadRot) {
        this.id = id;
        this.uuid = uuid;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.data = data;
        this.movement = movement;
    }

    public int m_131496_() {
        return id;
    }

    public UUID m_131499_() {
        return uuid;
    }


    public double m_131500_() {
        return x;
    }

    public double m_131501_() {
        return y;
    }

    public double m_131502_() {
        return z;
    }

    public double m_131503_() {
        return movement.f_82479_;
    }

    public double m_131504_() {
        return movement.f_82480_;
    }

    public double m_131505_() {
        return movement.f_82481_;
    }

    public float m_131509_() {
        return xRot;
    }

    public float m_131510_() {
        return yRot;
    }

    public int m_131512_() {
        return data;
    }
}
