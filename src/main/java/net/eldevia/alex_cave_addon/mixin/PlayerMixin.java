/*
 * Adds per-player skill and orb state to Player through the PlayerAccess interface. A synced
 * CompoundTag registered under PLAYER_DATA holds the skill data. The head-of-tick hook copies the
 * synced skill tick count into local counters. The tail-of-tick hook then does one of two things,
 * depending on the level's f_46443_ flag: it advances the active skill and writes the tag back, or
 * it counts the local counter down and rotates the body while the counter is positive. The three
 * orb references and the partial tick are plain fields, reached only through the PlayerAccess
 * accessors and never stored in the synced tag.
 */
package net.eldevia.alex_cave_addon.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.eldevia.alex_cave_addon.entity.ability.PlayerAccess;
import net.eldevia.alex_cave_addon.entity.ability.Skill;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements PlayerAccess {
    /**
     * Registered against Player.class, so every player has this slot; addData gives it an empty
     * tag as its starting value, which is what alexcaveaddon_getPlayerData returns until something
     * writes skill data into it.
     */
    private static final EntityDataAccessor<CompoundTag> PLAYER_DATA = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135042_);
    @Unique
    private @Nullable MagneticOrbEntity redOrb;
    @Unique
    private @Nullable MagneticOrbEntity blueOrb;
    @Unique
    private @Nullable MagneticOrbEntity purpleOrb;
    /**
     * Last tick's synced skill tick count, kept so tickBefore can tell when the count has gone up,
     * for example when a skill starts or restarts.
     */
    @Unique
    private int prevSkillTicks;
    /**
     * Local countdown of the remaining skill ticks, decremented in tickAfter's second branch and
     * clamped at 0; while it is above 0 the body is rotated each tick.
     */
    @Unique
    private int clientSkillTicks;
    /**
     * Id of the running skill as seen from the local counters, or -1 when clientSkillTicks has
     * reached 0.
     */
    @Unique
    private int clientSkillId;
    @Unique
    private float partialTick;

    PlayerMixin(EntityType<LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("TAIL"), method = "defineSynchedData")
    private void addData(CallbackInfo info) {
        this.f_19804_.m_135372_(PLAYER_DATA, new CompoundTag());
    }

    @Inject(at = @At("HEAD"), method = "tick")
    private void tickBefore(CallbackInfo info) {
        Player p = getPlayer(this);
        // Only a rise reloads the local counter. For example, prev 0 and now 40 sets
        // clientSkillTicks to 40, and tickAfter then lowers it by one per tick. Later synced
        // values that are equal or smaller leave it alone.
        int t = PlayerAccess.getSkillTicks(p);
        if (t > this.prevSkillTicks) clientSkillTicks = t;
        this.prevSkillTicks = t;
        if (clientSkillTicks <= 0) this.clientSkillId = -1;
        else this.clientSkillId = PlayerAccess.getSkillId(p);
    }

    @Inject(at = @At("TAIL"), method = "tick")
    private void tickAfter(CallbackInfo info) {
        if (!m_9236_().f_46443_) {
            Player p = getPlayer(this);
            Skill skill = PlayerAccess.getSkill(p);
            if (skill != null) {
                int t = PlayerAccess.getSkillTicks(p);
                // The skill is given elapsed ticks as duration minus remaining: with duration 20,
                // it receives 0 when t is 20 and 20 when t is 0.
                skill.data.tick(p, skill.duration - t);
                // The post-decrement compares the old value, so at t = 0 the skill still ticks
                // once more, is then cleared, and the count is stored as -1; at t = 5 the skill
                // keeps running and 4 is stored.
                if (t-- <= 0) PlayerAccess.setSkill(p, null, true);
                PlayerAccess.setSkillTicks(p, t);
            }
            // Runs every tick in this branch, after any skill changes above, and stores the same
            // tag back under PLAYER_DATA with the third argument set to true.
            this.f_19804_.m_276349_(PLAYER_DATA, alexcaveaddon_getPlayerData(), true);
        } else {
            // The pre-decrement is clamped, so a counter already at 0 stays at 0 instead of going
            // negative.
            this.clientSkillTicks = Math.max(--clientSkillTicks, 0);
            if (clientSkillTicks > 0) PlayerAccess.rotateBody(getPlayer(this));
        }
    }

    @Unique
    private Player getPlayer(LivingEntity entity) {
        // The cast goes through Object because the compiler sees this mixin class as a
        // LivingEntity, not as a Player.
        return (Player) (Object) entity;
    }

    @Override
    public CompoundTag alexcaveaddon_getPlayerData() {
        return this.f_19804_.m_135370_(PLAYER_DATA);
    }
    
    @Override
    public @Nullable MagneticOrbEntity alexcaveaddon_getRedOrb() {
        return this.redOrb;
    }
    
    @Override
    public @Nullable MagneticOrbEntity alexcaveaddon_getBlueOrb() {
        return this.blueOrb;
    }

    @Override
    public @Nullable MagneticOrbEntity alexcaveaddon_getPurpleOrb() {
        return this.purpleOrb;
    }

    @Override
    public void alexcaveaddon_setRedOrb(@Nullable MagneticOrbEntity orb) {
        this.redOrb = orb;
    }

    @Override
    public void alexcaveaddon_setBlueOrb(@Nullable MagneticOrbEntity orb) {
        this.blueOrb = orb;
    }

    @Override
    public void alexcaveaddon_setPurpleOrb(@Nullable MagneticOrbEntity orb) {
        this.purpleOrb = orb;
    }

    @Override
    public int alexcaveaddon_getClientSkillId() {
        return clientSkillId;
    }

    @Override
    public int alexcaveaddon_getClientSkillTicks() {
        return clientSkillTicks;
    }

    @Override
    public float alexcaveaddon_getPartialTick() {
        return partialTick;
    }

    @Override
    public void alexcaveaddon_setPartialTick(float partialTick) {
        this.partialTick = partialTick;
    }
}
