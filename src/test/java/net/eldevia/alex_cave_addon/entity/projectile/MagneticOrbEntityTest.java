/*
 * Tests the orb entity on a ServerLevel, covering orbs of types 0, 1 and 2: type 0 hits and
 * explodes, type 1 pulls nearby entities, and type 2 breaks blocks and hurts mobs it overlaps. The
 * owner Player is added when the test object is built, at (0.5, 64, 0.5). orb() builds an orb for
 * that owner at z 0.5, and mob() adds a f_20550_ Mob with max health 200. Tests either run the
 * whole level with tick(n) or call the orb's m_8119_ directly, and they read explosions back from
 * the level's explosions record.
 */
package net.eldevia.alex_cave_addon.entity.projectile;

import static net.minecraft.world.level.Level.ExplosionInteraction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.eldevia.alex_cave_addon.Config;
import net.eldevia.alex_cave_addon.TestGame;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MagneticOrbEntityTest {
    static final Vec3 STILL = Vec3.f_82478_, Z = new Vec3(0, 0, 1);
    ServerLevel level = new ServerLevel();
    /**
     * Added before setUp runs, so it comes first in getAllEntities.
     */
    Player owner = add(new Player(level), 0.5, 64, 0.5);

    @BeforeEach
    void setUp() {
        TestGame.start();
        Config.COMMON.ENABLE_MAGNETIC_ORBS.set(true);
    }

    <T extends Entity> T add(T e, double x, double y, double z) {
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    Mob mob(double x, double y, double z) {
        Mob mob = add(new Mob(EntityType.f_20550_, level), x, y, z);
        mob.setMaxHealth(200);
        return mob;
    }

    MagneticOrbEntity orb(int type, double x, double y, Vec3 movement) {
        return add(new MagneticOrbEntity(level, owner, STILL, movement, type), x, y, 0.5);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) level.m_8793_(() -> true);
    }

    void stone(int x, int y, int z, Block block) {
        level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    boolean air(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60795_();
    }

    @Test
    void flightAndBlockHits() {
        for (int x = -1; x <= 41; x++) stone(x, 64, 12, Blocks.f_50752_); // a tag the purple orb never breaks
        var orb = orb(0, 0.5, 64, STILL);
        var pull = orb(1, 20.5, 64, Z);
        orb(2, 40.5, 64, Z);
        orb.m_37251_(owner, 0F, 0F, 0F, 1F, 0F);
        tick(2); // still on the first tick, then 0.95 * (0 + 0.1)
        assertEquals(0.595, orb.m_20189_(), 1e-6);
        tick(20);
        var e = level.explosions.get(0);
        // This explosion comes from orb 0, the only orb at x 0.5, and it is credited to owner with
        // MOB interaction.
        assertEquals(List.of(owner, 0.5, 64.25, MOB), List.of(e.source(), e.x(), e.y(), e.interaction()));
        assertEquals(List.of(3F, 4.5F), level.explosions.stream().map(x -> x.radius()).toList());
        // Orbs 0 and 2 made the explosions of 3 and 4.5 and are gone; pull, of type 1, remains.
        assertEquals(List.of(owner, pull), level.getAllEntities());
    }

    @Test
    void directHitSparesOwnerAndAllies() {
        Mob ally = mob(0.5, 64, 1), stranger = mob(0.5, 64, 2);
        owner.team = ally.team = new Team("a");
        orb(0, 0.5, 64, STILL).m_20256_(Z);
        tick(1);
        // Only the stranger takes the hit, 20 of 200; the ally on owner's team keeps 200 and owner
        // keeps 20.
        assertEquals(List.of(180F, 200F, 20F), List.of(stranger.m_21223_(), ally.m_21223_(), owner.m_21223_()));
        // (stranger - orb) * 1.5 + motion / 2, and 0.1 up
        assertEquals(new Vec3(0, 0.1, 2.75), stranger.m_20184_());
    }

    @Test
    void typeOnePulls() {
        Mob near = mob(5.5, 64.25, 0.5), other = mob(-4.5, 64.25, 0.5), far = mob(13.5, 64.25, 0.5);
        Player player = add(new Player(level), 0.5, 64.25, 5.5);
        player.m_150110_().f_35937_ = true;
        other.team = new Team("b");
        var orb = orb(1, 0.5, 64, STILL);
        orb.m_8119_();
        owner.team = other.team;
        player.m_150110_().f_35937_ = false;
        player.spectator = true;
        orb.m_8119_();
        // Each call pulls by 0.2 at 5 blocks: near, to the east, is pulled on both calls to -0.4;
        // other, to the west, is pulled only on the first call, before owner joins its team. far
        // at 13, the player (under f_35937_ and then a spectator) and owner never move.
        assertEquals(List.of(new Vec3(-0.4, 0, 0), new Vec3(0.2, 0, 0)), List.of(near.m_20184_(), other.m_20184_()));
        for (Entity e : List.of(far, player, owner)) assertEquals(STILL, e.m_20184_());
    }

    @Test
    void typeTwoBreaksAndHurts() {
        stone(2, 64, 0, Blocks.f_50069_);
        stone(3, 64, 0, Blocks.f_50069_);
        stone(0, 63, 0, Blocks.f_50752_);
        Mob inside = mob(0.5, 64, 0.5), beyond = mob(0.5, 64, 4);
        var orb = orb(2, 0.5, 64, STILL);
        orb.m_8119_();
        // Only the stone at x 2 breaks; the one at x 3 and the f_50752_ block below stay.
        assertEquals(List.of(true, false, false), List.of(air(2, 64, 0), air(3, 64, 0), air(0, 63, 0)));
        // 30 + max health / 2 * overlap size / mob size
        assertEquals(200 - (30 + 100 * (0.5 / (4.4 / 3))), inside.m_21223_(), 1e-4);
        assertEquals(List.of(200F, 20F), List.of(beyond.m_21223_(), owner.m_21223_()));
        // 158 more calls make 159 in all; on the 160th the orb leaves a new stone at x 2 in place.
        for (int i = 1; i < 159; i++) orb.m_8119_();
        stone(2, 64, 0, Blocks.f_50069_);
        orb.m_8119_();
        assertFalse(air(2, 64, 0));
    }

    @Test
    void lifetimeAndDiscardRules() {
        Mob mob = mob(0.5, 64, 0.5);
        var aging = orb(0, 20.5, 64, STILL);
        orb(0, 300.5, 64, STILL); // chunk 18: not loaded
        var show = orb(0, 0.5, 64, STILL);
        var purple = orb(2, 0.5, 64, STILL);
        show.setDisplay(true); // inside the mob: no impact, no area damage, no ageing
        purple.setDisplay(true);
        tick(240);
        // After 240 ticks the orb at x 300.5 is gone while aging remains; 61 more remove aging but
        // not the two display orbs, and the mob inside them keeps 200.
        assertEquals(List.of(owner, mob, aging, show, purple), level.getAllEntities());
        tick(61);
        assertEquals(List.of(owner, mob, show, purple), level.getAllEntities());
        assertEquals(200, mob.m_21223_());
        owner.m_146870_();
        // Discarding owner removes every orb, display ones too, within one tick.
        tick(1);
        assertEquals(List.of(mob), level.getAllEntities());
        owner = new Player(level);
        orb(0, 0.5, 64, STILL);
        Config.COMMON.ENABLE_MAGNETIC_ORBS.set(false);
        // With ENABLE_MAGNETIC_ORBS off, a fresh orb is removed within one tick.
        tick(1);
        assertEquals(List.of(mob), level.getAllEntities());
    }

    @Test
    void noBreakAndMobGriefing() {
        var orb = new MagneticOrbEntity(level, null, STILL, STILL, 2);
        Config.COMMON.MAGNETIC_ORBS_NO_BREAK.set(true);
        // Round one has MAGNETIC_ORBS_NO_BREAK on; round two has it off but the f_46132_ game rule
        // false. Both times the ownerless type 2 orb leaves the stone, and explode gives NONE
        // interaction.
        for (int i = 0; i < 2; i++) {
            stone(0, 0, 1, Blocks.f_50069_);
            orb.m_8119_();
            assertFalse(air(0, 0, 1));
            orb(0, 0.5, 64, STILL).explode(3F);
            Config.COMMON.MAGNETIC_ORBS_NO_BREAK.set(false);
            level.m_46469_().set(GameRules.f_46132_, false);
        }
        assertEquals(List.of(NONE, NONE), level.explosions.stream().map(e -> e.interaction()).toList());
    }

    @Test
    void saveLoadAndSpawnPacket() {
        var orb = orb(2, 0.5, 64, new Vec3(3, 0, 4));
        var copy = orb(0, 0, 0, STILL);
        orb.setSize(1.5F);
        orb.m_8119_();
        copy.m_20258_(orb.m_20240_(new CompoundTag()));
        // One tick in, the saved Lifetime is 1, and type and size come back from the tag.
        assertEquals(List.of(2, 1.5F, 1), List.of(copy.getOrbType(), copy.getSize(), copy.m_20240_(new CompoundTag()).m_128451_("Lifetime")));
        // The box takes the size: 0.5 wide, times 1.5.
        assertEquals(List.of(0.75F, 0.75F), List.of(orb.m_20205_(), copy.m_20205_()));
        assertEquals(List.of(orb.xPower, orb.yPower, orb.zPower), List.of(copy.xPower, copy.yPower, copy.zPower));
        copy.m_141965_((ClientboundAddEntityPacket) orb(0, 0, 0, Z).m_5654_());
        // From the spawn packet, the unit movement Z arrives as zPower 0.1 and xPower 0.
        assertEquals(List.of(0.0, 0.1), List.of(copy.xPower, copy.zPower));
    }
}
