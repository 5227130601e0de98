// Stand-in for Minecraft 1.20.1: an item with its durability.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final int maxDamage;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41462_() {
        return maxDamage;
    }

    public static class Properties {
        int maxDamage;

        public Properties m_41503_(int maxDamage) {
            // The game also sets the stack size to one here.
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
