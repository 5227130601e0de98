// Stand-in for Minecraft 1.20.1: a block state, read through its block.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Holds only its block, unlike Minecraft's, which also holds property values.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }


    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    public boolean m_60795_() {
        return block.air;
    }

    public boolean m_247087_() {
        return block.replaceable;
    }

    public boolean m_280555_() {
        return block.hasCollision;
    }
}
