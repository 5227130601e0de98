// Stand-in for Minecraft 1.20.1: an entity's synched values; a change calls the entity back.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /**
     * The owner class is ignored, one counter is shared by all classes and there is no cap, unlike
     * Minecraft, which numbers ids per entity class and rejects ones above 254.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.f_135010_() + "!");
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data item " + key.f_135010_());
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_276349_(key, value, false);
    }

    /** Hands every value to the client's copy of the entity, as the server's sync does; a changed one calls it back. */
    @SuppressWarnings("unchecked")
    public void syncTo(SynchedEntityData client) {
        values.forEach((key, value) -> client.m_276349_((EntityDataAccessor<Object>) key, value, false));
    }

    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        m_135370_(key);
        if (force || !Objects.equals(values.get(key), value)) {
            values.put(key, value);
            entity.m_7350_(key);
        }
    }
}
