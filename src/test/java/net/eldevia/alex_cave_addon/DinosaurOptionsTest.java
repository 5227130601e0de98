/*
 * Checks the common options that change Tremorzilla and Luxtructosaurus behaviour: no upward
 * throw, no damage modifier and no melee leap. It also checks the rule that breaking, crushing and
 * fire need the entity to be in the level and the mob-griefing rule to be allowed. Most tests run
 * one scenario with an option off and then on, building fresh entities on each pass so no state
 * carries over. The griefing helper sets the level's game rule, and layer both fills and counts a
 * 31 by 31 plane.
 */
package net.eldevia.alex_cave_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.ai.LuxtructosaurusMeleeGoal;
import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.TremorzillaEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DinosaurOptionsTest {
    /**
     * A Tremorzilla type built here with a 2 by 2 box.
     */
    static final EntityType<TremorzillaEntity> TREMORZILLA = EntityType.Builder.<TremorzillaEntity>m_20704_(TremorzillaEntity::new, MobCategory.MONSTER).m_20699_(2F, 2F).m_20712_("tremorzilla");
    final ServerLevel level = new ServerLevel();

    @BeforeEach
    void start() {
        TestGame.start();
    }

    LuxtructosaurusEntity lux() {
        return ACEntityRegistry.LUXTRUCTOSAURUS.get().m_20615_(level);
    }

    void griefing(boolean allowed) {
        // Sets the boolean game rule that the step comments call mob griefing.
        level.m_46469_().set(GameRules.f_46132_, allowed);
    }

    /** Blocks of the given kind at y in x -15..15, z -1..29 (where a breath of 20 can reach); returns the count there. */
    int layer(int y, Block fill, Block count) {
        int n = 0;
        // The box spans x -15..15 and z -1..29 at a single y, which gives 31 * 31 positions, the
        // count the stone checks expect.
        for (BlockPos pos : BlockPos.m_121921_(new net.minecraft.world.phys.AABB(-15, y, -1, 15, y, 29)).toList()) {
            // A null fill leaves the blocks as they are, so the call only counts.
            if (fill != null) level.m_46597_(pos, fill.m_49966_());
            if (level.m_8055_(pos).m_60713_(count)) n++;
        }
        return n;
    }

    @Test
    void tremorzillaNoYeetDropsTheThrowButNotTheHit() {
        // Runs off and then on, each time with a fresh Tremorzilla and victim.
        for (boolean on : new boolean[] {false, true}) {
            Config.COMMON.TREMORZILLA_NO_YEET.set(on);
            TremorzillaEntity tremorzilla = TREMORZILLA.m_20615_(level);
            Mob victim = EntityType.f_20550_.m_20615_(level);
            victim.m_6034_(2, 0, 0);
            level.m_7967_(victim);
            tremorzilla.hurtEntitiesAround(Vec3.f_82478_, 4F, 5F, true);
            // The victim at x 2 ends at 15 health in both passes, so the option keeps the hit.
            // Only the upward push changes, from 2.0 to 0.2, while x stays 1.
            assertEquals(15F, victim.m_21223_());
            assertEquals(new Vec3(1, on ? 0.2 : 2.0, 0), victim.m_20184_());
            // Removes this pass's victim so it is not hit again in the next pass.
            victim.m_146870_();
        }
    }

    @Test
    void tremorzillaBreaksBlocksOnlyWhenInAWorldThatAllowsMobGriefing() {
        TremorzillaEntity tremorzilla = TREMORZILLA.m_20615_(level);
        // inBox, at the origin, lies inside the Tremorzilla's box. around is 10 blocks out on x,
        // the centre of the breakBlocksAround call.
        BlockPos inBox = BlockPos.f_121853_, around = new BlockPos(10, 0, 0);
        // Step 0: not in a world; 1: in it, mob griefing denied; 2: in it, allowed.
        for (int step = 0; step < 3; step++) {
            // Added to the level only from step 1 on, so step 0 tests the not-in-a-world case with
            // griefing allowed.
            if (step == 1) level.m_7967_(tremorzilla);
            griefing(step != 1);
            // Stone is placed again on every step, so each step starts with both blocks present.
            level.m_46597_(inBox, Blocks.f_50069_.m_49966_());
            level.m_46597_(around, Blocks.f_50069_.m_49966_());
            boolean breaks = step == 2;
            assertEquals(breaks, tremorzilla.breakBlocksInBoundingBox(0F), "step " + step);
            assertEquals(breaks, tremorzilla.breakBlocksAround(new Vec3(10.5, 0.5, 0.5), 1F, true, false, 0F), "step " + step);
            // The block checks must agree with the flag each call returned.
            assertEquals(breaks, level.m_8055_(inBox).m_60795_(), "step " + step);
            assertEquals(breaks, level.m_8055_(around).m_60795_(), "step " + step);
        }
    }

    @Test
    void luxNoDamageModifierTakesTheWholeHit() {
        for (boolean on : new boolean[] {false, true}) {
            Config.COMMON.LUX_NO_DAMAGE_MODIFIER.set(on);
            LuxtructosaurusEntity lux = lux();
            assertTrue(lux.m_6469_(level.m_269111_().m_269264_(), 10F));
            // With the option on, the full 10 is taken. With it off, the same hit leaves 5 more
            // health, so a modifier reduced it.
            assertEquals(on ? 10F : 15F, lux.m_21223_());
        }
    }

    @Test
    void luxNoJumpKeepsTheMeleeGoalFromLeaping() {
        for (boolean on : new boolean[] {false, true}) {
            Config.COMMON.LUX_NO_JUMP.set(on);
            LuxtructosaurusEntity lux = lux();
            // A fresh goal on each pass, ticked 150 times directly without being started.
            LuxtructosaurusMeleeGoal goal = new LuxtructosaurusMeleeGoal(lux);
            // Off: it leaps on the first tick and again 101 ticks later.
            for (int tick = 0; tick < 150; tick++) goal.m_8037_();
            // Vertical motion of 2.0 shows that a leap happened; 0.0 shows none.
            assertEquals(on ? 0.0 : 2.0, lux.m_20184_().f_82480_);
        }
    }

    @Test
    void breathSetsFireOnlyOnReplaceableBlocksAndHurtsAlongIt() {
        // The head is at y 7.225 and breathes toward +z; the victim's middle is 10 ahead: hit at steps 9 and 14.
        Mob victim = EntityType.f_20550_.m_20615_(level);
        // The victim stands 10 blocks ahead on +z, with its feet at 6.425.
        victim.m_6034_(0, 6.425, 10);
        level.m_7967_(victim);
        // A stone floor at y 3; the fire counted at y 4 appears above it.
        layer(3, Blocks.f_50069_, null);
        LuxtructosaurusEntity lux = lux();
        // Reseeding the Luxtructosaurus' own random before each breath makes all three breaths
        // follow the same draws.
        lux.m_217043_().m_188584_(1L);
        lux.burnWithBreath(20F);
        int fires = layer(4, null, Blocks.f_50083_);
        assertTrue(fires > 0);
        assertEquals(0, layer(7, null, Blocks.f_50083_));
        // Each breath costs the victim 6 health: 14 here, then 8, then 2.
        assertEquals(14F, victim.m_21223_());

        // Stone at the breath's height and above it: nothing there can be replaced.
        layer(7, Blocks.f_50069_, null);
        layer(8, Blocks.f_50069_, null);
        lux.m_217043_().m_188584_(1L);
        lux.burnWithBreath(20F);
        // All 961 stones at y 7 and y 8 remain.
        assertEquals(31 * 31, layer(7, null, Blocks.f_50069_));
        assertEquals(31 * 31, layer(8, null, Blocks.f_50069_));
        assertEquals(8F, victim.m_21223_());

        // Mob griefing denied: the same breath hurts but sets no fire.
        griefing(false);
        // Refills the three layers with a third block kind, which removes the stone and the
        // earlier fire.
        layer(7, Blocks.f_50016_, null);
        layer(8, Blocks.f_50016_, null);
        layer(4, Blocks.f_50016_, null);
        lux.m_217043_().m_188584_(1L);
        lux.burnWithBreath(20F);
        // This breath sets no fire, yet the victim still loses 6.
        assertEquals(0, layer(4, null, Blocks.f_50083_));
        assertEquals(2F, victim.m_21223_());
    }

    @Test
    void luxAiStepAndSauropodCrushingBreakOnlyInAWorldThatAllowsMobGriefing() {
        LuxtructosaurusEntity lux = lux();
        // inBox lies inside the Luxtructosaurus' box; ring is 11 blocks out on x and one block
        // down, the spot the ring crush is expected to reach.
        BlockPos inBox = new BlockPos(0, 1, 0), ring = new BlockPos(11, -1, 0);
        // Step 0: not in a world; 1: in it, mob griefing denied; 2: in it, allowed.
        for (int step = 0; step < 3; step++) {
            if (step == 1) level.m_7967_(lux);
            griefing(step != 1);
            level.m_46597_(inBox, Blocks.f_50069_.m_49966_());
            level.m_46597_(ring, Blocks.f_50069_.m_49966_());
            // Step 0 calls the entity directly because it is not in the level. Later steps run a
            // level tick instead.
            if (step == 0) lux.m_8119_();
            else level.m_8793_(() -> true);
            lux.crushBlocksInRing(1, 10, 0, 0F);
            assertEquals(step == 2, level.m_8055_(inBox).m_60795_(), "step " + step);
            assertEquals(step == 2, level.m_8055_(ring).m_60795_(), "step " + step);
        }
    }
}
