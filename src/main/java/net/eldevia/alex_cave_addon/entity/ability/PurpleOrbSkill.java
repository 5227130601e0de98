/*
 * Plays a two-phase orb sequence. At tick 5 it spawns a red orb in slot 0 and a blue orb in slot 1
 * with mirrored 90-degree yaw offsets, and draws them in until tick 35. Both orbs grow at 25 and
 * are removed at 35. At 40 a purple orb is spawned in slot 2, held in place until 48, then
 * launched with m_37251_, and the slot is cleared. Orbs are read back from PlayerAccess on every
 * tick, so onEnd can call m_146870_ on whichever of the three slots still holds one.
 */
package net.eldevia.alex_cave_addon.entity.ability;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.eldevia.alex_cave_addon.client.animation.PlayerAnimations;
import net.eldevia.alex_cave_addon.entity.ModEntities;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;

public class PurpleOrbSkill implements ISkill {
    @Override
    public void onStart(Player player) {
    }

    @Override
    public void tick(Player player, int tick) {
        if (tick == 5) {
            // The loop index serves as both orb type and slot: 0 is red and 1 is blue.
            for (int i = 0; i < 2; i++) {
                MagneticOrbEntity orb = new MagneticOrbEntity(ModEntities.MAGNETIC_ORB.get(), player.m_9236_());
                orb.m_5602_(player);
                orb.setOrbType(i);
                orb.setDisplay(true);
                orb.setGrow(7, false);
                PlayerAccess.setOrb(player, i, orb);
                if (i == 0) {
                    this.positionRedOrb(player, orb, tick);
                } else {
                    this.positionBlueOrb(player, orb, tick);
                }
                player.m_9236_().m_7967_(orb);
            }
            this.playSound(player, SoundEvents.f_12616_, 1F, 1F);
        }
        MagneticOrbEntity redOrb = PlayerAccess.getOrb(player, 0);
        MagneticOrbEntity blueOrb = PlayerAccess.getOrb(player, 1);
        MagneticOrbEntity purpleOrb = PlayerAccess.getOrb(player, 2);
        // The range stops before 35, the tick at which both orbs are removed.
        if (tick > 5 && tick < 35) {
            if (redOrb != null) {
                this.positionRedOrb(player, redOrb, tick);
            }
            if (blueOrb != null) {
                this.positionBlueOrb(player, blueOrb, tick);
            }
        }
        // Both orbs get setGrow(10, true) ten ticks before their removal, while positioning
        // continues.
        if (tick == 25) {
            if (redOrb != null) {
                redOrb.setGrow(10, true);
            }
            if (blueOrb != null) {
                blueOrb.setGrow(10, true);
            }
        }
        // A slot is cleared only when its orb was present.
        if (tick == 35) {
            if (redOrb != null) {
                redOrb.m_146870_();
                PlayerAccess.setOrb(player, 0, null);
            }
            if (blueOrb != null) {
                blueOrb.m_146870_();
                PlayerAccess.setOrb(player, 1, null);
            }
        }
        // Size 1.5F, marked for display and grown with setGrow(7, false) like the first pair, then
        // stored in slot 2 before it is added to the world.
        if (tick == 40) {
            purpleOrb = new MagneticOrbEntity(ModEntities.MAGNETIC_ORB.get(), player.m_9236_());
            purpleOrb.m_5602_(player);
            purpleOrb.setOrbType(2);
            purpleOrb.setSize(1.5F);
            purpleOrb.setDisplay(true);
            purpleOrb.setGrow(7, false);
            this.positionPurpleOrb(player, purpleOrb);
            PlayerAccess.setOrb(player, 2, purpleOrb);
            player.m_9236_().m_7967_(purpleOrb);
        }
        if (tick > 40 && tick < 48) {
            if (purpleOrb != null) {
                this.positionPurpleOrb(player, purpleOrb);
            }
        }
        // The orb is launched with the player's m_146909_ and f_20885_ as angles and 1F as the
        // fourth argument. Clearing slot 2 afterwards keeps onEnd from calling m_146870_ on the
        // launched orb.
        if (tick == 48) {
            if (purpleOrb != null) {
                purpleOrb.m_37251_(player, player.m_146909_(), player.f_20885_, 0F, 1F, 0F);
                purpleOrb.setDisplay(false);
                this.playSound(player, SoundEvents.f_11739_, 1F, 1F);
            }
            PlayerAccess.setOrb(player, 2, null);
        }
        PlayerAccess.rotateBody(player);
    }

    @Override
    public void onEnd(Player player, boolean forced) {
        // Clears all three slots no matter which phase was reached.
        for (int type = 0; type < 3; type++) {
            MagneticOrbEntity orb = PlayerAccess.getOrb(player, type);
            if (orb != null) {
                orb.m_146870_();
            }
            PlayerAccess.setOrb(player, type, null);
        }
    }

    protected void positionRedOrb(Player player, MagneticOrbEntity orb, int tick) {
        Vec3 pos = player.m_146892_();
        // progress falls linearly from 1 at tick 5 to 0 at tick 35. For example, tick 20 gives 1 -
        // 15/30 = 0.5, which halves the side offset.
        float progress = 1F - Mth.m_14036_((tick - 5) / 30F, 0F, 1F);
        float yRot = player.m_5737_() == HumanoidArm.RIGHT ? 90F : -90F;
        pos = pos.m_82549_(Vec3.m_82498_(0F, player.f_20883_ + yRot).m_82490_(progress));
        // The second offset uses f_20883_ - 180F and is not scaled, so it stays fixed while the
        // side offset shrinks.
        pos = pos.m_82549_(Vec3.m_82498_(0F, player.f_20883_ - 180F));
        // Lowered by half of orb.m_20206_() so that the computed point sits at the orb's middle.
        orb.m_146884_(pos.m_82492_(0D, orb.m_20206_() / 2F, 0D));
        orb.m_20256_(Vec3.f_82478_);
    }

    protected void positionBlueOrb(Player player, MagneticOrbEntity orb, int tick) {
        Vec3 pos = player.m_146892_();
        float progress = 1F - Mth.m_14036_((tick - 5) / 30F, 0F, 1F);
        // Same as positionRedOrb but with the yaw offsets swapped (-90F for a RIGHT main arm),
        // which keeps the two orbs mirrored.
        float yRot = player.m_5737_() == HumanoidArm.RIGHT ? -90F : 90F;
        pos = pos.m_82549_(Vec3.m_82498_(0F, player.f_20883_ + yRot).m_82490_(progress));
        pos = pos.m_82549_(Vec3.m_82498_(0F, player.f_20883_ - 180F));
        orb.m_146884_(pos.m_82492_(0D, orb.m_20206_() / 2F, 0D));
        orb.m_20256_(Vec3.f_82478_);
    }

    protected void positionPurpleOrb(Player player, MagneticOrbEntity orb) {
        Vec3 pos = player.m_146892_();
        // The offset uses f_20883_ with no added yaw, scaled to 1.5.
        pos = pos.m_82549_(Vec3.m_82498_(0F, player.f_20883_).m_82490_(1.5D));
        orb.m_146884_(pos.m_82492_(0D, orb.m_20206_() / 2F, 0D));
        orb.m_20256_(Vec3.f_82478_);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public AnimationDefinition getAnimation(Player player) {
        return PlayerAnimations.PURPLE_ORB;
    }
}
