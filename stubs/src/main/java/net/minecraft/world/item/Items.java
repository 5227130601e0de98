// Stand-in for Minecraft 1.20.1: the vanilla items the crossbow takes.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42412_ = new Item(new Item.Properties());
}
