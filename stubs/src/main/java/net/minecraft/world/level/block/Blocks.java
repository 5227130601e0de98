// Stand-in for Minecraft 1.20.1: the vanilla blocks the mod and its host use.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

/**
 * Only six blocks, unlike Minecraft's Blocks, which registers every vanilla block.
 */
public class Blocks {
    public static final Block f_50016_ = new Block(Block.Properties.m_284310_().m_60996_());
    public static final Block f_50069_ = new Block(Block.Properties.m_284310_());
    public static final Block f_50752_ = new Block(Block.Properties.m_284310_().tag(BlockTags.f_13070_));
    public static final Block f_50083_ = new Block(Block.Properties.m_284310_().m_60910_().m_280170_());
    public static final Block f_49990_ = new Block(Block.Properties.m_284310_().m_60910_().m_280170_());
    public static final Block f_50081_ = new Block(Block.Properties.m_284310_().m_60910_());
}
