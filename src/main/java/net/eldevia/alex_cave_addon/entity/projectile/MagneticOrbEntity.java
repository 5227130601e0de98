/*
 * Defines an orb projectile with three behaviours chosen by a synced type: 0 damages and knocks
 * back entities and explodes on blocks, 1 pulls nearby mobs toward itself, and 2 carves blocks,
 * hurts entities around it and explodes harder on blocks. A fixed power vector is added to
 * velocity and damped each server tick, while clients only interpolate to server positions and
 * take velocity from their own displacement. Type, size, display mode and grow length are synced
 * data, and display orbs move but never hit, age, pull or break. A grow or shrink animation needs
 * both the synced tick count and an entity event that sets its direction.
 */
package net.eldevia.alex_cave_addon.entity.projectile;

import com.google.common.base.MoreObjects;

import java.awt.Color;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.ForgeEventFactory;
import net.eldevia.alex_cave_addon.Config;
import net.eldevia.alex_cave_addon.entity.ModEntities;
import net.eldevia.alex_cave_addon.particle.ModParticles;

import org.jetbrains.annotations.Nullable;

public class MagneticOrbEntity extends Projectile {
    /**
     * Entity event ids broadcast by setGrow and read back in the client event handler to choose
     * grow or shrink.
     */
    public static final byte SET_GROW_ID = 100;
    public static final byte SET_SHRINK_ID = 101;

    /**
     * Synced orb type, clamped to 0 to 2 on write, which selects color, pulling, block breaking
     * and hit behaviour.
     */
    private static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(MagneticOrbEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced scale factor for the type's base dimensions; a change refreshes the hitbox.
     */
    private static final EntityDataAccessor<Float> SIZE = SynchedEntityData.m_135353_(MagneticOrbEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Synced flag for an inert orb that still moves and renders but skips hits, ageing, pulling
     * and breaking.
     */
    private static final EntityDataAccessor<Boolean> DISPLAY = SynchedEntityData.m_135353_(MagneticOrbEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced length of a grow or shrink animation in ticks; zero means full size.
     */
    private static final EntityDataAccessor<Integer> GROW_TICKS = SynchedEntityData.m_135353_(MagneticOrbEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Constant acceleration added to velocity each server tick, set to the launch direction scaled
     * to length 0.1.
     */
    public double xPower;
    public double yPower;
    public double zPower;
    /**
     * Ticks of active life; the orb is removed past 240 and stops breaking blocks at 160.
     */
    private int lifetime;

    /**
     * Client-side count of ticks since the grow length last changed; shrink tells getGrow to count
     * down instead of up.
     */
    protected int growTicks;
    protected boolean shrink;

    /**
     * Client interpolation target and remaining steps, set by lerpTo.
     */
    protected int lerpSteps;
    protected double lerpX;
    protected double lerpY;
    protected double lerpZ;

    public MagneticOrbEntity(Level level, @Nullable Entity owner, Vec3 pos, Vec3 movement, int type) {
        this(ModEntities.MAGNETIC_ORB.get(), level);

        this.m_20219_(pos);
        this.m_20090_();
        this.m_5602_(owner);
        this.setOrbType(type);

        // Only the direction of movement is used, so its length never matters; a zero vector
        // leaves power at zero and nothing accelerates the orb.
        Vec3 vec = movement.m_82541_();
        if (movement.m_82553_() != 0.0D) {
            this.xPower = vec.f_82479_ * 0.1D;
            this.yPower = vec.f_82480_ * 0.1D;
            this.zPower = vec.f_82481_ * 0.1D;
        }
    }

    public MagneticOrbEntity(EntityType<MagneticOrbEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        Entity owner = this.m_19749_();
        // The power vector travels in the packet's velocity field, with owner id 0 when there is
        // no owner.
        int ownerId = owner == null ? 0 : owner.m_19879_();
        return new ClientboundAddEntityPacket(this.m_19879_(), this.m_20148_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146909_(), this.m_146908_(), this.m_6095_(), ownerId, new Vec3(this.xPower, this.yPower, this.zPower), 0.0D);
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        double xa = packet.m_131503_();
        double ya = packet.m_131504_();
        double za = packet.m_131505_();
        // Only the direction is kept: the vector is normalized and scaled back to length 0.1,
        // matching the server's power.
        double d = Math.sqrt(xa * xa + ya * ya + za * za);
        if (d != 0.0D) {
            this.xPower = xa / d * 0.1D;
            this.yPower = ya / d * 0.1D;
            this.zPower = za / d * 0.1D;
        }

    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(TYPE, 0);
        this.f_19804_.m_135372_(SIZE, 1F);

        this.f_19804_.m_135372_(DISPLAY, false);
        this.f_19804_.m_135372_(GROW_TICKS, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> data) {
        super.m_7350_(data);
        if (data == GROW_TICKS) {
            // Restarts the client's grow count whenever a new grow length arrives.
            this.growTicks = 0;
        }
        if (data == SIZE) {
            this.m_6210_();
        }
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("OrbType", this.getOrbType());
        nbt.m_128350_("OrbSize", this.getSize());
        nbt.m_128405_("Lifetime", this.lifetime);
        nbt.m_128365_("power", this.m_20063_(new double[]{this.xPower, this.yPower, this.zPower}));
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Stored values are read only on the server; clients receive them through entity data.
        if (!this.m_9236_().f_46443_) {
            this.setOrbType(nbt.m_128451_("OrbType"));
            // A missing numeric size keeps the default of 1, and a power list that is not exactly
            // three doubles leaves power at zero.
            if (nbt.m_128425_("OrbSize", 99)) {
                this.setSize(nbt.m_128457_("OrbSize"));
            }
            this.lifetime = nbt.m_128451_("Lifetime");

            if (nbt.m_128425_("power", 9)) {
                ListTag powerList = nbt.m_128437_("power", 6);
                if (powerList.size() == 3) {
                    this.xPower = powerList.m_128772_(0);
                    this.yPower = powerList.m_128772_(1);
                    this.zPower = powerList.m_128772_(2);
                }
            }
        }
    }

    public int getOrbType() {
        return this.f_19804_.m_135370_(TYPE);
    }

    public void setOrbType(int type) {
        if (!this.m_9236_().f_46443_) {
            // Clamps the type, so 5 stores 2 and -1 stores 0; calls on the client are ignored.
            this.f_19804_.m_135381_(TYPE, Mth.m_14045_(type, 0, 2));
        }
    }

    public float getSize() {
        return this.f_19804_.m_135370_(SIZE);
    }

    public void setSize(float value) {
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(SIZE, value);
        }
    }

    public boolean isDisplay() {
        return this.f_19804_.m_135370_(DISPLAY);
    }

    public void setDisplay(boolean value) {
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(DISPLAY, value);
        }
    }

    public void setGrow(int ticks, boolean shrink) {
        // Has no side check; the broadcast event byte tells clients whether the new length grows
        // or shrinks.
        this.f_19804_.m_135381_(GROW_TICKS, ticks);
        this.m_9236_().m_7605_(this, shrink ? SET_SHRINK_ID : SET_GROW_ID);
    }

    /**
     * With a length of 20, 5 elapsed ticks and a partial tick of 0.5 the fraction is 0.275, or
     * 0.725 when shrinking; it is clamped to 0 to 1 and is 1 when no length is set.
     */
    public float getGrow(float partialTick) {
        if (this.f_19804_.m_135370_(GROW_TICKS) > 0) {
            float f = (this.growTicks + partialTick) / this.f_19804_.m_135370_(GROW_TICKS);
            f = Mth.m_14036_(f, 0F, 1F);
            return this.shrink ? 1F - f : f;
        }
        return 1F;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return this.m_6095_().m_20680_().m_20388_(this.getSize());
    }

    @Override
    public boolean m_6783_(double distance) {
        // Render range is 256 blocks per block of mean hitbox edge (4 times 64), e.g. 128 blocks
        // for a half-block orb; a NaN size falls back to 256, and the comparison is against the
        // squared distance.
        double d = this.m_20191_().m_82309_() * 4D;
        if (Double.isNaN(d)) {
            d = 4D;
        }
        d = d * 64D;
        return distance < d * d;
    }

    @Override
    public void m_7822_(byte id) {
        switch (id) {
            case SET_GROW_ID:
                this.shrink = false;
                break;

            case SET_SHRINK_ID:
                this.shrink = true;
                break;

            default:
                super.m_7822_(id);
                break;
        }
    }

    @Override
    public void m_8119_() {
        Entity owner = this.m_19749_();

        // On the server the orb is removed once its owner is removed, its block position is not
        // loaded, or orbs are disabled in the config.
        if (!this.m_9236_().f_46443_ && ((owner != null && owner.m_213877_()) || !this.m_9236_().m_46805_(this.m_20183_()) || !Config.COMMON.ENABLE_MAGNETIC_ORBS.get())) {
            this.m_146870_();
        } else {
            super.m_8119_();

            HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
            // A hit is dispatched only when something was struck, the Forge impact event did not
            // cancel it, and the orb is not a display orb.
            if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit) && !this.isDisplay()) {
                this.m_6532_(hit);
            }

            this.m_20101_();
            Vec3 movement = this.m_20184_();
            // The next position uses the velocity from before this tick's power is added, so
            // acceleration shows up one tick later.
            double xd = this.m_20185_() + movement.f_82479_;
            double yd = this.m_20186_() + movement.f_82480_;
            double zd = this.m_20189_() + movement.f_82481_;
            ProjectileUtil.m_37284_(this, 0.5F);

            if (!this.m_9236_().f_46443_) {
                // Velocity becomes (velocity + power) times 0.95, which levels off where v = 0.95
                // (v + 0.1), at 1.9 blocks per tick.
                this.m_20256_(movement.m_82520_(this.xPower, this.yPower, this.zPower).m_82490_(this.getInertia()));
                this.m_6034_(xd, yd, zd);
                if (!this.isDisplay()) {
                    this.lifetime++;
                }

                if (this.lifetime > 240) {
                    this.m_146870_();
                }

                if (!this.isDisplay()) {
                    if (this.getOrbType() == 1) {
                        this.pullMobs();
                    }
                    if (this.getOrbType() == 2) {
                        this.breakBlocks();
                    }
                }
            } else {
                // Clients never apply power; they advance the grow count, spawn four particles and
                // step toward the last server position.
                this.growTicks++;
                for (int i = 0; i < 4; i++) {
                    this.addParticle();
                }
                if (this.lerpSteps > 0) {
                    // Moves 1/lerpSteps of the remaining gap, so with 2 steps the orb goes
                    // halfway, then the rest.
                    double x = this.m_20185_() + (this.lerpX - this.m_20185_()) / this.lerpSteps;
                    double y = this.m_20186_() + (this.lerpY - this.m_20186_()) / this.lerpSteps;
                    double z = this.m_20189_() + (this.lerpZ - this.m_20189_()) / this.lerpSteps;
                    --this.lerpSteps;
                    this.m_6034_(x, y, z);
                }

                // Velocity is set to this tick's displacement from the old position, so client hit
                // checks and rotation follow the interpolated path.
                this.m_20256_(new Vec3(this.f_19790_, this.f_19791_, this.f_19792_).m_82505_(this.m_20182_()));
            }
        }
    }

    @Override
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean flag) {
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        // Caps the steps at two, so the client reaches any target within two ticks.
        this.lerpSteps = Math.min(steps, 2);
    }

    private void addParticle() {
        // Random direction from two random angles, pushed 2 to 3 blocks out from the box center.
        Vec3 vec = Vec3.m_82498_(this.f_19796_.m_188501_() * 360F, this.f_19796_.m_188501_() * 360F);
        vec = vec.m_82490_(2F + this.f_19796_.m_188501_());

        Vec3 pos = this.m_20191_().m_82399_().m_82549_(vec);
        int lifetime = 20 + this.f_19796_.m_188503_(5);
        int color = getOrbColor(this.getOrbType(), 0.5F + this.f_19796_.m_188501_() * 0.35F);

        // The entity id, color and a lifetime of 20 to 24 ticks travel in the three speed slots.
        this.m_9236_().m_6493_(ModParticles.MAGNETIC_ORB.get(), true, pos.f_82479_, pos.f_82480_, pos.f_82481_, this.m_19879_(), color, lifetime);
    }

    @Override
    public void m_6686_(double x, double y, double z, float power, float offset) {
        // The velocity set by the parent is cleared and only its direction is kept as power, so a
        // shot orb starts at rest and speeds up.
        super.m_6686_(x, y, z, power, offset);

        Vec3 movement = this.m_20184_();
        this.m_20256_(Vec3.f_82478_);
        Vec3 vec = movement.m_82541_();
        if (movement.m_82553_() != 0.0D) {
            this.xPower = vec.f_82479_ * 0.1D;
            this.yPower = vec.f_82480_ * 0.1D;
            this.zPower = vec.f_82481_ * 0.1D;
        }
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);

        // Types 0 and 2 explode on block contact, type 2 with 4.5 power and type 0 with 3; type 1
        // does nothing more here.
        if (this.getOrbType() != 1) {
            this.explode(this.getOrbType() == 2 ? 4.5F : 3.0F);
        }
    }

    public void explode(float power) {
        if (!this.m_9236_().f_46443_ && !this.isDisplay()) {
            Level.ExplosionInteraction interaction = Level.ExplosionInteraction.NONE;
            // Blocks are destroyed only when the no-break option is off and the mob griefing event
            // allows it for the owner; otherwise the blast leaves blocks in place.
            if (!Config.COMMON.MAGNETIC_ORBS_NO_BREAK.get() && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this.m_19749_())) {
                interaction = Level.ExplosionInteraction.MOB;
            }

            // The owner, or the orb when there is no owner, is the explosion's source, centered at
            // the orb's mid-height.
            this.m_9236_().m_254849_(MoreObjects.firstNonNull(this.m_19749_(), this), this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), power, interaction);
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        Entity entity = hit.m_82443_();

        // Only type 0 damages on direct contact, dealing 20 to entities that pass canHitEntity.
        if (!this.m_9236_().f_46443_ && this.getOrbType() == 0 && this.m_5603_(entity)) {
            float damage = 20F;
            float knockback = 1.5F;

            DamageSource source = this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity living ? living : null);
            if (entity.m_6469_(source, damage)) {
                // Knockback is the offset from orb to target times 1.5, plus half the orb's
                // velocity and 0.1 lift; a target 1 block east of a resting orb gets 1.5 east and
                // 0.1 up.
                Vec3 vec = this.m_20182_().m_82505_(entity.m_20182_());
                vec = vec.m_82490_(knockback);
                vec = vec.m_82549_(this.m_20184_().m_82490_(0.5D));

                entity.m_5997_(vec.f_82479_, vec.f_82480_ + 0.1D, vec.f_82481_);
            }
        }
    }

    protected void pullMobs() {
        Entity owner = MoreObjects.firstNonNull(this.m_19749_(), this);
        // Scans a box 15 blocks beyond the hitbox, but only entities within 12 blocks of the orb's
        // mid-height are pulled.
        for (Entity entity : this.m_9236_().m_45933_(this, this.m_20191_().m_82400_(15.0D))) {
            if (this.canPull(owner, entity) && this.isMobNotInCreativeMode(entity)) {
                double x = this.m_20185_() - entity.m_20185_();
                double y = this.m_20227_(0.5D) - entity.m_20186_();
                double z = this.m_20189_() - entity.m_20189_();
                double d = Math.sqrt(x * x + y * y + z * z);

                if (d < 12.0D) {
                    // Adds 0.2 toward the orb each tick whatever the distance, e.g. a mob straight
                    // below gains 0.2 upward speed per tick.
                    double motionX = entity.m_20184_().f_82479_ + (x / d) * 0.2D;
                    double motionY = entity.m_20184_().f_82480_ + (y / d) * 0.2D;
                    double motionZ = entity.m_20184_().f_82481_ + (z / d) * 0.2D;
                    // Marks the entity so its new velocity is sent to clients.
                    entity.f_19864_ = true;
                    entity.m_20334_(motionX, motionY, motionZ);
                    entity.m_6001_(motionX, motionY, motionZ);
                }
            }
        }
    }

    protected void breakBlocks() {
        // Blocks break only during the first 160 ticks, with the no-break option off, and when the
        // owner is a player or mob griefing is allowed.
        if (this.lifetime < 160 && !Config.COMMON.MAGNETIC_ORBS_NO_BREAK.get() && (this.m_19749_() instanceof Player || ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this.m_19749_()))) {
            BlockPos.m_121921_(this.m_20191_().m_82400_(3.0D)).forEach(pos -> {
                // Breaks blocks whose centers lie within 3 blocks of the orb center, skipping the
                // tagged block set, with drops and the owner as breaker.
                if (pos.m_252807_().m_82554_(this.m_20191_().m_82399_()) <= 3.0D && !this.m_9236_().m_8055_(pos).m_204336_(BlockTags.f_13070_)) {
                    this.m_9236_().m_46953_(pos, true, this.m_19749_());
                }
            });
        }

        for (Entity entity : this.m_9236_().m_45933_(this, this.m_20191_().m_82400_(3.0D))) {
            VoxelShape shape = Shapes.m_83064_(entity.m_20191_());
            // Uses the point of each entity's box nearest the orb center, so a large entity is hit
            // when its edge is within 2 blocks.
            Optional<Vec3> nearest = shape.m_166067_(this.m_20191_().m_82399_());

            nearest.ifPresent(point -> {
                if (point.m_82554_(this.m_20191_().m_82399_()) < 2.0D && this.m_5603_(entity)) {
                    float damage = 30F;
                    if (entity instanceof LivingEntity living) {
                        // Base 30 plus half of the living entity's max health times the overlap's
                        // mean edge over the entity's, e.g. 40 at half that edge adds 10.
                        double d = this.m_20191_().m_82323_(entity.m_20191_()).m_82309_();
                        d /= entity.m_20191_().m_82309_();
                        damage += living.m_21233_() * 0.5D * (float)d;
                    }
                    DamageSource source = this.m_269291_().m_269104_(this, this.m_19749_());
                    entity.m_6469_(source, damage);
                }
            });
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // The owner, anything allied to it and entities without physics are never hit, before the
        // parent's own checks apply.
        if (this.m_19749_() != null && (entity == this.m_19749_() || entity.m_7307_(this.m_19749_()))) {
            return false;
        }
        return !entity.f_19794_ && super.m_5603_(entity);
    }

    protected boolean isMobNotInCreativeMode(Entity entity) {
        if (!(entity instanceof Player)) {
            return true;
        }

        // Players can be pulled only outside creative and spectator modes.
        return !((Player)entity).m_7500_() && !entity.m_5833_();
    }

    protected boolean canPull(Entity owner, Entity entity) {
        // When neither has a team the canHitEntity rule decides; otherwise any pair on different
        // teams is pulled, including a pair where only one side has a team.
        if (owner.m_5647_() == null && entity.m_5647_() == null) {
            return this.m_5603_(entity);
        }
        return owner.m_5647_() != entity.m_5647_();
    }

    protected float getInertia() {
        return 0.95F;
    }

    public static int getOrbColor(int type, float saturation) {
        // Hue is 0 for type 0, 220 for type 1 and 275 otherwise, at full brightness; type 0 at
        // saturation 0.5 gives 0xFFFF8080.
        float hue = type == 0 ? 0F : type == 1 ? 220F : 275F;
        return Color.HSBtoRGB(hue / 360F, saturation, 1F);
    }
}
