/*
 * Bridges a Player to per-player skill state by casting it to PlayerAccess, so every static helper
 * needs the player object to implement this interface or it throws ClassCastException. The skill
 * id and remaining ticks live in the CompoundTag from alexcaveaddon_getPlayerData, while the three
 * orb references and the client-side values come from the implementing accessors. setSkill ends
 * the old skill, writes the new id and ticks, then starts the new one. getSkill treats a skill as
 * active only while its ticks exceed zero.
 */
package net.eldevia.alex_cave_addon.entity.ability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;

import org.jetbrains.annotations.Nullable;

public interface PlayerAccess {
    CompoundTag alexcaveaddon_getPlayerData();

    @Nullable MagneticOrbEntity alexcaveaddon_getRedOrb();

    @Nullable MagneticOrbEntity alexcaveaddon_getBlueOrb();

    @Nullable MagneticOrbEntity alexcaveaddon_getPurpleOrb();

    void alexcaveaddon_setRedOrb(@Nullable MagneticOrbEntity orb);

    void alexcaveaddon_setBlueOrb(@Nullable MagneticOrbEntity orb);

    void alexcaveaddon_setPurpleOrb(@Nullable MagneticOrbEntity orb);

    int alexcaveaddon_getClientSkillId();

    int alexcaveaddon_getClientSkillTicks();

    float alexcaveaddon_getPartialTick();

    void alexcaveaddon_setPartialTick(float partialTick);

    static CompoundTag getPlayerData(Player player) {
        return ((PlayerAccess) player).alexcaveaddon_getPlayerData();
    }

    /**
     * Slot numbers match the orb types the skills assign: 0 red, 1 blue, 2 purple. Any other
     * number returns null.
     */
    static @Nullable MagneticOrbEntity getOrb(Player player, int orbType) {
        return switch (orbType) {
            case 0 -> ((PlayerAccess) player).alexcaveaddon_getRedOrb();
            case 1 -> ((PlayerAccess) player).alexcaveaddon_getBlueOrb();
            case 2 -> ((PlayerAccess) player).alexcaveaddon_getPurpleOrb();
            default -> null;
        };
    }

    /**
     * Out-of-range slots are ignored without error.
     */
    static void setOrb(Player player, int orbType, @Nullable MagneticOrbEntity orb) {
        switch (orbType) {
            case 0 -> ((PlayerAccess) player).alexcaveaddon_setRedOrb(orb);
            case 1 -> ((PlayerAccess) player).alexcaveaddon_setBlueOrb(orb);
            case 2 -> ((PlayerAccess) player).alexcaveaddon_setPurpleOrb(orb);
        }
    }

    static int getSkillId(Player player) {
        CompoundTag data = getPlayerData(player);
        // A missing SkillId is written as -1 before the read, and Skill.fromId maps -1 to null.
        if (!data.m_128425_("SkillId", 99)) {
            data.m_128405_("SkillId", -1);
        }
        return data.m_128451_("SkillId");
    }

    static void setSkillId(Player player, int skillId) {
        // Writes happen only when f_46443_ is false; otherwise the call changes nothing.
        if (!player.m_9236_().f_46443_) {
            CompoundTag data = getPlayerData(player);
            data.m_128405_("SkillId", skillId);
        }
    }

    static int getSkillTicks(Player player) {
        CompoundTag data = getPlayerData(player);
        if (!data.m_128425_("SkillTicks", 99)) {
            data.m_128405_("SkillTicks", 0);
        }
        return data.m_128451_("SkillTicks");
    }

    static void setSkillTicks(Player player, int skillTicks) {
        if (!player.m_9236_().f_46443_) {
            CompoundTag data = getPlayerData(player);
            // Negative values are clamped, so -5 stores 0.
            data.m_128405_("SkillTicks", Math.max(skillTicks, 0));
        }
    }

    /**
     * Selecting the skill that is already active does nothing, so it neither restarts nor refills
     * ticks. The old skill's onEnd runs before the id is overwritten, so it still finds its own
     * orbs. Ticks are set to duration + 1; for example, RED_ORB's 30 stores 31. A skill whose
     * ticks already reached 0 is not seen by getSkill, so it gets no onEnd here.
     */
    static void setSkill(Player player, @Nullable Skill skill, boolean forced) {
        if (!player.m_9236_().f_46443_) {
            Skill oldSkill = getSkill(player);
            if (skill != oldSkill) {
                if (oldSkill != null) {
                    oldSkill.data.onEnd(player, forced);
                }
                if (skill != null) {
                    setSkillId(player, skill.ordinal());
                    setSkillTicks(player, skill.duration + 1);
                    skill.data.onStart(player);
                } else {
                    setSkillId(player, -1);
                    setSkillTicks(player, 0);
                }
            }
        }
    }

    static @Nullable Skill getSkill(Player player) {
        int id = getSkillId(player);
        // Both getters may write default values into the tag as a side effect.
        return getSkillTicks(player) > 0 ? Skill.fromId(id) : null;
    }

    static int getClientSkillId(Player player) {
        return ((PlayerAccess) player).alexcaveaddon_getClientSkillId();
    }

    static int getClientSkillTicks(Player player) {
        return ((PlayerAccess) player).alexcaveaddon_getClientSkillTicks();
    }

    static float getPartialTick(Player player) {
        return ((PlayerAccess) player).alexcaveaddon_getPartialTick();
    }

    static void setPartialTick(Player player, float partialTick) {
        ((PlayerAccess) player).alexcaveaddon_setPartialTick(partialTick);
    }

    static void rotateBody(Player player) {
        // Passes the f_20885_ minus f_20883_ difference through m_14177_ and adds 20% of the
        // result, so a difference of 50 moves f_20883_ by 10.
        float yRotD = Mth.m_14177_(player.f_20885_ - player.f_20883_);
        player.f_20883_ = (float) (player.f_20883_ + yRotD * 0.2);
    }
}
