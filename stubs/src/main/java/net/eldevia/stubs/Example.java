// Stand-in host: the start example. A server-side level with one player holding ingots; the game's right click and ticks, and what the mod did, printed.
package net.eldevia.stubs;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class Example {
    public static void main(String[] args) throws ReflectiveOperationException {
        String held = args.length > 0 ? args[0] : "scarlet";
        ModLoader.load();
        Item scarlet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("alexscaves", "scarlet_neodymium_ingot"));
        Item azure = ForgeRegistries.ITEMS.getValue(new ResourceLocation("alexscaves", "azure_neodymium_ingot"));
        ServerLevel level = new ServerLevel();
        // A stone wall 30 blocks ahead of the player, who looks along +z.
        BlockPos.m_121921_(new net.minecraft.world.phys.AABB(-8, 56, 30, 8, 80, 31)).forEach(pos -> level.m_46597_(pos, Blocks.f_50069_.m_49966_()));
        Player player = new Player(level);
        player.m_7678_(0.5, 64, 0.5, 0F, 0F);
        level.m_7967_(player);
        switch (held) {
            case "scarlet" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(scarlet, 4));
            case "azure" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(azure, 4));
            case "both" -> {
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(scarlet, 4));
                player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(azure, 4));
            }
            default -> throw new IllegalArgumentException("hold scarlet, azure or both, not " + held);
        }
        System.out.println("player at " + player.m_20182_() + " holds " + held);

        // As the game does: no right click while the held item cools down.
        ItemStack stack = player.m_21205_();
        if (!player.m_36335_().m_41519_(stack.m_41720_())) {
            // Only the main hand is clicked, even when both hands hold ingots, unlike the game,
            // which goes on to try the off hand when the main hand's use does not consume the
            // click.
            PlayerInteractEvent.RightClickItem click = new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND);
            MinecraftForge.EVENT_BUS.post(click);
            System.out.println("right click: " + click.getCancellationResult());
        }
        Method getSkill = Class.forName("net.eldevia.alex_cave_addon.entity.ability.PlayerAccess").getMethod("getSkill", Player.class);
        Object skill = getSkill.invoke(null, player);
        System.out.println(skill == null ? "no skill started (is enable-magnetic-orbs = true in config/alex_cave_addon-common.toml?)" : "skill started: " + skill);

        Map<Entity, Boolean> seen = new HashMap<>();
        int explosions = 0;
        for (int tick = 1; tick <= 300 && (skill != null || seen.containsValue(true) || seen.containsValue(false)); tick++) {
            // The tick's time-left supplier always answers true here, unlike the game's server,
            // whose supplier turns false once the tick runs out of time.
            level.m_8793_(() -> true);
            for (Entity entity : level.getAllEntities()) {
                if (entity == player) continue;
                if (!seen.containsKey(entity) && seen.put(entity, false) == null) System.out.printf("tick %d: %s spawned at %s%n", tick, entity.m_6095_().m_20675_(), entity.m_20182_());
                if (Boolean.FALSE.equals(seen.get(entity)) && entity.m_20184_().m_82556_() > 0) {
                    seen.put(entity, true);
                    System.out.printf("tick %d: %s launched from %s%n", tick, entity.m_6095_().m_20675_(), entity.m_20182_());
                }
            }
            for (Entity entity : seen.keySet()) {
                if (entity.m_213877_() && seen.put(entity, null) != null) System.out.printf("tick %d: %s gone from %s%n", tick, entity.m_6095_().m_20675_(), entity.m_20182_());
            }
            for (; explosions < level.explosions.size(); explosions++) {
                var explosion = level.explosions.get(explosions);
                System.out.printf("tick %d: explosion of power %.1f at (%.1f, %.1f, %.1f), blocks %s%n", tick, explosion.radius(), explosion.x(), explosion.y(), explosion.z(), explosion.interaction());
            }
            Object now = getSkill.invoke(null, player);
            if (skill != null && now == null) System.out.printf("tick %d: skill %s ended%n", tick, skill);
            skill = now;
        }
        System.out.printf("left: %d in the main hand, %d in the off hand; cooldown ticks: scarlet %d, azure %d%n", player.m_21205_().m_41613_(),
                player.m_21206_().m_41613_(), player.m_36335_().remaining(scarlet), player.m_36335_().remaining(azure));
    }
}
