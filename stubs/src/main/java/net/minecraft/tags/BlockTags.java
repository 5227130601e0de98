// Stand-in for Minecraft 1.20.1: the block tag the mod reads.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13070_ = new TagKey<>(new ResourceLocation("wither_immune"));
}
