// Stand-in for Minecraft 1.20.1: an entity with position, motion, rotation, synched data, tags, riding and removal.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    public float f_19859_;
    public float f_19860_;
    public float f_19789_;
    public boolean f_19794_;
    public boolean f_19864_;
    public int f_19797_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround;
    private boolean invisible;
    private boolean noGravity;
    private boolean isAddedToWorld;
    private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    /** The scoreboard team, null for none. */
    public Team team;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag nbt) {
    }

    protected void m_7380_(CompoundTag nbt) {
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double m_20227_(double scale) {
        return position.f_82480_ + dimensions.f_20378_ * scale;
    }

    public float m_20192_() {
        return dimensions.f_20378_ * 0.85F;
    }

    public double m_20188_() {
        return position.f_82480_ + m_20192_();
    }

    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(position);
    }

    public int m_146904_() {
        return Mth.m_14107_(position.f_82480_);
    }

    public Vec3 m_20318_(float partialTick) {
        return new Vec3(Mth.m_14139_(partialTick, f_19854_, m_20185_()), Mth.m_14139_(partialTick, f_19855_, m_20186_()), Mth.m_14139_(partialTick, f_19856_, m_20189_()));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /**
     * Ignores the partial tick, unlike Minecraft, which interpolates from the previous rotation
     * when the tick is below one.
     */
    public Vec3 m_20252_(float partialTick) {
        return Vec3.m_82498_(m_146909_(), m_146908_());
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 movement) {
        this.deltaMovement = movement;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
    }

    public void m_6001_(double x, double y, double z) {
        m_20334_(x, y, z);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.bb = dimensions.m_20384_(position);
    }

    public void m_20219_(Vec3 pos) {
        m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, m_146908_(), m_146909_());
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        m_146867_();
    }

    public void m_20359_(Entity other) {
        m_7678_(other.m_20185_(), other.m_20186_(), other.m_20189_(), other.m_146908_(), other.m_146909_());
    }

    public void m_20090_() {
        m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    public void m_146867_() {
        f_19854_ = f_19790_ = m_20185_();
        f_19855_ = f_19791_ = m_20186_();
        f_19856_ = f_19792_ = m_20189_();
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    /** Moves, then handles the fall onto the block below. */
    public void m_6478_(MoverType type, Vec3 movement) {
        // There is no collision and no onGround update, unlike Minecraft, which clips movement
        // against blocks and entities and sets onGround.
        m_146884_(position.m_82549_(movement));
        BlockPos below = BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_());
        m_7840_(movement.f_82480_, onGround, level.m_8055_(below), below);
    }

    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public AABB m_20191_() {
        return bb;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    /** Takes up the dimensions for the current pose and rebuilds the box. */
    public void m_6210_() {
        // Always takes the standing pose, unlike Minecraft, which uses the entity's current pose.
        this.dimensions = m_6972_(Pose.STANDING);
        m_20090_();
    }

    public boolean m_20096_() {
        return onGround;
    }


    public boolean m_20145_() {
        return invisible;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20069_() {
        // Checks only for a water block at the feet, unlike Minecraft, which uses each tick's
        // fluid overlap, so waterlogged blocks count.
        return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_);
    }

    /** Adds up the fall, and ends it on landing. */
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        // Landing never calls the block's fallOn, unlike Minecraft, which does so before clearing
        // the fall distance.
        if (onGround) {
            f_19789_ = 0;
        } else if (y < 0) {
            f_19789_ -= (float) y;
        }
    }

    public void m_20101_() {
    }

    public void m_8119_() {
        m_6075_();
    }

    /**
     * Empty, unlike Minecraft, whose base tick handles fluids, fire, portals and removal below the
     * world.
     */
    public void m_6075_() {
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142687_(RemovalReason reason) {
        // Passengers stay mounted, unlike Minecraft, where removal makes every passenger stop
        // riding.
        if (removalReason == null) {
            removalReason = reason;
            if (vehicle != null) vehicle.passengers.remove(this);
            level.entityRemoved(this);
        }
    }

    public boolean m_213877_() {
        return removalReason != null;
    }


    public boolean isAddedToWorld() {
        return isAddedToWorld;
    }

    public void onAddedToWorld() {
        isAddedToWorld = true;
    }

    public void onRemovedFromWorld() {
        isAddedToWorld = false;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        // There is no cap, unlike Minecraft, which refuses a new tag once 1024 are held.
        return tags.add(tag);
    }

    public boolean m_7998_(Entity vehicle, boolean force) {
        // Fails while already riding and checks neither canRide nor canAddPassenger, unlike
        // Minecraft, which dismounts first and, unless forced, checks both.
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public List<Entity> m_20197_() {
        return passengers;
    }

    @Nullable
    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    @Nullable
    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    @Nullable
    public LivingEntity m_6688_() {
        return null;
    }

    public boolean m_7306_(Entity entity) {
        return this == entity;
    }

    @Nullable
    public Team m_5647_() {
        return team;
    }

    public boolean m_7307_(Entity other) {
        return team != null && team == other.m_5647_();
    }

    public boolean m_6783_(double distance) {
        double size = bb.m_82309_() * 64.0;
        return distance < size * size;
    }

    public void m_7822_(byte id) {
    }

    protected ListTag m_20063_(double... values) {
        ListTag list = new ListTag();
        for (double value : values) list.add(DoubleTag.m_128500_(value));
        return list;
    }

    public CompoundTag m_20240_(CompoundTag nbt) {
        // Writes Yaw and Pitch, and no tags, fire, air or flags, unlike Minecraft, which stores a
        // Rotation float list along with those.
        nbt.m_128365_("Pos", m_20063_(m_20185_(), m_20186_(), m_20189_()));
        nbt.m_128365_("Motion", m_20063_(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        nbt.m_128350_("Yaw", yRot);
        nbt.m_128350_("Pitch", xRot);
        nbt.m_128362_("UUID", uuid);
        m_7380_(nbt);
        return nbt;
    }

    public void m_20258_(CompoundTag nbt) {
        ListTag pos = nbt.m_128437_("Pos", 6);
        ListTag motion = nbt.m_128437_("Motion", 6);
        // Motion is not clamped and the position is not checked, unlike Minecraft, which zeroes
        // motion components above 10 and throws on a non-finite position.
        m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), nbt.m_128457_("Yaw"), nbt.m_128457_("Pitch"));
        m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        if (nbt.m_128403_("UUID")) uuid = nbt.m_128342_("UUID");
        m_7378_(nbt);
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(id, uuid, m_20185_(), m_20186_(), m_20189_(), xRot, yRot, type, 0, deltaMovement, 0);
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        m_20234_(packet.m_131496_());
        uuid = packet.m_131499_();
        m_7678_(packet.m_131500_(), packet.m_131501_(), packet.m_131502_(), packet.m_131510_(), packet.m_131509_());
        m_20334_(packet.m_131503_(), packet.m_131504_(), packet.m_131505_());
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }
}
