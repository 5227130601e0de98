// Stand-in for Minecraft 1.20.1: how a synched value is copied.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    T m_7020_(T value);
}
