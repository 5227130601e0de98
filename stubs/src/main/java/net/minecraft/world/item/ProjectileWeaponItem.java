// Stand-in for Minecraft 1.20.1: a weapon that shoots ammunition it picks from the shooter's items.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) {
        super(properties);
    }

    /** The ammunition the weapon takes from the inventory. */
    public abstract Predicate<ItemStack> m_6437_();

    /** The ammunition the weapon takes from the shooter's hands. */
    public Predicate<ItemStack> m_6442_() {
        return m_6437_();
    }
}
