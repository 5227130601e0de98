/*
 * Tests the addon's COOLER_MAGNETIC_QUARRY option on the Alex's Caves quarry block entity. Before
 * each test the options go back to their defaults, and a quarry block and its block entity are
 * placed at (0, 64, 0) in a fresh ServerLevel. Each test places marker blocks with torches(reach)
 * and stone targets, spawns smashers at height 70, and then calls tick(n). With the option on, the
 * quarry keeps no server smasher and lists every smasher through IQuarryBlock, and each smasher
 * goes for a different block; with it off, the quarry keeps one smasher.
 */
package net.eldevia.alex_cave_addon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.block.blockentity.QuarryBlockEntity;
import com.github.alexmodguy.alexscaves.server.entity.item.QuarrySmasherEntity;
import com.github.alexmodguy.alexscaves.server.misc.ACSoundRegistry;
import net.eldevia.alex_cave_addon.entity.IQuarryBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MagneticQuarryTest {
    private static final BlockPos QUARRY = new BlockPos(0, 64, 0);
    private static final EntityType<QuarrySmasherEntity> SMASHER = EntityType.Builder.<QuarrySmasherEntity>m_20704_(QuarrySmasherEntity::new, MobCategory.MISC).m_20699_(1F, 1F).m_20712_("quarry_smasher");
    private final ServerLevel level = new ServerLevel();
    private QuarryBlockEntity quarry;

    @BeforeEach
    void start() {
        TestGame.start();
        set(QUARRY, ACBlockRegistry.QUARRY.get());
        // Takes the state read back at QUARRY, so the quarry block has to be set first.
        quarry = new QuarryBlockEntity(QUARRY, level.m_8055_(QUARRY));
        level.m_151523_(quarry);
    }

    private void set(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
    }

    /**
     * Places one f_50081_ block reach blocks along +x and one along +z, level with the quarry;
     * with reach 30 the tests find a mining box that ends at 30 on both axes.
     */
    private void torches(int reach) {
        set(QUARRY.m_7918_(reach, 0, 0), Blocks.f_50081_);
        set(QUARRY.m_7918_(0, 0, reach), Blocks.f_50081_);
    }

    private QuarrySmasherEntity smasher(double x, double z) {
        QuarrySmasherEntity smasher = SMASHER.m_20615_(level);
        smasher.m_6034_(x, 70, z);
        level.m_7967_(smasher);
        return smasher;
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            // The quarry's static tick is called here by hand, ahead of m_8793_ on the level, so
            // one round is one quarry update followed by one level update.
            QuarryBlockEntity.tick(level, QUARRY, level.m_8055_(QUARRY), quarry);
            level.m_8793_(() -> true);
        }
    }

    private boolean air(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60795_();
    }

    private List<QuarrySmasherEntity> listed() {
        // The cast holds only because QuarryBlockEntity implements the addon's IQuarryBlock at run
        // time; the list holds the smashers the quarry tracks with the option on.
        return ((IQuarryBlock) quarry).alexcaveaddon_getEntities();
    }

    @Test
    void twoSmashersOnOneQuarryBreakTwoDifferentBlocks() {
        Config.COMMON.COOLER_MAGNETIC_QUARRY.set(true);
        torches(4);
        // Inside the edges (x and z 1..3) the highest are (2, 63, 2) and (3, 63, 3); (4, 63, 2) is on the edge.
        for (BlockPos pos : List.of(new BlockPos(1, 62, 1), new BlockPos(2, 63, 2), new BlockPos(3, 63, 3), new BlockPos(3, 61, 1), new BlockPos(4, 63, 2))) set(pos, Blocks.f_50069_);
        QuarrySmasherEntity a = smasher(1.5, 1.5), b = smasher(2.5, 2.5);
        // After three rounds a is over (2, 63, 2) at (2.5, 68, 2.5) and b is over (3, 63, 3), so
        // the two smashers split the two highest inner blocks and leave the edge block alone.
        tick(3);
        assertTrue(air(2, 63, 2) && air(3, 63, 3));
        assertFalse(air(1, 62, 1) || air(3, 61, 1) || air(4, 63, 2));
        assertEquals(new Vec3(2.5, 68, 2.5), a.m_20182_());
        assertEquals(new Vec3(3.5, 68, 3.5), b.m_20182_());
        assertEquals(List.of(ACSoundRegistry.BOUNDROID_SLAM.get(), ACSoundRegistry.BOUNDROID_SLAM.get()), level.sounds.stream().map(s -> s.sound()).toList());
        assertEquals(List.of(a, b), listed());
        assertNull(quarry.getServerSmasher());
        assertSame(quarry.getMiningBox(), a.getLastMiningArea());
    }

    @Test
    void withTheOptionOffTheQuarryKeepsOneSmasherAndItsOwnWays() {
        torches(4);
        set(new BlockPos(2, 63, 2), Blocks.f_50069_);
        set(new BlockPos(3, 63, 3), Blocks.f_50069_);
        QuarrySmasherEntity a = smasher(1.5, 1.5), b = smasher(2.5, 2.5);
        // Only a gets m_20242_(true); after two rounds it is still at height 70 and is the
        // quarry's one smasher, while b never gets a quarry position.
        a.m_20242_(true);
        tick(2);
        assertSame(a, quarry.getServerSmasher());
        assertNull(b.getQuarryPos());
        assertTrue(air(2, 63, 2));
        assertFalse(air(3, 63, 3));
        assertEquals(new Vec3(1.5, 70, 1.5), a.m_20182_());

        // Turning the option on mid-run drops the single smasher and lists a and b in spawn order.
        Config.COMMON.COOLER_MAGNETIC_QUARRY.set(true);
        tick(1);
        assertNull(quarry.getServerSmasher());
        assertEquals(List.of(a, b), listed());
        // Out of the quarry's reach, a comes back to the field only from the list.
        a.m_6034_(40, 70, 40);
        Config.COMMON.COOLER_MAGNETIC_QUARRY.set(false);
        tick(1);
        assertSame(a, quarry.getServerSmasher());
        assertEquals(List.of(), listed());
    }

    @Test
    void smashersGoInactiveWithoutAreaBlockOrQuarry() {
        Config.COMMON.COOLER_MAGNETIC_QUARRY.set(true);
        QuarrySmasherEntity smasher = smasher(1.5, 1.5);
        // With no markers there is no area, so the smasher goes inactive and unlisted within three
        // rounds while it falls.
        tick(3);
        assertTrue(smasher.isInactive());
        assertEquals(List.of(), listed());
        // Falling 0.2, 0.4, 0.6; the head closes half its gap to a block below the body each tick.
        assertEquals(68.8, smasher.m_20186_(), 1e-9);
        assertEquals(68.9, smasher.getHeadPart().m_20186_(), 1e-9);

        torches(4);
        tick(1);
        // Markers alone are not enough: the smasher wakes only once a block inside the box exists,
        // and then it targets that block.
        assertTrue(smasher.isInactive());
        set(new BlockPos(2, 63, 2), Blocks.f_50069_);
        tick(1);
        assertFalse(smasher.isInactive());
        assertEquals(new BlockPos(2, 63, 2), smasher.getTargetPos());

        set(QUARRY, Blocks.f_50016_);
        level.m_8793_(() -> true);
        assertTrue(smasher.isInactive());
        assertNull(smasher.getQuarryPos());
    }

    @Test
    void torchesCountFromThreeTimesTheDistance() {
        torches(30);
        tick(1);
        // With the option off, markers 30 away give no area; with it on, the box reaches 30 on
        // both x and z.
        assertFalse(quarry.hasMiningArea());
        Config.COMMON.COOLER_MAGNETIC_QUARRY.set(true);
        tick(1);
        assertEquals(30.0, quarry.getMiningBox().f_82291_);
        assertEquals(30.0, quarry.getMiningBox().f_82293_);
        // This leaves a marker at 31 on x and markers at 30 and 31 on z, and then no area is
        // found.
        torches(31);
        set(QUARRY.m_7918_(30, 0, 0), Blocks.f_50016_);
        tick(1);
        assertFalse(quarry.hasMiningArea());
    }
}
