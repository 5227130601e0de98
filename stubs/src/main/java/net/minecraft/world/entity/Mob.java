// Stand-in for Minecraft 1.20.1: a mob with navigation, a target, persistence and spawn set-up.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

import org.jetbrains.annotations.Nullable;

public class Mob extends LivingEntity {
    protected PathNavigation f_21344_;
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;
    @Nullable
    private MobSpawnType spawnType;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = this.m_6037_(level);
    }

    protected PathNavigation m_6037_(Level level) {
        return new PathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    /** Forge's change-target event may keep the old target. */
    public void m_6710_(@Nullable LivingEntity target) {
        // A listener's replacement target is ignored; the game sets the event's new target when
        // the event goes uncancelled.
        if (!MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target))) this.target = target;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public boolean m_21532_() {
        return persistenceRequired;
    }

    @Nullable
    public MobSpawnType getSpawnType() {
        return spawnType;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        this.spawnType = reason;
        return data;
    }

    /** The first passenger steers when it is a mob. */
    @Override
    @Nullable
    public LivingEntity m_6688_() {
        return m_146895_() instanceof Mob mob ? mob : null;
    }
}
