/*
 * Registers the magnetic_orb entity type under the alex_cave_addon namespace through a Forge
 * DeferredRegister. MAGNETIC_ORB.get() yields the type only after ENTITY_TYPES has been registered
 * with an event bus and the registry event has fired.
 */
package net.eldevia.alex_cave_addon.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.eldevia.alex_cave_addon.entity.projectile.MagneticOrbEntity;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "alex_cave_addon");

    /**
     * The factory is MagneticOrbEntity::new with the MISC category, and the builder receives 0.5F
     * by 0.5F and the integers 10 and 1; the built type is given the string
     * alex_cave_addon:magnetic_orb.
     */
    public static final RegistryObject<EntityType<MagneticOrbEntity>> MAGNETIC_ORB = ENTITY_TYPES.register("magnetic_orb", () ->
            EntityType.Builder.<MagneticOrbEntity>m_20704_(MagneticOrbEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20702_(10).m_20717_(1)
                    .m_20719_()
                    .m_20712_(new ResourceLocation("alex_cave_addon", "magnetic_orb").toString()));
}
