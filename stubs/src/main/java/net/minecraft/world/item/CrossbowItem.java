// Stand-in for Minecraft 1.20.1: a crossbow that loads one projectile from the shooter's hands and shoots it as an arrow; shootProjectile is the point where each loaded projectile leaves it.
package net.minecraft.world.item;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CrossbowItem extends ProjectileWeaponItem {
    /** The projectile each crossbow stack holds loaded (the game keeps it in the stack's tag). */
    private static final Map<ItemStack, ItemStack> CHARGED = new WeakHashMap<>();

    public CrossbowItem(Properties properties) {
        super(properties);
    }

    @Override
    public Predicate<ItemStack> m_6437_() {
        return f_43005_;
    }

    @Override
    public Predicate<ItemStack> m_6442_() {
        return f_43006_;
    }

    /** Released after drawing: loads the crossbow unless it is loaded already. */
    public void m_5551_(ItemStack crossbow, Level level, LivingEntity shooter, int timeLeft) {
        if (!CHARGED.containsKey(crossbow)) m_40859_(shooter, crossbow);
    }

    private static boolean m_40859_(LivingEntity shooter, ItemStack crossbow) {
        ItemStack ammo = shooter.m_6298_(crossbow);
        if (ammo.m_41619_()) return false;
        CHARGED.put(crossbow, new ItemStack(ammo.m_41720_()));
        ammo.m_41774_(1);
        return true;
    }

    /** Shoots what the crossbow holds loaded, and empties it. */
    public static void m_40887_(Level level, LivingEntity shooter, InteractionHand hand, ItemStack crossbow, float velocity, float inaccuracy) {
        ItemStack projectile = CHARGED.remove(crossbow);
        boolean creative = shooter instanceof Player player && player.m_150110_().f_35937_;
        if (projectile != null) m_40894_(level, shooter, hand, crossbow, projectile, 1.0F, creative, velocity, inaccuracy, 0.0F);
    }

    private static void m_40894_(Level level, LivingEntity shooter, InteractionHand hand, ItemStack crossbow, ItemStack projectile, float soundPitch, boolean creative, float velocity, float inaccuracy, float angle) {
        if (!level.f_46443_) {
            Arrow arrow = new Arrow(level, shooter);
            Vec3 look = shooter.m_20252_(1.0F);
            arrow.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, velocity, inaccuracy);
            crossbow.m_41622_(1, shooter, user -> user.m_21190_(hand));
            level.m_7967_(arrow);
            level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, soundPitch);
        }
    }
}
