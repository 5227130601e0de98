// Stand-in for Minecraft 1.20.1: a weapon that shoots ammunition it picks from the shooter's items.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> f_43005_ = stack -> stack.m_150930_(Items.f_42412_);
    /** Arrows or firework rockets; the stand-in has no rockets. */
    public static final Predicate<ItemStack> f_43006_ = f_43005_;

    public ProjectileWeaponItem(Properties properties) {
        super(properties);
    }

    /** The ammunition the weapon takes from the inventory. */
    public abstract Predicate<ItemStack> m_6437_();

    /** The ammunition the weapon takes from the shooter's hands. */
    public Predicate<ItemStack> m_6442_() {
        return m_6437_();
    }

    /** The held stack the predicate accepts, off hand first, or the empty stack. */
    public static ItemStack m_43010_(LivingEntity entity, Predicate<ItemStack> predicate) {
        if (predicate.test(entity.m_21120_(InteractionHand.OFF_HAND))) return entity.m_21120_(InteractionHand.OFF_HAND);
        return predicate.test(entity.m_21120_(InteractionHand.MAIN_HAND)) ? entity.m_21120_(InteractionHand.MAIN_HAND) : ItemStack.f_41583_;
    }
}
