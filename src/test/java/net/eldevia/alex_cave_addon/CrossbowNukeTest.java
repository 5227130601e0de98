/*
 * Checks how a crossbow treats nuclear bombs as ammunition under the CROSSBOW_SHOOT_NUKE option,
 * for a player and for a crossbow-using mob. Each test builds its entities in its own level and
 * loads and fires through loadAndShoot. It then reads the level's entity list and recorded sounds,
 * the spent stacks and the value the bow reports afterwards. The option is switched on explicitly
 * where a test needs it, and the second test expects it to be off when that test begins.
 */
package net.eldevia.alex_cave_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.entity.item.NuclearBombEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrossbowNukeTest {
    /**
     * A minimal mob that implements CrossbowAttackMob, so its shot follows its assigned target;
     * the last test checks the launch vector that results.
     */
    static class Pillager extends Mob implements CrossbowAttackMob {
        Pillager(Level level) {
            super(EntityType.f_20550_, level);
        }
    }

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh level; the
     * assertions read the spawned entities and played sounds that the level records.
     */
    final ServerLevel level = new ServerLevel();
    /**
     * The tests read a value back from the bow after each shot: 3 after a bomb and 1 after an
     * arrow.
     */
    final CrossbowItem crossbow = new CrossbowItem(new Item.Properties().m_41503_(465));

    @BeforeEach
    void start() {
        TestGame.start();
    }

    /** Holds a crossbow and the ammunition, draws and releases it, then shoots. */
    ItemStack loadAndShoot(LivingEntity shooter, ItemStack ammo) {
        ItemStack bow = new ItemStack(crossbow);
        shooter.m_21008_(InteractionHand.MAIN_HAND, bow);
        shooter.m_21008_(InteractionHand.OFF_HAND, ammo);
        // Loading happens at this call. With the option on, one bomb leaves the off-hand stack (2
        // becomes 1). With it off, a bomb stack is left as it is and the later shot produces
        // nothing.
        crossbow.m_5551_(bow, level, shooter, 0);
        // The 1.6F here is the speed the tests expect for the launched bomb, and the exact vectors
        // they compare assume this shot with 0F.
        CrossbowItem.m_40887_(level, shooter, InteractionHand.MAIN_HAND, bow, 1.6F, 0F);
        return bow;
    }

    static ItemStack bombs(int count) {
        return new ItemStack(ACBlockRegistry.NUCLEAR_BOMB.get(), count);
    }

    /**
     * Fails unless the level holds exactly one entity and that entity is a bomb; the cast comes
     * from assertInstanceOf.
     */
    NuclearBombEntity onlyBomb() {
        assertEquals(1, level.getAllEntities().size());
        return assertInstanceOf(NuclearBombEntity.class, level.getAllEntities().get(0));
    }

    /**
     * Compares motion axis by axis with a 1e-6 tolerance, because the launch vector comes from
     * float rotation maths and is not exact.
     */
    static void assertMotion(Vec3 expected, Entity entity) {
        Vec3 motion = entity.m_20184_();
        assertEquals(expected.f_82479_, motion.f_82479_, 1e-6);
        assertEquals(expected.f_82480_, motion.f_82480_, 1e-6);
        assertEquals(expected.f_82481_, motion.f_82481_, 1e-6);
    }

    @Test
    void aPlayerLoadsAndShootsANuclearBomb() {
        Config.COMMON.CROSSBOW_SHOOT_NUKE.set(true);
        Player player = new Player(level);
        player.m_7678_(3, 64, 5, -90F, 0F);
        ItemStack ammo = bombs(2);
        ItemStack bow = loadAndShoot(player, ammo);

        assertEquals(1, ammo.m_41613_());
        NuclearBombEntity bomb = onlyBomb();
        // The bomb starts at the shooter's x and z, and 0.1 below its eye height.
        assertEquals(new Vec3(3, player.m_20188_() - 0.1, 5), bomb.m_20182_());
        // Yaw -90 looks along +x; the bomb flies at the shot's power and faces its flight.
        assertMotion(new Vec3(1.6, 0, 0), bomb);
        // Flight along +x gives a yaw of 90, and the check that follows requires the second
        // rotation value on the bomb to equal it.
        assertEquals(90F, bomb.m_146908_(), 1e-4);
        assertEquals(bomb.m_146908_(), bomb.f_19859_);
        assertEquals(3, bow.m_41773_());
        Level.PlayedSound sound = level.sounds.get(0);
        // One sound, at pitch 1.0, is the only sound recorded for the shot.
        assertEquals(List.of(SoundEvents.f_11847_, 1.0F, 1), List.of(sound.sound(), sound.pitch(), level.sounds.size()));

        // The crossbow is empty after the shot.
        CrossbowItem.m_40887_(level, player, InteractionHand.MAIN_HAND, bow, 1.6F, 0F);
        assertEquals(1, level.getAllEntities().size());
    }

    @Test
    void offNoBombLoadsAndOnAnArrowStaysAnArrow() {
        Player player = new Player(level);
        ItemStack ammo = bombs(1);
        loadAndShoot(player, ammo);
        // The count is still 1 because the bomb was not taken, and no entity or sound follows.
        assertEquals(1, ammo.m_41613_());
        assertEquals(List.of(), level.getAllEntities());
        assertEquals(List.of(), level.sounds);

        Config.COMMON.CROSSBOW_SHOOT_NUKE.set(true);
        ItemStack arrows = new ItemStack(Items.f_42412_);
        ItemStack bow = loadAndShoot(player, arrows);
        // The single arrow is used up (1 becomes 0) even with the option on, so the option changes
        // only bomb ammunition.
        assertEquals(0, arrows.m_41613_());
        assertEquals(1, level.getAllEntities().size());
        Arrow arrow = assertInstanceOf(Arrow.class, level.getAllEntities().get(0));
        assertEquals(player, arrow.m_19749_());
        // The bow reports 1 after an arrow, against 3 after a bomb.
        assertEquals(1, bow.m_41773_());
    }

    @Test
    void aCrossbowMobAimsAtItsTarget() {
        Config.COMMON.CROSSBOW_SHOOT_NUKE.set(true);
        Pillager pillager = new Pillager(level);
        Player target = new Player(level);
        target.m_6034_(10, 64, 0);
        // The target is assigned before the mob is moved to the origin, and the shot still aims
        // from the mob's final position toward the target.
        pillager.m_6710_(target);
        pillager.m_6034_(0, 64, 0);
        loadAndShoot(pillager, bombs(1));

        // The bomb leaves at 65.26 (eyes at 1.36, less 0.1) toward the target's lower third (64.6),
        // rising 0.2 per block over the 10 blocks: 64.6 - 65.26 + 2.0 = 1.34.
        assertMotion(new Vec3(10, 1.34, 0).m_82541_().m_82490_(1.6), onlyBomb());
    }
}
