// Stand-in for Minecraft 1.20.1: a player with abilities, item cooldowns and a main arm.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    public boolean spectator;

    public Player(Level level) {
        // Takes only the level; the game's constructor also needs a position, rotation and
        // profile.
        super(EntityType.f_20532_, level);
    }

    /** The player's own synched values: none in the stand-in. */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    @Override
    public HumanoidArm m_5737_() {
        return mainArm;
    }

    public void m_36163_(HumanoidArm arm) {
        this.mainArm = arm;
    }
}
