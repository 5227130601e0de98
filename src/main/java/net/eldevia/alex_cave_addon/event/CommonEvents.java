/*
 * Handles game-bus events for the magnetic orb skills and the dinosaur jockey setting.
 * Right-clicking neodymium ingots starts a skill through PlayerAccess, puts the ingots on cooldown
 * and uses them up, and a player leaving a level has the skill cleared. With DINOSAUR_JOCKEY on,
 * an entity tagged alex_cave_addon.lux_mount ignores most damage while a Luxtructosaurus rides it.
 * In that setting the mount and its rider also can't target each other, and the tag alone is never
 * enough without the passenger or vehicle link.
 */
package net.eldevia.alex_cave_addon.event;

import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.eldevia.alex_cave_addon.Config;
import net.eldevia.alex_cave_addon.entity.ability.ISkill;
import net.eldevia.alex_cave_addon.entity.ability.PlayerAccess;
import net.eldevia.alex_cave_addon.entity.ability.Skill;

@Mod.EventBusSubscriber(modid = "alex_cave_addon")
public class CommonEvents {

    @SubscribeEvent
    public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
        // Passing null clears the active skill each time a player entity leaves a level.
        if (event.getEntity() instanceof Player player)
            PlayerAccess.setSkill(player, null, false);
    }

    /**
     * Lowest priority lets other handlers act on the click first. The checks run in order: both
     * ingots, then a held scarlet ingot, then a held azure ingot. The first check that starts a
     * skill cancels the event with SUCCESS and returns.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack item = event.getItemStack();

        // Holding one scarlet and one azure ingot (in either hand) triggers the combined orb
        if (player.m_21205_().m_150930_(ACItemRegistry.SCARLET_NEODYMIUM_INGOT.get())
                && player.m_21206_().m_150930_(ACItemRegistry.AZURE_NEODYMIUM_INGOT.get())
                || player.m_21205_().m_150930_(ACItemRegistry.AZURE_NEODYMIUM_INGOT.get())
                && player.m_21206_().m_150930_(ACItemRegistry.SCARLET_NEODYMIUM_INGOT.get())) {

            ISkill skill = Skill.PURPLE_ORB.data;
            // The combined orb needs neither ingot on cooldown and the skill's own conditions met.
            // If this fails, control falls through to the single-ingot checks on the stack
            // actually used.
            if (!player.m_36335_().m_41519_(ACItemRegistry.SCARLET_NEODYMIUM_INGOT.get())
                    && !player.m_36335_().m_41519_(ACItemRegistry.AZURE_NEODYMIUM_INGOT.get())
                    && skill.conditions(player)) {

                PlayerAccess.setSkill(player, Skill.PURPLE_ORB, false);
                // Both ingot types get the purple skill's cooldown length.
                player.m_36335_().m_41524_(ACItemRegistry.SCARLET_NEODYMIUM_INGOT.get(), skill.getCooldown(player));
                player.m_36335_().m_41524_(ACItemRegistry.AZURE_NEODYMIUM_INGOT.get(), skill.getCooldown(player));
                // Creative players keep their ingots; anyone else loses one from each hand.
                if (!player.m_150110_().f_35937_) {
                    player.m_21205_().m_41774_(1);
                    player.m_21206_().m_41774_(1);
                }
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                return;
            }
        }

        if (item.m_150930_(ACItemRegistry.SCARLET_NEODYMIUM_INGOT.get())) {
            ISkill skill = Skill.RED_ORB.data;
            if (skill.conditions(player)) {
                PlayerAccess.setSkill(player, Skill.RED_ORB, false);
                // Only the used ingot's item goes on cooldown, for the length the skill's
                // getCooldown returns.
                player.m_36335_().m_41524_(item.m_41720_(), skill.getCooldown(player));
                if (!player.m_150110_().f_35937_)
                    item.m_41774_(1);
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                return;
            }
        }

        if (item.m_150930_(ACItemRegistry.AZURE_NEODYMIUM_INGOT.get())) {
            ISkill skill = Skill.BLUE_ORB.data;
            if (skill.conditions(player)) {
                PlayerAccess.setSkill(player, Skill.BLUE_ORB, false);
                player.m_36335_().m_41524_(item.m_41720_(), skill.getCooldown(player));
                if (!player.m_150110_().f_35937_)
                    item.m_41774_(1);
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                return;
            }
        }

        // When no skill started here but one still has ticks left, only the result is set to PASS;
        // the event is not canceled.
        if (PlayerAccess.getSkillTicks(player) > 0)
            event.setCancellationResult(InteractionResult.PASS);
    }

    /**
     * Highest priority lets the cancel happen before normal-priority handlers see the attack.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingAttack(LivingAttackEvent event) {
        LivingEntity living = event.getEntity();

        // A mount carrying a Luxtructosaurus only takes damage that bypasses invulnerability or comes from creative players
        if (Config.COMMON.DINOSAUR_JOCKEY.get() && living.m_19880_().contains("alex_cave_addon.lux_mount")) {
            // The passengers are copied before filtering, so removeIf never touches the mount's
            // own passenger list.
            List<Entity> list = new ArrayList<>(living.m_20197_());
            list.removeIf(entity -> !(entity instanceof LuxtructosaurusEntity));

            // Example: a tagged mount carrying a Luxtructosaurus and hit by an ordinary mob attack
            // has the attack canceled, while damage that bypasses invulnerability, or that comes
            // from a creative player, still goes through.
            if (!list.isEmpty() && !event.getSource().m_269533_(DamageTypeTags.f_268738_) && !event.getSource().m_19390_())
                event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity living = event.getEntity();
        LivingEntity target = event.getNewTarget();

        // A null target is never blocked, and the check also guards the target calls below.
        if (Config.COMMON.DINOSAUR_JOCKEY.get() && target != null) {
            // The mount may not target a Luxtructosaurus that is among its own passengers.
            if (living.m_19880_().contains("alex_cave_addon.lux_mount")
                    && target instanceof LuxtructosaurusEntity
                    && living.m_20197_().contains(target))
                event.setCanceled(true);

            // A Luxtructosaurus may not target the tagged entity it rides; the vehicle is
            // null-checked before the comparison.
            if (living instanceof LuxtructosaurusEntity
                    && target.m_19880_().contains("alex_cave_addon.lux_mount")
                    && living.m_20202_() != null
                    && living.m_20202_().m_7306_(target))
                event.setCanceled(true);
        }
    }
}
