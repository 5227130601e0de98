/*
 * Drives one blue orb through spawn, hold and explosion. At tick 1, tick creates the orb, stores
 * it in the player's slot 1 through PlayerAccess and plays a sound. It repositions the orb on
 * every tick from 2 to 32, then at 33 calls explode(4F) and clears the slot. onEnd calls m_146870_
 * on any orb still in slot 1, so a skill interrupted before tick 33 leaves no orb behind.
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

public class BlueOrbSkill implements ISkill {
    @Override
    public void onStart(Player player) {
    }

    @Override
    public void tick(Player player, int tick) {
        if (tick == 1) {
            MagneticOrbEntity orb = new MagneticOrbEntity(ModEntities.MAGNETIC_ORB.get(), player.m_9236_());
            orb.m_5602_(player);
            orb.setOrbType(1);
            orb.setSize(2F);
            orb.setGrow(13, false);
            this.positionOrb(player, orb, tick);
            player.m_9236_().m_7967_(orb);
            PlayerAccess.setOrb(player, 1, orb);
            this.playSound(player, SoundEvents.f_12616_, 1F, 1F);
        }
        // Read back from PlayerAccess on every tick rather than kept in a field, so it is null
        // once onEnd or tick 33 has cleared slot 1.
        MagneticOrbEntity orb = PlayerAccess.getOrb(player, 1);
        if (tick > 1 && tick < 33) {
            if (orb != null) {
                this.positionOrb(player, orb, tick);
            }
        }
        if (tick == 33) {
            if (orb != null) {
                orb.explode(4F);
            }
            // The slot is cleared even when orb was null, and clearing it means a later onEnd does
            // not call m_146870_ on the exploded orb.
            PlayerAccess.setOrb(player, 1, null);
        }
        PlayerAccess.rotateBody(player);
    }

    @Override
    public void onEnd(Player player, boolean forced) {
        MagneticOrbEntity orb = PlayerAccess.getOrb(player, 1);
        if (orb != null) {
            orb.m_146870_();
        }
        PlayerAccess.setOrb(player, 1, null);
    }

    /**
     * xRot ramps with tick / 10 clamped to 0..1, so tick 5 gives -45F and any tick from 10 on
     * gives -90F. The yaw offset is -45F for a RIGHT main arm and 45F otherwise, added to
     * f_20883_. The resulting vector has its Y scaled by 2 before it is added to m_146892_, and
     * the orb's velocity is reset to Vec3.f_82478_ on each call.
     */
    protected void positionOrb(Player player, MagneticOrbEntity orb, int tick) {
        Vec3 pos = player.m_146892_();
        float xRot = Mth.m_14036_(tick / 10F, 0F, 1F) * -90F;
        float yRot = player.m_5737_() == HumanoidArm.RIGHT ? -45F : 45F;
        pos = pos.m_82549_(Vec3.m_82498_(xRot, player.f_20883_ + yRot).m_82542_(1D, 2D, 1D));
        orb.m_146884_(pos);
        orb.m_20256_(Vec3.f_82478_);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public AnimationDefinition getAnimation(Player player) {
        return PlayerAnimations.BLUE_ORB;
    }
}
