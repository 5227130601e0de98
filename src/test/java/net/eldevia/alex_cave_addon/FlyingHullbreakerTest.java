/*
 * Checks the FLYING_HULLBREAKER option, which swaps a Hullbreaker's navigation and node evaluator
 * and lets the random swim goal pick spots in air. The helper hullbreaker adds a mob with a square
 * box of the given size. The helper start prepares the node evaluator and reads its start node,
 * and wanted runs the swim goal's start check and reads the spot it picked. Each test sets the
 * option before creating the mob it inspects.
 */
package net.eldevia.alex_cave_addon;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexmodguy.alexscaves.server.entity.ai.AnimalRandomlySwimGoal;
import com.github.alexmodguy.alexscaves.server.entity.ai.FlightPathNavigatorNoSpin;
import com.github.alexmodguy.alexscaves.server.entity.living.HullbreakerEntity;
import net.eldevia.alex_cave_addon.entity.ai.HullbreakerNodeEvaluator;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FlyingHullbreakerTest {
    private final ServerLevel level = new ServerLevel();

    @BeforeEach
    void start() {
        TestGame.start();
    }

    private HullbreakerEntity hullbreaker(float size, double x, double y) {
        // The type is built here with a square box of the given size, so one test can compare a
        // 2-block and a 0.5-block mob.
        HullbreakerEntity mob = EntityType.Builder.<HullbreakerEntity>m_20704_(HullbreakerEntity::new, MobCategory.WATER_CREATURE).m_20699_(size, size).m_20712_("hullbreaker").m_20615_(level);
        mob.m_6034_(x, y, 0.5);
        level.m_7967_(mob);
        return mob;
    }

    private void stone(int x, int y, int z) {
        level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_());
    }

    private BlockPos start(Mob mob) {
        NodeEvaluator evaluator = mob.m_21573_().getPathFinder().getNodeEvaluator();
        // The evaluator is prepared for this level and mob before its start node is asked for.
        evaluator.m_6028_(level, mob);
        return evaluator.m_7171_().m_77288_();
    }

    private static BlockPos wanted(Mob mob) {
        // Only the goal's start check runs, which picks the wanted spot; null means it picked
        // none.
        AnimalRandomlySwimGoal goal = new AnimalRandomlySwimGoal(mob, 1, 10);
        goal.m_8036_();
        return goal.getWantedPos();
    }

    @Test
    void theHullbreakerFliesWhileTheOptionIsOn() {
        // A stone at (10, 64, 0) gives one unreachable spot, against open air at x 20.
        stone(10, 64, 0);
        Config.COMMON.FLYING_HULLBREAKER.set(true);
        HullbreakerEntity flyer = hullbreaker(2F, 0.5, 64);
        PathNavigation navigation = flyer.m_21573_();
        assertInstanceOf(FlightPathNavigatorNoSpin.class, navigation);
        assertInstanceOf(HullbreakerNodeEvaluator.class, navigation.getPathFinder().getNodeEvaluator());
        assertFalse(navigation.m_6342_(new BlockPos(10, 64, 0)));
        assertTrue(navigation.m_6342_(new BlockPos(20, 64, 0)));
        // The flyer passes this check in open air where the swimmer below fails it, and the swim
        // goal then finds a spot for the flyer.
        assertTrue(flyer.m_20069_());
        assertNotNull(wanted(flyer));
        flyer.m_20334_(0, -1, 0);
        level.m_8793_(() -> true);
        // After one tick of falling, this value stays 0 for the flyer, while the swimmer gets 1.
        assertEquals(0F, flyer.f_19789_);

        Config.COMMON.FLYING_HULLBREAKER.set(false);
        HullbreakerEntity swimmer = hullbreaker(2F, 0.5, 64);
        // The class is exactly the base class, not a subclass, so with the option off the default
        // navigation is used.
        assertEquals(PathNavigation.class, swimmer.m_21573_().getClass());
        assertFalse(swimmer.m_21573_().m_6342_(new BlockPos(20, 64, 0)));
        // With the option off, the block above the stone is reachable and open air at x 20 is not,
        // the reverse of the flyer.
        assertTrue(swimmer.m_21573_().m_6342_(new BlockPos(10, 65, 0)));
        assertFalse(swimmer.m_20069_());
        assertNull(wanted(swimmer));
        swimmer.m_20334_(0, -1, 0);
        level.m_8793_(() -> true);
        assertEquals(1F, swimmer.f_19789_);
    }

    @Test
    void theStartNodeFallsBackToAFreeSpotAroundTheBox() {
        Config.COMMON.FLYING_HULLBREAKER.set(true);
        // Box x and z -0.5..1.5, y 64.6..66.6: rounded start (0, 65, 0), corners at y 64.
        HullbreakerEntity big = hullbreaker(2F, 0.5, 64.6);
        assertEquals(new BlockPos(0, 65, 0), start(big));
        stone(0, 65, 0);
        stone(-1, 64, -1);
        // With the rounded start blocked and one corner stone, the free corner (-1, 64, 1) is
        // chosen.
        assertEquals(new BlockPos(-1, 64, 1), start(big));
        stone(-1, 64, 1);
        stone(1, 64, -1);
        stone(1, 64, 1);
        // When the centre and all four corners at y 64 are stone, it falls back to the rounded
        // start.
        assertEquals(new BlockPos(0, 65, 0), start(big));

        // A 0.5 box padded to 1.5: samples x 99..101, y 64..65, z -1..1; its corner (100, 64, 0) is taken.
        HullbreakerEntity small = hullbreaker(0.5F, 100.5, 64.6);
        stone(100, 65, 0);
        stone(100, 64, 0);
        BlockPos node = start(small);
        // The exact sample is not fixed; any one inside the padded range passes, as long as the
        // block there fails the state check on the next line.
        assertTrue(Math.abs(node.m_123341_() - 100) <= 1 && node.m_123342_() >= 64 && node.m_123342_() <= 65 && Math.abs(node.m_123343_()) <= 1, node.toString());
        assertFalse(level.m_8055_(node).m_280555_(), node.toString());
    }

    @Test
    void theSwimGoalPicksUnblockedAirInTheWorldElseStays() {
        Config.COMMON.FLYING_HULLBREAKER.set(true);
        HullbreakerEntity mob = hullbreaker(1F, 0.5, 64);
        // Offsets of nextInt(10) - 5 lie in -5..4.
        BlockPos air = wanted(mob);
        assertTrue(air.m_123341_() >= -5 && air.m_123341_() <= 4 && air.m_123342_() >= 59 && air.m_123342_() <= 68 && air.m_123343_() >= -5 && air.m_123343_() <= 4, air.toString());
        for (int x = -5; x <= 4; x++) for (int y = 59; y <= 68; y++) for (int z = -5; z <= 4; z++) stone(x, y, z);
        // With every spot in range stone, the goal falls back to the mob's own block.
        assertEquals(new BlockPos(0, 64, 0), wanted(mob));
        mob.m_6034_(0.5, 330, 0.5); // every spot above the build height
        assertEquals(new BlockPos(0, 330, 0), wanted(mob));

        Mob other = EntityType.f_20550_.m_20615_(level);
        other.m_6034_(100.5, 64, 0.5);
        // A mob of another type gets no wanted spot from the same goal.
        assertNull(wanted(other));
    }
}
