/*
 * Pairs each ISkill implementation with a duration. Ordinals serve as the stored SkillId, so
 * reordering constants changes which skill a stored id maps to.
 */
package net.eldevia.alex_cave_addon.entity.ability;

import org.jetbrains.annotations.Nullable;

public enum Skill {
    RED_ORB(new RedOrbSkill(), 30),
    BLUE_ORB(new BlueOrbSkill(), 40),
    PURPLE_ORB(new PurpleOrbSkill(), 63),
    ;
    public final ISkill data;
    public final int duration;

    Skill(ISkill ability, int duration) {
        this.data = ability;
        this.duration = duration;
    }

    public static @Nullable Skill fromId(int id) {
        return id >= 0 && id < Skill.values().length ? values()[id] : null;
    }
}
