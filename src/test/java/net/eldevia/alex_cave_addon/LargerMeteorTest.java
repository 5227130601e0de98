/*
 * Checks the LARGER_METEOR option on tephra. With it on, landing spawns a nuclear explosion entity
 * instead of a plain explosion, and the hitbox and drawn model grow tenfold. A shared tephra is
 * placed at (4, 70, -2) and added to the level before each test, and renderedPose draws it once
 * and returns the first pose the renderer recorded. With the option off, the tephra keeps its own
 * size, explosion and pose.
 */
package net.eldevia.alex_cave_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import com.github.alexmodguy.alexscaves.client.render.entity.TephraRenderer;
import com.github.alexmodguy.alexscaves.server.entity.item.NuclearExplosionEntity;
import com.github.alexmodguy.alexscaves.server.entity.item.TephraEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LargerMeteorTest {
    /**
     * Its own type, with a 0.5 by 1.5 box, the base the tenfold size is checked against.
     */
    static final EntityType<TephraEntity> TEPHRA = EntityType.Builder.<TephraEntity>m_20704_(TephraEntity::new, MobCategory.MISC).m_20699_(0.5F, 1.5F).m_20712_("tephra");

    final ServerLevel level = new ServerLevel();
    final TephraEntity tephra = new TephraEntity(TEPHRA, level);

    @BeforeEach
    void start() {
        TestGame.start();
        tephra.m_6034_(4, 70, -2);
        level.m_7967_(tephra);
    }

    /** The pose the renderer draws the tephra with, as the game renders it (tick 0, no spin). */
    static Matrix4f renderedPose(TephraEntity tephra) {
        TephraRenderer renderer = new TephraRenderer(new EntityRendererProvider.Context());
        renderer.m_7392_(tephra, 0F, 0F, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        return renderer.drawn.get(0);
    }

    @Test
    void aTephraLandsAsANuclearExplosionTenTimesLarger() {
        Config.COMMON.LARGER_METEOR.set(true);
        // Sets the nuclear size modifier to 2.5 and restores 1.0 in finally, so a failing explode
        // cannot leave the value set for other tests. The explosion's size comes out as exactly
        // this 2.5.
        AlexsCaves.COMMON_CONFIG.nukeExplosionSizeModifier.set(2.5);
        try {
            tephra.explode();
        } finally {
            AlexsCaves.COMMON_CONFIG.nukeExplosionSizeModifier.set(1.0);
        }
        NuclearExplosionEntity explosion = assertInstanceOf(NuclearExplosionEntity.class, level.getAllEntities().get(0));
        assertEquals(1, level.getAllEntities().size());
        assertEquals(new Vec3(4, 70, -2), explosion.m_20182_());
        assertEquals(2.5F, explosion.getSize());
        // The tephra is removed once it has spawned the explosion.
        assertTrue(tephra.m_213877_());
        // No plain explosion was recorded.
        assertEquals(List.of(), level.explosions);

        // Its hitbox: the type's 0.5 x 1.5, times 10.
        tephra.m_6210_();
        assertEquals(List.of(5.0F, 15.0F), List.of(tephra.m_20205_(), tephra.m_20206_()));

        // Drawn lifted 0.5 + 2.25 and scaled by 10.
        Matrix4f pose = renderedPose(tephra);
        assertEquals(new Vector3f(0F, 2.75F, 0F), pose.getTranslation(new Vector3f()));
        assertEquals(new Vector3f(10F, 10F, 10F), pose.getScale(new Vector3f()));
    }

    @Test
    void offTheTephraKeepsItsOwnExplosionAndSize() {
        // The size is recomputed before it is read, as in the first test, so both cases compare
        // like with like.
        tephra.m_6210_();
        assertEquals(List.of(0.5F, 1.5F), List.of(tephra.m_20205_(), tephra.m_20206_()));
        tephra.explode();
        // With the option off, an explosion of power 2.0 with block interaction is made at the
        // tephra's spot, and no entity is spawned.
        assertEquals(List.of(new Explosion(tephra, 4, 70, -2, 2.0F, Level.ExplosionInteraction.BLOCK)), level.explosions);
        assertEquals(List.of(), level.getAllEntities());

        Matrix4f pose = renderedPose(tephra);
        // Lifted only 0.5 and not scaled.
        assertEquals(new Vector3f(0F, 0.5F, 0F), pose.getTranslation(new Vector3f()));
        assertEquals(new Vector3f(1F, 1F, 1F), pose.getScale(new Vector3f()));
    }
}
