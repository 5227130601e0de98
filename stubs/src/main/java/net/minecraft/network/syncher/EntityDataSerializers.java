// Stand-in for Minecraft 1.20.1: the serializers the mod uses.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = value -> value;
    public static final EntityDataSerializer<Float> f_135029_ = value -> value;
    public static final EntityDataSerializer<Boolean> f_135035_ = value -> value;
    public static final EntityDataSerializer<CompoundTag> f_135042_ = CompoundTag::m_6426_;
}
