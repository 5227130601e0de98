/*
 * Drives the orb skills through the Forge right-click event. click() posts
 * PlayerInteractEvent.RightClickItem for the main hand, and the listener picks RED_ORB, BLUE_ORB
 * or PURPLE_ORB from the ingots held. setUp() resets the options, turns ENABLE_MAGNETIC_ORBS on,
 * and spawns a player at (0.5, 64, 0.5) holding four scarlet ingots. tick(n) runs the ServerLevel,
 * orbs() gives every entity except that player, and counts() gives both hand stack sizes and the
 * remaining cooldowns of both ingots.
 */
package net.eldevia.alex_cave_addon.entity.ability;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import java.util.List;
import net.eldevia.alex_cave_addon.Config;
import net.eldevia.alex_cave_addon.TestGame;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Skill tick k runs on the player's tick k + 2 (the first tick after the start is skill tick -1).
class OrbSkillTest {
    ServerLevel level = new ServerLevel();
    Item scarlet, azure;
    Player player;

    @BeforeEach
    void setUp() {
        TestGame.start();
        Config.COMMON.ENABLE_MAGNETIC_ORBS.set(true);
        scarlet = ACItemRegistry.SCARLET_NEODYMIUM_INGOT.get();
        azure = ACItemRegistry.AZURE_NEODYMIUM_INGOT.get();
        player = spawn(level, scarlet, null);
    }

    Player spawn(Level level, Item main, Item off) {
        Player p = new Player(level);
        p.m_7678_(0.5, 64, 0.5, 0F, 0F);
        level.m_7967_(p);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(main, 4));
        // When off is null the off-hand stack is still set, and the tests expect its count to read
        // 0.
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(off, 4));
        return p;
    }

    // The game posts the right click only while the held item is not cooling down; true when it is
    // cancelled, so the item's own use is skipped.
    private static boolean click(Player p) {
        return !p.m_36335_().m_41519_(p.m_21205_().m_41720_())
                && MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.MAIN_HAND));
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) level.m_8793_(() -> true);
    }

    List<Entity> orbs() {
        return level.getAllEntities().stream().filter(e -> e != player).toList();
    }

    List<Integer> counts(Player p) {
        return List.of(p.m_21205_().m_41613_(), p.m_21206_().m_41613_(), p.m_36335_().remaining(scarlet), p.m_36335_().remaining(azure));
    }

    @Test
    void redOrb() {
        assertTrue(click(player));
        assertEquals(Skill.RED_ORB, PlayerAccess.getSkill(player));
        // The click takes one scarlet ingot and starts its 200-tick cooldown.
        assertEquals(List.of(3, 0, 200, 0), counts(player));
        tick(3);
        MagneticOrbEntity orb = PlayerAccess.getOrb(player, 0);
        assertEquals(List.of(orb), orbs());
        // 64 + 1.8 × 0.75 = 65.35, less 0.4 / 4 = 0.1, gives a height of 65.25; the orb sits 0.75
        // ahead of the player on z.
        assertEquals(0, orb.m_20182_().m_82554_(new Vec3(0.5, 64 + 1.8 * 0.75 - 0.4 / 4, 1.25)), 1e-6);
        tick(20);
        assertTrue(orb.isDisplay());
        assertEquals(0, orb.zPower);
        // The orb is released on player tick 24 (skill tick 22): it leaves its slot, stops being a
        // display orb and gets zPower 0.1 along the player's facing.
        tick(1);
        assertNull(PlayerAccess.getOrb(player, 0));
        assertFalse(orb.isDisplay());
        assertEquals(0.1, orb.zPower, 1e-9);
    }

    @Test
    void blueOrb() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(azure, 4));
        assertTrue(click(player));
        assertEquals(Skill.BLUE_ORB, PlayerAccess.getSkill(player));
        // The blue orb in slot 1 lasts through player tick 34 and explodes with radius 4 on tick
        // 35 (skill tick 33), removing itself.
        tick(34);
        MagneticOrbEntity orb = PlayerAccess.getOrb(player, 1);
        assertEquals(List.of(orb), orbs());
        assertEquals(List.of(), level.explosions);
        tick(1);
        assertEquals(List.of(4F), level.explosions.stream().map(e -> e.radius()).toList());
        assertEquals(List.of(), orbs());
    }

    @Test
    void purpleOrb() {
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(azure, 4));
        assertTrue(click(player));
        assertEquals(Skill.PURPLE_ORB, PlayerAccess.getSkill(player));
        // Scarlet in the main hand with azure in the off hand takes one ingot of each and cools
        // both.
        assertEquals(List.of(3, 3, 200, 200), counts(player));
        tick(7);
        MagneticOrbEntity red = PlayerAccess.getOrb(player, 0), blue = PlayerAccess.getOrb(player, 1);
        assertEquals(List.of(red, blue), orbs());
        assertEquals(List.of(0, 1, true), List.of(red.getOrbType(), blue.getOrbType(), blue.isDisplay()));
        // By player tick 49 the red and blue orbs have given way to one purple display orb in slot
        // 2, which is released on tick 50.
        tick(42);
        MagneticOrbEntity purple = PlayerAccess.getOrb(player, 2);
        assertEquals(List.of(purple), orbs());
        assertEquals(List.of(2, true), List.of(purple.getOrbType(), purple.isDisplay()));
        tick(1);
        assertFalse(purple.isDisplay());
        assertEquals(0.1, purple.zPower, 1e-9);
    }

    @Test
    void leavingTheLevelEndsTheSkill() {
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(azure, 4));
        click(player);
        tick(7);
        assertEquals(2, orbs().size());
        // Leaving the level removes both orbs and clears the skill and the orb slots at once, with
        // no tick.
        player.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        assertEquals(List.of(), orbs());
        assertNull(PlayerAccess.getOrb(player, 0));
        assertNull(PlayerAccess.getSkill(player));
    }

    @Test
    void refusedWhenOffOnAClientWhileRunningOrCooling() {
        Config.COMMON.ENABLE_MAGNETIC_ORBS.set(false);
        assertFalse(click(player));
        Config.COMMON.ENABLE_MAGNETIC_ORBS.set(true);
        Player client = spawn(new ClientLevel(), scarlet, null);
        // A player in a ClientLevel gets no skill either; the loop expects no skill, four ingots
        // and no cooldown for both players.
        click(client);
        for (Player p : List.of(player, client)) {
            assertNull(PlayerAccess.getSkill(p));
            assertEquals(List.of(4, 0, 0, 0), counts(p));
        }
        click(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(azure, 4));
        // A second click while RED_ORB runs takes no azure ingot and starts no azure cooldown; the
        // four counted are the new azure stack.
        click(player);
        assertEquals(Skill.RED_ORB, PlayerAccess.getSkill(player));
        assertEquals(List.of(4, 0, 200, 0), counts(player));
        // A cooling scarlet ingot in the off hand: the pair falls through to the azure ingot alone.
        Player other = spawn(level, azure, scarlet);
        other.m_36335_().m_41524_(scarlet, 50);
        click(other);
        assertEquals(Skill.BLUE_ORB, PlayerAccess.getSkill(other));
        // The azure ingot is used alone, and the scarlet ingot keeps its count and its 50-tick
        // cooldown.
        assertEquals(List.of(3, 4, 50, 200), counts(other));
    }

    @Test
    void creativeKeepsTheIngots() {
        Player pair = spawn(level, scarlet, azure);
        // With f_35937_ set, neither player loses an ingot, yet both still get their 200-tick
        // cooldowns.
        player.m_150110_().f_35937_ = pair.m_150110_().f_35937_ = true;
        click(player);
        click(pair);
        assertEquals(List.of(4, 0, 200, 0), counts(player));
        assertEquals(Skill.PURPLE_ORB, PlayerAccess.getSkill(pair));
        assertEquals(List.of(4, 4, 200, 200), counts(pair));
    }
}
