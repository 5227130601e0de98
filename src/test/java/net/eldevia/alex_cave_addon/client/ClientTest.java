/*
 * Checks the client side of the magnetic orb: its growth curve, its renderer, its particles and
 * the player skill animations. start() builds one orb in a ServerLevel and one in a ClientLevel of
 * the same type, then copies the server orb's synced data to the client orb with syncTo. grow()
 * repeats that copy and then hands the client orb the grow or shrink event id. after(n) calls
 * m_104804_ on the client level n times and then reads getGrow at half a tick. Renders go into
 * BufferSource objects, and the assertions read back the vertices and poses that those objects
 * record.
 */
package net.eldevia.alex_cave_addon.client;

import static net.eldevia.alex_cave_addon.client.animation.PlayerAnimations.RED_ORB;
import static net.eldevia.alex_cave_addon.client.animation.PlayerKeyframeAnimations.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.mojang.blaze3d.vertex.*;
import net.eldevia.alex_cave_addon.TestGame;
import net.eldevia.alex_cave_addon.client.render.ModRenderType;
import net.eldevia.alex_cave_addon.entity.ModEntities;
import net.eldevia.alex_cave_addon.entity.ability.PlayerAccess;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;
import net.eldevia.alex_cave_addon.particle.ModParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider.Context;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

class ClientTest {
    final ClientLevel client = new ClientLevel();
    MagneticOrbEntity server, orb;
    final Context ctx = new Context();

    @BeforeEach
    void start() {
        TestGame.start();
        var type = ModEntities.MAGNETIC_ORB.get();
        server = new MagneticOrbEntity(type, new ServerLevel());
        // Size 2 is the first factor of the renderer's scale checked below.
        server.setSize(2F);
        orb = new MagneticOrbEntity(type, client);
        server.m_20088_().syncTo(orb.m_20088_());
        client.m_7967_(orb);
    }

    void grow(int ticks, boolean shrink) { // the client gets its data and event
        server.setGrow(ticks, shrink);
        server.m_20088_().syncTo(orb.m_20088_());
        // The data is copied before the event id is handled, so the client orb already holds the
        // new grow ticks when the event arrives.
        orb.m_7822_(shrink ? MagneticOrbEntity.SET_SHRINK_ID : MagneticOrbEntity.SET_GROW_ID);
    }

    float after(int ticks) {
        for (int i = 0; i < ticks; i++) client.m_104804_();
        return orb.getGrow(0.5F);
    }

    @SuppressWarnings("unchecked")
    BufferSource draw() {
        var buffer = new BufferSource();
        ((EntityRenderer<MagneticOrbEntity>) EntityRenderers.PROVIDERS.get(ModEntities.MAGNETIC_ORB.get()).m_174009_(new Context())).m_7392_(orb, 0F, 0F, new PoseStack(), buffer, 0);
        return buffer;
    }

    @Test
    void renderer() {
        grow(10, false);
        after(5);
        // Scale 2 * 5/10 * 1.1 (size, growth, pulse); corners √3 * half edge from the centre.
        var type = ModRenderType.getEntityLightning();
        assertEquals("lightning_shader lightning_transparency", type.state.shader() + " " + type.state.transparency());
        var v = draw().building.get(type).vertices;
        // The 72 vertices form three groups of 24, each with its own radius and green and blue
        // value; the outer group has half edge 0.25 × 1.1 = 0.275, and 0.275 × √3 ≈ 0.476314.
        assertEquals(72, v.size());
        // Position and colour only: the overlay, light and normal written are not in its format.
        assertArrayEquals(new Object[3], new Object[]{v.get(0).overlay, v.get(0).light, v.get(0).normal});
        float[] radius = {0.476314F, 0.267927F, 0.113922F};
        int[] green = {38, 128, 255};
        for (int i = 0; i < 72; i++) {
            assertEquals(radius[i / 24], new Vector3f(v.get(i).position).sub(0, 0.5F, 0).length(), 1e-5);
            assertArrayEquals(new int[]{255, green[i / 24], green[i / 24], 252}, v.get(i).color);
        }
        // After m_6842_(true) the renderer adds no buffer at all.
        orb.m_6842_(true);
        assertTrue(draw().building.isEmpty());
    }

    @Test
    void particles() {
        var mc = Minecraft.m_91087_();
        var engine = mc.f_91061_;
        var particles = engine.particles;
        mc.f_91063_.m_109153_().position = Vec3.f_82478_;
        particles.clear();
        after(1);
        // One client round emits four particles.
        assertEquals(4, particles.size());
        particles.clear();
        client.m_6493_(ModParticles.MAGNETIC_ORB.get(), true, 4, 0.25, 0, orb.m_19879_(), 0, 20);
        orb.m_7678_(10, 0, 0, 0, 0);
        for (int i = 0; i < 10; i++) engine.m_107388_();
        var buffer = mc.m_91269_().m_110104_();
        buffer.drawn.clear();
        // The particle is drawn at partial tick 0 into the main buffer, and the averaged x that is
        // checked next comes from the vertices recorded there.
        particles.get(0).m_5744_(null, mc.f_91063_.m_109153_(), 0F);
        // 4 east of the orb, which moved 10; at half life (2.5 - 2cos 45°) / 3 of that gone.
        assertEquals(12.552285, buffer.drawn.stream().mapToDouble(x -> x.position[0]).average().getAsDouble(), 1e-3);
        // The particle is still there before each of the next four updates and is gone after the
        // fourth, 14 updates in all.
        for (int i = 0; i < 4; i++) {
            assertEquals(1, particles.size());
            engine.m_107388_();
        }
        assertEquals(0, particles.size()); // age 14: 20 less 2 * 3
    }

    /**
     * Writes the skill id and tick count into the player's data, runs the player's tick n times,
     * then renders once, so the model and the item poses reflect that state.
     */
    PlayerRenderer play(AbstractClientPlayer p, int skill, int ticks, int n) {
        var tag = PlayerAccess.getPlayerData(p);
        tag.m_128405_("SkillId", skill);
        tag.m_128405_("SkillTicks", ticks);
        for (int i = 0; i < n; i++) p.m_8119_();
        var r = new PlayerRenderer(ctx, false);
        r.m_7392_(p, 0F, 0F, new PoseStack(), new BufferSource(), 0);
        return r;
    }

    @Test
    void skillAnimation() {
        for (var hand : HumanoidArm.values()) {
            var left = hand == HumanoidArm.LEFT;
            // m mirrors the expected side angles for the left arm.
            int m = left ? -1 : 1;
            var p = new AbstractClientPlayer(client);
            p.m_36163_(hand);
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ACItemRegistry.SCARLET_NEODYMIUM_INGOT.get()));
            // RED_ORB at 500 ms: arm raised, item scaled to nothing.
            var model = play(p, 0, 30, 11).m_7200_();
            // Poses recorded by the context's item renderer, looked up by whether the arm is the
            // left one.
            var item = ctx.m_234598_().drawnPoses;
            var arm = left ? model.f_102812_ : model.f_102811_;
            assertEquals(Math.toRadians(-107.5), arm.f_104203_, 1e-5);
            assertEquals(Math.toRadians(-37.5 * m), arm.f_104204_, 1e-5);
            assertEquals(4F, arm.f_104201_, 1e-5);
            assertEquals(0F, item.get(left).getScale(new Vector3f()).x, 0F);
            // PURPLE_ORB at 2.5 s: the body turns 12.5° (the hand is at atan 0.5).
            play(p, 2, 63, 51);
            assertEquals(39.0651 * m, Math.toDegrees(Math.atan2(item.get(left).m30(), item.get(left).m32())), 1e-3);
        }
    }

    @Test
    void growthAndShrink() {
        assertEquals(1F, after(0));
        grow(10, false);
        // Growth is read at half a tick, so after four rounds it is 4.5 / 10 = 0.45; once past 10
        // ticks it stays at 1.
        assertEquals(0.45F, after(4), 1e-6);
        assertEquals(1F, after(8));
        grow(20, true);
        // Shrinking over 20 ticks gives 1 - 5.5 / 20 = 0.725 after five rounds, and 0 once the 20
        // ticks are done.
        assertEquals(0.725F, after(5), 1e-6);
        assertEquals(0F, after(20));
    }

    @Test
    void resetBlendAndKeyframes() {
        // The blend rises from 0 to 1 over the first 160 ms, with 0.5 at 80 ms; it is back at 0.5
        // at 1420 ms and at 0 by 1500 ms, where it stays.
        long[] time = {0, 80, 160, 1420, 1500, 1600};
        float[] blend = {0, 0.5F, 1, 0.5F, 0, 0};
        for (int i = 0; i < 6; i++) assertEquals(blend[i], getResetAmount(RED_ORB, time[i]), 1e-6);
        // Before: the 1st key; 100 ms: Catmull-Rom; 250 ms: the 3rd key's linear; then the last.
        long[] at = {-100, 100, 250, 2000};
        double[] deg = {0, -44.15054, -97.79694, 0};
        for (int i = 0; i < 4; i++)
            assertEquals(Math.toRadians(deg[i]), getAnimValue(RED_ORB, "right_arm", TransformType.ROTATION, at[i], 1).x, 1e-5);
    }
}
