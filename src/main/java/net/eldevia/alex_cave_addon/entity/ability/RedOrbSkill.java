/*
 * Runs a single red orb through spawn, hold and launch. Tick 1 creates a 0.4F-size display orb in
 * slot 0 with m_6842_(true). Tick 8 calls m_6842_(false) and starts growth. Positions are
 * refreshed through tick 21, and tick 22 launches the orb using the player's angles and clears the
 * slot. onEnd calls m_146870_ on any orb still in slot 0, so an interruption before tick 22
 * removes it.
 */
package net.eldevia.alex_cave_addon.entity.ability;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.eldevia.alex_cave_addon.client.animation.PlayerAnimations;
import net.eldevia.alex_cave_addon.entity.ModEntities;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;

public class RedOrbSkill implements ISkill {
    @Override
    public void onStart(Player player) {
    }

    @Override
    public void tick(Player player, int tick) {
        if (tick == 1) {
            MagneticOrbEntity orb = new MagneticOrbEntity(ModEntities.MAGNETIC_ORB.get(), player.m_9236_());
            orb.m_5602_(player);
            orb.setOrbType(0);
            orb.setSize(0.4F);
            orb.setDisplay(true);
            orb.m_6842_(true);
            this.positionOrb(player, orb);
            player.m_9236_().m_7967_(orb);
            PlayerAccess.setOrb(player, 0, orb);
            this.playSound(player, SoundEvents.f_12616_, 1F, 1F);
        }
        MagneticOrbEntity orb = PlayerAccess.getOrb(player, 0);
        if (tick > 1 && tick < 22) {
            if (orb != null) {
                this.positionOrb(player, orb);
            }
        }
        // Tick 8 falls inside the positioning range, so the orb keeps following the player while
        // it grows.
        if (tick == 8) {
            if (orb != null) {
                orb.m_6842_(false);
                orb.setGrow(10, false);
            }
        }
        // Clearing the slot after launch keeps onEnd from calling m_146870_ on the launched orb.
        if (tick == 22) {
            if (orb != null) {
                orb.m_37251_(player, player.m_146909_(), player.f_20885_, 0F, 1F, 0F);
                orb.setDisplay(false);
            }
            PlayerAccess.setOrb(player, 0, null);
        }
        PlayerAccess.rotateBody(player);
    }

    @Override
    public void onEnd(Player player, boolean forced) {
        MagneticOrbEntity orb = PlayerAccess.getOrb(player, 0);
        if (orb != null) {
            orb.m_146870_();
        }
        PlayerAccess.setOrb(player, 0, null);
    }

    protected void positionOrb(Player player, MagneticOrbEntity orb) {
        // Anchored at m_20182_ raised by three quarters of the player's m_20206_, then offset by
        // the f_20883_ yaw vector scaled to 0.75, with no pitch.
        Vec3 pos = player.m_20182_().m_82520_(0D, player.m_20206_() * 0.75D, 0D);
        pos = pos.m_82549_(Vec3.m_82498_(0F, player.f_20883_).m_82490_(0.75D));
        orb.m_146884_(pos.m_82492_(0D, orb.m_20206_() / 2F, 0D));
        orb.m_20256_(Vec3.f_82478_);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public AnimationDefinition getAnimation(Player player) {
        return PlayerAnimations.RED_ORB;
    }
}
