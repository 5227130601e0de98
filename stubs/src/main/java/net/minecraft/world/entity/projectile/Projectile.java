// Stand-in for Minecraft 1.20.1: a projectile with an owner, hit dispatch and shooting.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.ownerUUID = owner == null ? null : owner.m_20148_();
        this.cachedOwner = owner;
    }

    @Nullable
    public Entity m_19749_() {
        if (cachedOwner == null && ownerUUID != null && m_9236_() instanceof ServerLevel level) cachedOwner = level.m_8791_(ownerUUID);
        return cachedOwner;
    }

    protected boolean m_5603_(Entity target) {
        // Has no owner check; the game also refuses entities riding with the owner until the
        // projectile has left it.
        return !target.m_5833_() && target.m_6084_() && target.m_6087_();
    }

    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }

    protected void m_5790_(EntityHitResult hit) {
    }

    /**
     * Empty here; the game lets the struck block react to the projectile.
     */
    protected void m_8060_(BlockHitResult hit) {
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 movement = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy),
                f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy), f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy)).m_82490_(velocity);
        m_20256_(movement);
        m_146922_((float) (Mth.m_14136_(movement.f_82479_, movement.f_82481_) * 180.0 / Math.PI));
        m_146926_((float) (Mth.m_14136_(movement.f_82480_, movement.m_165924_()) * 180.0 / Math.PI));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        float x = -Mth.m_14031_(yRot * Mth.DEG_TO_RAD) * Mth.m_14089_(xRot * Mth.DEG_TO_RAD);
        float y = -Mth.m_14031_((xRot + zRot) * Mth.DEG_TO_RAD);
        float z = Mth.m_14089_(yRot * Mth.DEG_TO_RAD) * Mth.m_14089_(xRot * Mth.DEG_TO_RAD);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 shooterMovement = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(shooterMovement.f_82479_, shooter.m_20096_() ? 0.0 : shooterMovement.f_82480_, shooterMovement.f_82481_));
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
        // Only the owner is saved; the game also stores whether the projectile left its owner and
        // has been shot.
        if (ownerUUID != null) nbt.m_128362_("Owner", ownerUUID);
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {
        if (nbt.m_128403_("Owner")) {
            ownerUUID = nbt.m_128342_("Owner");
            cachedOwner = null;
        }
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        Entity owner = m_9236_().m_6815_(packet.m_131512_());
        if (owner != null) m_5602_(owner);
    }
}
