// Stand-in for Minecraft 1.20.1: a stack of items with a count and damage.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    @Nullable
    public Item m_41720_() {
        return m_41619_() ? null : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }


    public void m_41774_(int amount) {
        this.count -= amount;
    }

    public int m_41773_() {
        return damage;
    }

    public boolean m_41763_() {
        // Ignores the count and any unbreakable tag, which the game checks.
        return item != null && item.m_41462_() > 0;
    }

    /** Damages the item unless a creative player holds it; a broken item calls back and is used up. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || entity instanceof Player player && player.m_150110_().f_35937_ || !m_41763_()) return;
        // Adds the full amount, with no unbreaking roll as in the game.
        damage += amount;
        if (damage >= item.m_41462_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }
}
