// Stand-in for Minecraft 1.20.1: an NBT map (type id 10); type 99 in contains matches any number.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return 10;
    }


    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new NumericTag((byte) 3, value));
    }

    public void m_128350_(String key, float value) {
        tags.put(key, new NumericTag((byte) 5, value));
    }



    public void m_128362_(String key, UUID value) {
        // Stored as text in this stub; Minecraft writes a UUID as an array of four ints, and its
        // UUID check and read expect that form.
        tags.put(key, new StringTag(value.toString()));
    }



    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.m_7060_() == type || type == 99 && tag instanceof NumericTag);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof NumericTag number ? number.m_7047_() : 0;
    }

    public float m_128457_(String key) {
        return tags.get(key) instanceof NumericTag number ? number.m_7057_() : 0F;
    }



    public UUID m_128342_(String key) {
        return UUID.fromString(((StringTag) tags.get(key)).value());
    }

    public boolean m_128403_(String key) {
        return tags.get(key) instanceof StringTag;
    }

    /** The list under key if its elements have the given type (or it is empty), else a new empty list. */
    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.m_129230_() == elementType)) return list;
        return new ListTag();
    }


    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag compound && compound.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }

    public record StringTag(String value) implements Tag {
        @Override
        public byte m_7060_() {
            return 8;
        }

        @Override
        public Tag m_6426_() {
            return this;
        }
    }
}
