// Stand-in for Minecraft 1.20.1: an NBT list (type id 9).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return 9;
    }

    /** The element's type id, 0 when empty. */
    public int m_129230_() {
        return isEmpty() ? 0 : get(0).m_7060_();
    }

    public double m_128772_(int index) {
        return index < size() && get(index) instanceof NumericTag number && number.m_7060_() == 6 ? number.m_7061_() : 0.0;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
}
