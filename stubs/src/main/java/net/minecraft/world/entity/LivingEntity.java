// Stand-in for Minecraft 1.20.1: a living entity with health, hands and body rotation; Forge's attack event guards hurt.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;


public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20885_;
    private float maxHealth = 20F;
    private float health = 20F;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float m_21233_() {
        return maxHealth;
    }

    /** Sets the maximum health and heals to it. */
    public void setMaxHealth(float maxHealth) {
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0F, Math.min(health, maxHealth));
    }


    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0F;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        // Takes the full amount off health, with none of the game's armor, invulnerability time or
        // knockback.
        m_21153_(health - amount);
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    /** The ammunition for a weapon: a held stack the weapon takes, or the empty stack. */
    public ItemStack m_6298_(ItemStack weapon) {
        return weapon.m_41720_() instanceof ProjectileWeaponItem item ? ProjectileWeaponItem.m_43010_(this, item.m_6442_()) : ItemStack.f_41583_;
    }

    /**
     * Empty here; the game broadcasts the equipment-break event for the hand.
     */
    public void m_21190_(InteractionHand hand) {
    }

    /**
     * Fixed to the right arm, where the game leaves this abstract for subclasses.
     */
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    /** Moves by the current motion. */
    public void m_8107_() {
        m_6478_(MoverType.SELF, m_20184_());
    }
}
