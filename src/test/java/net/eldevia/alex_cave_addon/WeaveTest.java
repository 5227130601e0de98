/*
 * Loads the mod, audits the Mixin environment so that every mixin target gets loaded, and expects
 * Agent.FAILURES to stay empty. A new Player must then implement PlayerAccess and report skill id
 * -1, both from getSkillId and from the "SkillId" entry of its player data.
 */
package net.eldevia.alex_cave_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.eldevia.alex_cave_addon.entity.ability.PlayerAccess;
import net.eldevia.stubs.Agent;
import net.eldevia.stubs.ModLoader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class WeaveTest {
    @Test
    void everyMixinAppliesAndThePlayerCarriesSkillData() {
        ModLoader.load();
        // The audit loads every mixin target; a mixin or injection that fails to apply throws.
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(List.of(), Agent.FAILURES);

        Player player = new Player(new ServerLevel());
        assertInstanceOf(PlayerAccess.class, player);
        assertEquals(-1, PlayerAccess.getSkillId(player));
        assertEquals(-1, PlayerAccess.getPlayerData(player).m_128451_("SkillId"));
    }
}
