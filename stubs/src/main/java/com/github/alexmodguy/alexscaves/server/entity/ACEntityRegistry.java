// Stand-in for Alex's Caves: the entity types the mod uses.
package com.github.alexmodguy.alexscaves.server.entity;

import com.github.alexmodguy.alexscaves.server.entity.item.NuclearExplosionEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ACEntityRegistry {
    public static final DeferredRegister<EntityType<?>> DEF_REG = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "alexscaves");
    public static final RegistryObject<EntityType<NuclearExplosionEntity>> NUCLEAR_EXPLOSION = DEF_REG.register("nuclear_explosion",
            () -> EntityType.Builder.<NuclearExplosionEntity>m_20704_(NuclearExplosionEntity::new, MobCategory.MISC).m_20699_(0.99F, 0.99F).m_20712_("nuclear_explosion"));
    public static final RegistryObject<EntityType<LuxtructosaurusEntity>> LUXTRUCTOSAURUS = DEF_REG.register("luxtructosaurus",
            () -> EntityType.Builder.<LuxtructosaurusEntity>m_20704_(LuxtructosaurusEntity::new, MobCategory.MONSTER).m_20699_(6.0F, 8.5F).m_20712_("luxtructosaurus"));
}
