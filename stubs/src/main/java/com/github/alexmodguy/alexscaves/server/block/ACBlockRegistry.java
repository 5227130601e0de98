// Stand-in for Alex's Caves: the blocks the mod uses.
package com.github.alexmodguy.alexscaves.server.block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ACBlockRegistry {
    public static final DeferredRegister<Block> DEF_REG = DeferredRegister.create(ForgeRegistries.BLOCKS, "alexscaves");
    public static final RegistryObject<Block> NUCLEAR_BOMB = DEF_REG.register("nuclear_bomb", () -> new Block(Block.Properties.m_284310_()));
    /**
     * A plain Block with no block entity, unlike the real quarry block.
     */
    public static final RegistryObject<Block> QUARRY = DEF_REG.register("quarry", () -> new Block(Block.Properties.m_284310_()));
}
