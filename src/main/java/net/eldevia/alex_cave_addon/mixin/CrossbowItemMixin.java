/*
 * Lets a crossbow load and fire nuclear bombs. While CROSSBOW_SHOOT_NUKE is on, the projectile
 * predicate is widened to accept the bomb item. shootNuke runs ahead of every crossbow shot and
 * takes over only when the loaded stack is a bomb: it spawns a NuclearBombEntity and launches it
 * with the local shoot helper. Any other ammunition continues through the normal crossbow code.
 */
package net.eldevia.alex_cave_addon.mixin;

import java.util.function.Predicate;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.entity.item.NuclearBombEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.eldevia.alex_cave_addon.Config;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CrossbowItem.class)
public abstract class CrossbowItemMixin extends ProjectileWeaponItem {

    public CrossbowItemMixin(Item.Properties properties) {
        super(properties);
    }

    // With crossbow-shoot-nuke on, the crossbow also takes a nuclear bomb from the shooter's hands
    @Override
    public Predicate<ItemStack> m_6442_() {
        // With the setting off, the stock arrow-only predicate is returned as it is.
        return Config.COMMON.CROSSBOW_SHOOT_NUKE.get() ? f_43006_.or(stack -> stack.m_150930_(ACBlockRegistry.NUCLEAR_BOMB.get().m_5456_())) : f_43006_;
    }

    // Loaded nuclear bombs are fired as a NuclearBombEntity instead of an arrow
    @Inject(at = @At("HEAD"),
            method = "shootProjectile(Lnet/minecraft/world/level/Level;" +
                    "Lnet/minecraft/world/entity/LivingEntity;" +
                    "Lnet/minecraft/world/InteractionHand;" +
                    "Lnet/minecraft/world/item/ItemStack;" +
                    "Lnet/minecraft/world/item/ItemStack;" +
                    "FZFFF)V",
            cancellable = true)
    private static void shootNuke(Level level, LivingEntity entity, InteractionHand hand, ItemStack crossbow, ItemStack arrow, float sound, boolean creative, float power, float miss, float rotate, CallbackInfo info) {
        if (arrow.m_150930_(ACBlockRegistry.NUCLEAR_BOMB.get().m_5456_())) {
            info.cancel();
            // Only the server spawns the bomb; on the client the shot is still canceled, so
            // nothing is fired there.
            if(!level.f_46443_) {
                // The bomb starts at the shooter's eye height minus 0.1.
                NuclearBombEntity projectile = new NuclearBombEntity(level, entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());

                Vec3 look = entity.m_20252_(1.0F);
                // A crossbow mob with a target aims at the target instead of along its view. y
                // aims a third of the way up the target and adds 0.2 per block of horizontal
                // distance, so a target 10 blocks away adds 2 to the height difference before
                // normalizing.
                if (entity instanceof CrossbowAttackMob mob && mob.m_5448_() != null) {
                    LivingEntity target = mob.m_5448_();

                    double x = target.m_20185_() - entity.m_20185_();
                    double z = target.m_20189_() - entity.m_20189_();
                    double d = Math.sqrt(x * x + z * z);
                    double y = target.m_20227_(0.3333333432674408) - projectile.m_20186_() + (d * 0.2);
                    look = new Vec3(x, y, z).m_82541_();
                }

                // The look vector turned -90 degrees about the x axis becomes the axis for turning
                // the shot by rotate degrees.
                Vec3 upVec = look.m_82496_(-90.0F);
                Quaternionf rotation = (new Quaternionf()).setAngleAxis(rotate * (float) (Math.PI / 180.0), upVec.f_82479_, upVec.f_82480_, upVec.f_82481_);
                Vector3f shootVec = look.m_252839_().rotate(rotation);
                shoot(projectile, shootVec.x(), shootVec.y(), shootVec.z(), power, miss);

                // Firing costs 3 durability, and the callback broadcasts the break event for the
                // hand if the crossbow breaks.
                crossbow.m_41622_(3, entity, user -> user.m_21190_(hand));

                level.m_7967_(projectile);
                // The shot sound plays at the shooter, with the sound argument as its pitch.
                level.m_6263_(
                        null,
                        entity.m_20185_(),
                        entity.m_20186_(),
                        entity.m_20189_(),
                        SoundEvents.f_11847_,
                        SoundSource.PLAYERS,
                        1.0F,
                        sound
                );
            }
        }
    }

    /**
     * Sets the bomb's velocity and facing. The direction is normalized, nudged on each axis by a
     * random offset scaled by 0.0172275 × miss, and then scaled by power. Yaw is atan2(x, z) and
     * pitch is atan2(y, horizontal length), both in degrees, so a movement of (1, 0, 0) gives yaw
     * 90 and pitch 0.
     */
    @Unique
    private static void shoot(Entity projectile, double x, double y, double z, float power, float miss) {
        RandomSource random = projectile.m_9236_().f_46441_;
        Vec3 movement = new Vec3(x, y, z)
                .m_82541_()
                .m_82520_(
                        random.m_216328_(0.0, 0.0172275 * miss),
                        random.m_216328_(0.0, 0.0172275 * miss),
                        random.m_216328_(0.0, 0.0172275 * miss)
                )
                .m_82490_(power);
        projectile.m_20256_(movement);
        double d = movement.m_165924_();
        projectile.m_146922_((float)(Mth.m_14136_(movement.f_82479_, movement.f_82481_) * 180.0F / (float)Math.PI));
        projectile.m_146926_((float)(Mth.m_14136_(movement.f_82480_, d) * 180.0F / (float)Math.PI));
        // Copying the new angles into the previous-tick rotations stops the first rendered frame
        // from turning in from the old angles.
        projectile.f_19859_ = projectile.m_146908_();
        projectile.f_19860_ = projectile.m_146909_();
    }
}
