// Stand-in for Minecraft 1.20.1: a level keeping its entities, block states and block entities in maps, recording explosions and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();
    /** Every explosion, in order. */
    public final List<Explosion> explosions = new ArrayList<>();
    /** Every sound played, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    /** Chunks within this many chunks of the origin are loaded. */
    public int loadedChunkRadius = 16;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_7967_(Entity entity) {
        // Always adds and returns true; Forge's join event, which in the game can keep the entity
        // out, is not posted.
        entities.put(entity.m_19879_(), entity);
        entity.onAddedToWorld();
        return true;
    }

    /** Called by a removed entity: Forge's leave event follows. */
    public void entityRemoved(Entity entity) {
        if (entities.remove(entity.m_19879_()) != null) {
            entity.onRemovedFromWorld();
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
        }
    }

    @Nullable
    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return entities.values().stream().filter(e -> e != except && !e.m_213877_() && e.m_20191_().m_82381_(box)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_45933_(null, box).stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Ticks every entity that rides nothing, as the game does each tick. */
    protected void tickEntities() {
        for (Entity entity : getAllEntities()) {
            if (!entity.m_213877_() && !entity.m_20159_()) {
                entity.m_146867_();
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
    }

    public BlockState m_8055_(BlockPos pos) {
        // Unset positions read as air even outside the build height, where the game gives void
        // air.
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        // Flags are ignored and neighbours not updated; unlike the game, a position outside the
        // build height is still stored.
        if (state.m_60795_()) blocks.remove(key);
        else blocks.put(key, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        if (m_8055_(pos).m_60795_()) return false;
        // Ignores the drop flag and breaker: no drops or break effects, unlike the game.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_().m_7949_(), blockEntity);
    }

    public int m_141937_() {
        // Both build limits are fixed here; the game reads them from the dimension type.
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    /** Inside the build height and the horizontal world limit. */
    public boolean m_46739_(BlockPos pos) {
        int x = pos.m_123341_(), z = pos.m_123343_();
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_() && x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000;
    }

    /** Its chunk is loaded. */
    public boolean m_46805_(BlockPos pos) {
        return Math.abs(pos.m_123341_() >> 4) <= loadedChunkRadius && Math.abs(pos.m_123343_() >> 4) <= loadedChunkRadius;
    }

    /** No block that stops motion inside the box. */
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        // Only whole blocks count, where the game tests collision shapes, other entities and the
        // world border.
        return BlockPos.m_121921_(box.m_82377_(-1.0E-7, -1.0E-7, -1.0E-7)).noneMatch(pos -> m_8055_(pos).m_280555_());
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, x, y, z, source, volume, pitch));
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_7605_(Entity entity, byte id) {
    }

    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double xd, double yd, double zd) {
    }

    public record PlayedSound(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) {
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
