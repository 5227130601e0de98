// Stand-in for Minecraft 1.20.1: a crossbow; shootProjectile is the point where each loaded projectile leaves it.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Properties properties) {
        super(properties);
    }

    @Override
    public Predicate<ItemStack> m_6437_() {
        return stack -> false;
    }

    private static void m_40894_(Level level, LivingEntity shooter, InteractionHand hand, ItemStack crossbow, ItemStack projectile, float soundPitch, boolean creative, float velocity, float inaccuracy, float angle) {
        if (!level.f_46443_) {
            crossbow.m_41622_(1, shooter, user -> user.m_21190_(hand));
            level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, soundPitch);
        }
    }
}
