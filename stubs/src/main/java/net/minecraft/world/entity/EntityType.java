// Stand-in for Minecraft 1.20.1: an entity type that makes its entities, with the vanilla types the mod uses.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    /** The five vanilla mobs a volcanic core's boss may ride. */
    public static final EntityType<Mob> f_20550_ = mob("f_20550_");
    public static final EntityType<Mob> f_20549_ = mob("f_20549_");
    public static final EntityType<Mob> f_20453_ = mob("f_20453_");
    public static final EntityType<Mob> f_20509_ = mob("f_20509_");
    public static final EntityType<Mob> f_20491_ = mob("f_20491_");

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, String descriptionId) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.descriptionId = descriptionId;
    }

    private static EntityType<Mob> mob(String name) {
        return Builder.<Mob>m_20704_(Mob::new, MobCategory.CREATURE).m_20699_(1.4F, 1.6F).m_20712_(name);
    }

    @Nullable
    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }


    /**
     * Returns the builder's name, unlike Minecraft, which builds entity.namespace.path from the
     * registry id.
     */
    public String m_20675_() {
        return descriptionId;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20398_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20398_(width, height);
            return this;
        }

        /**
         * Ignored, unlike Minecraft, which stores the client tracking range.
         */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        /**
         * Ignored, unlike Minecraft, which stores the update interval.
         */
        public Builder<T> m_20717_(int interval) {
            return this;
        }

        /**
         * Marks nothing, unlike Minecraft, where the type becomes fire-immune.
         */
        public Builder<T> m_20719_() {
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, category, dimensions, name);
        }
    }
}
