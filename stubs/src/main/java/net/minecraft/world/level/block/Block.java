// Stand-in for Minecraft 1.20.1: a block with one state, its collision, replaceability and tags.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    public final boolean hasCollision;
    public final boolean replaceable;
    public final boolean air;
    public final Set<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);
    private Item item;

    public Block(Properties properties) {
        this.hasCollision = properties.hasCollision;
        this.replaceable = properties.replaceable;
        this.air = properties.air;
        this.tags = properties.tags;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public Item m_5456_() {
        // Each block gets its own new BlockItem on first call; Minecraft instead looks up the item
        // registered for the block and gives air when there is none.
        if (item == null) item = new BlockItem(this, new Item.Properties());
        return item;
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean replaceable;
        boolean air;
        final Set<TagKey<Block>> tags = new HashSet<>();

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        public Properties m_280170_() {
            replaceable = true;
            return this;
        }

        public Properties m_60996_() {
            air = true;
            return m_60910_().m_280170_();
        }

        /** Puts the block in a tag. */
        public Properties tag(TagKey<Block> tag) {
            tags.add(tag);
            return this;
        }
    }
}
