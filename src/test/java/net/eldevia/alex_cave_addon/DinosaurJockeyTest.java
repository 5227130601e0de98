/*
 * Checks the volcanic core's boss spawn and the dinosaur-jockey rules controlled by
 * DINOSAUR_JOCKEY, in which the spawned Luxtructosaurus may ride a mob carrying TAG. The tag
 * changes who steers the mount, which damage reaches it, and whether the pair may target each
 * other. Spawn randomness is fixed by seeding the level's random before each spawn, so the draws
 * named in the comments repeat. The mount helper builds pairs without the core, so the tag and the
 * option can be varied independently.
 */
package net.eldevia.alex_cave_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.block.blockentity.VolcanicCoreBlockEntity;
import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.SauropodBaseEntity;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DinosaurJockeyTest {
    /**
     * Marks a mob as a boss's mount. The jockey test asserts that the spawn code writes exactly
     * this tag, and the helper below writes it by hand.
     */
    static final String TAG = "alex_cave_addon.lux_mount";
    final ServerLevel level = new ServerLevel();

    @BeforeEach
    void start() {
        TestGame.start();
    }

    /**
     * Places a new core at (0, 64, 0) on each call. A fresh core is not yet waiting out a
     * cooldown, which is why the second test can spawn twice.
     */
    VolcanicCoreBlockEntity core() {
        VolcanicCoreBlockEntity core = new VolcanicCoreBlockEntity(new BlockPos(0, 64, 0), Blocks.f_50069_.m_49966_());
        level.m_151523_(core);
        return core;
    }

    /** A mob carrying a Luxtructosaurus, tagged as its mount or not. */
    Mob mount(boolean tagged) {
        Mob mount = EntityType.f_20550_.m_20615_(level);
        // The Luxtructosaurus is set riding the mount; later tests reach it through the mount's
        // passenger.
        ACEntityRegistry.LUXTRUCTOSAURUS.get().m_20615_(level).m_7998_(mount, true);
        if (tagged) mount.m_20049_(TAG);
        return mount;
    }

    @Test
    void spawnBossSummonsTheEnragedBossOnTheVolcanoThenWaitsItsCooldown() {
        // The top is probed 5 blocks around the core: its highest stone, 3 east and 2 north, from y 64 to 70.
        for (int y = 64; y <= 70; y++) level.m_46597_(new BlockPos(3, y, -2), Blocks.f_50069_.m_49966_());
        VolcanicCoreBlockEntity core = core();
        level.f_46441_.m_188584_(0L); // first draw 0.73: no jockey
        assertTrue(core.spawnBoss());
        List<Entity> spawned = level.getAllEntities();
        assertEquals(1, spawned.size());
        LuxtructosaurusEntity boss = (LuxtructosaurusEntity) spawned.get(0);
        // The boss appears at the core's x and z plus 0.5, at y 73, higher than the stone column
        // that ends at 70.
        assertEquals(new Vec3(0.5, 73, 0.5), boss.m_20182_());
        assertTrue(boss.m_20145_());
        assertEquals(SauropodBaseEntity.ANIMATION_SUMMON, boss.getAnimation());
        assertTrue(boss.isEnraged());
        // The boss starts enraged, with a counter of 100.
        assertEquals(100, boss.enragedFor);
        assertNull(boss.m_20202_());

        // A second call on the same core fails and spawns nothing, because that core is now
        // waiting out its cooldown.
        assertFalse(core.spawnBoss());
        assertEquals(1, level.getAllEntities().size());
    }

    @Test
    void dinosaurJockeyDrawsAMountThatCarriesTheBoss() {
        level.f_46441_.m_188584_(4098L); // first draw 0.098, below 0.2; then mob 3 of 0..4
        assertTrue(core().spawnBoss());
        List<Entity> spawned = level.getAllEntities();
        assertEquals(2, spawned.size());
        LuxtructosaurusEntity boss = (LuxtructosaurusEntity) spawned.get(0);
        Mob mount = (Mob) spawned.get(1);
        assertEquals(EntityType.f_20509_, mount.m_6095_());
        // With no stone placed in this test, the mount is put at y 66.
        assertEquals(new Vec3(0.5, 66, 0.5), mount.m_20182_());
        // The mount is recorded as a JOCKEY spawn and carries exactly the one tag, so the
        // steering, damage and targeting rules below apply to it.
        assertEquals(MobSpawnType.JOCKEY, mount.getSpawnType());
        // The boss is the rider: its vehicle is this mount.
        assertSame(mount, boss.m_20202_());
        assertEquals(Set.of(TAG), mount.m_19880_());
        assertTrue(mount.m_21532_());

        // Option off: the same draw brings the boss alone.
        Config.COMMON.DINOSAUR_JOCKEY.set(false);
        level.f_46441_.m_188584_(4098L);
        assertTrue(core().spawnBoss());
        // There are three entities: the boss and mount from before, plus the new boss at index 2,
        // which rides nothing.
        assertEquals(3, level.getAllEntities().size());
        assertNull(level.getAllEntities().get(2).m_20202_());
    }

    @Test
    void aTaggedMountIsNotSteeredByItsLuxtructosaurus() {
        // A tagged mount has no controlling passenger, while an untagged one is controlled by its
        // Luxtructosaurus. With the option off, the tag stops mattering.
        assertNull(mount(true).m_6688_());
        assertTrue(mount(false).m_6688_() instanceof LuxtructosaurusEntity);
        Config.COMMON.DINOSAUR_JOCKEY.set(false);
        assertTrue(mount(true).m_6688_() instanceof LuxtructosaurusEntity);
    }

    @Test
    void aTaggedMountCarryingItsBossTakesOnlyBypassingOrCreativeDamage() {
        DamageSources sources = level.m_269111_();
        Player player = new Player(level);
        Mob mount = mount(true);
        // Both this source and the player's attack are refused while the mount is tagged and
        // carries its boss.
        assertFalse(mount.m_6469_(sources.m_269264_(), 2F));
        assertFalse(mount.m_6469_(sources.m_269075_(player), 2F));
        // This source gets past the guard, so the hit lands.
        assertTrue(mount.m_6469_(sources.m_269341_(), 2F));
        // Makes the player creative, after which the same player attack lands.
        player.m_150110_().f_35937_ = true;
        assertTrue(mount.m_6469_(sources.m_269075_(player), 2F));
        // 16 health is left after the two 2-point hits that landed.
        assertEquals(16F, mount.m_21223_());

        // Untagged, or tagged but carrying no Luxtructosaurus, or with the option off: any hit lands.
        Mob bare = EntityType.f_20550_.m_20615_(level);
        bare.m_20049_(TAG);
        assertTrue(mount(false).m_6469_(sources.m_269264_(), 2F));
        assertTrue(bare.m_6469_(sources.m_269264_(), 2F));
        Config.COMMON.DINOSAUR_JOCKEY.set(false);
        // The tagged mount that refused this source earlier now takes it, because the option is
        // off.
        assertTrue(mount.m_6469_(sources.m_269264_(), 2F));
    }

    @Test
    void aTaggedMountAndItsLuxtructosaurusNeverTargetEachOther() {
        // other is a plain mob that serves as an allowed target for both the mount and its rider.
        Mob mount = mount(true), other = EntityType.f_20550_.m_20615_(level);
        Mob lux = (Mob) mount.m_146895_();
        // Each tries to target the other. Both requests are ignored, so neither ends up with a
        // target.
        mount.m_6710_(lux);
        lux.m_6710_(mount);
        assertNull(mount.m_5448_());
        assertNull(lux.m_5448_());
        mount.m_6710_(other);
        lux.m_6710_(other);
        // Any other target is accepted.
        assertSame(other, mount.m_5448_());
        assertSame(other, lux.m_5448_());
        // Clearing the target with null still works for the tagged mount.
        mount.m_6710_(null);
        assertNull(mount.m_5448_());

        // An untagged pair may, and so may a tagged one with the option off.
        Mob untagged = mount(false);
        Mob itsLux = (Mob) untagged.m_146895_();
        untagged.m_6710_(itsLux);
        itsLux.m_6710_(untagged);
        // An untagged pair keeps the targets it is given.
        assertSame(itsLux, untagged.m_5448_());
        assertSame(untagged, itsLux.m_5448_());
        Config.COMMON.DINOSAUR_JOCKEY.set(false);
        mount.m_6710_(lux);
        lux.m_6710_(mount);
        assertSame(lux, mount.m_5448_());
        assertSame(mount, lux.m_5448_());
    }
}
