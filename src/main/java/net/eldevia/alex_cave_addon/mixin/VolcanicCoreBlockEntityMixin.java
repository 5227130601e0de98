/*
 * Replaces the volcanic core's boss spawn with a version that may put a random mob on the boss.
 * spawnBossCustom cancels the target method on every call and refuses while the shadowed
 * bossSpawnCooldown is above zero. Otherwise it finds the highest top in an 11 by 11 area around
 * the core through the shadowed getTopOfVolcano and builds an enraged Luxtructosaurus there. It
 * then passes the boss to addBossWithMount and sets the cooldown to 24000. addBossWithMount adds
 * the boss to the level and, when the DINOSAUR_JOCKEY option is on and a random roll passes, adds
 * a mob from getRandomMob linked to it.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.block.blockentity.VolcanicCoreBlockEntity;
import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.SauropodBaseEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.eldevia.alex_cave_addon.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VolcanicCoreBlockEntity.class)
public abstract class VolcanicCoreBlockEntityMixin extends BlockEntity {
    /**
     * Shadowed field, so reads and writes here work on the same value the target class holds.
     */
    @Shadow(remap = false) private int bossSpawnCooldown;

    VolcanicCoreBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    // Replaces the boss spawn so the boss may get a random mob as rider
    @Inject(at = @At("HEAD"), method = "spawnBoss()Z", remap = false, cancellable = true)
    private void spawnBossCustom(CallbackInfoReturnable<Boolean> info) {
        // Cancelling at the head means the target spawnBoss body never runs on either branch. Both
        // branches therefore set a return value themselves.
        info.cancel();
        if (bossSpawnCooldown > 0) {
            info.setReturnValue(false);
        } else {
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            BlockPos volcanoTop = this.m_58899_();

            // i and j each run from -5 to 5, so 121 columns are probed, all at the core's own
            // m_123342_ value. The same mutable position is reused for every column.
            for(int i = -5; i <= 5; ++i) {
                for(int j = -5; j <= 5; ++j) {
                    BlockPos.MutableBlockPos localTop = this.getTopOfVolcano(mutableBlockPos.m_122178_(this.m_58899_().m_123341_() + i, this.m_58899_().m_123342_(), this.m_58899_().m_123343_() + j));
                    // volcanoTop starts at the core's position and keeps the largest m_123342_
                    // seen. A column lower than the current best changes nothing, so the result
                    // never drops below the core.
                    if (localTop.m_123342_() > volcanoTop.m_123342_()) {
                        volcanoTop = volcanoTop.m_175288_(localTop.m_123342_());
                    }
                }
            }

            LuxtructosaurusEntity luxtructosaurus = ACEntityRegistry.LUXTRUCTOSAURUS.get().m_20615_(this.f_58857_);
            luxtructosaurus.m_146884_(Vec3.m_82514_(volcanoTop, 2.0));
            luxtructosaurus.m_6842_(true);
            luxtructosaurus.setAnimation(SauropodBaseEntity.ANIMATION_SUMMON);
            luxtructosaurus.enragedFor = 100;
            luxtructosaurus.setEnraged(true);

            // The boss reaches the level only through addBossWithMount. Skipping this call would
            // leave the entity built but never added.
            addBossWithMount(this.f_58857_, luxtructosaurus);
            // The cooldown is set only on a successful spawn. While it stays above zero, later
            // calls return false and spawn nothing.
            this.bossSpawnCooldown = 24000;
            info.setReturnValue(true);
        }
    }

    @Shadow(remap = false)
    protected abstract BlockPos.MutableBlockPos getTopOfVolcano(BlockPos pos);

    private void addBossWithMount(Level level, Entity boss) {
        level.m_7967_(boss);
        // The && short-circuits, so with the option off no random value is drawn. The mount roll
        // passes only when the value from m_188501_ is under 0.2.
        if (Config.COMMON.DINOSAUR_JOCKEY.get() && level.f_46441_.m_188501_() < 0.2) {
            Entity mount = this.getRandomMob(level).m_20615_(level);
            // If the created entity is not a Mob, or the level is not a ServerLevel, nothing more
            // happens and the boss stays on its own.
            if (mount instanceof Mob mob && level instanceof ServerLevel serverLevel) {
                // The mob takes its coordinates and yaw from the boss, with 0.0F as the last
                // value, so it starts where the boss stands.
                mob.m_7678_(boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), boss.m_146908_(), 0.0F);
                mob.m_6518_(serverLevel, serverLevel.m_6436_(boss.m_20183_()), MobSpawnType.JOCKEY, null, null);
                boss.m_7998_(mob, true);
                mob.m_20049_("alex_cave_addon.lux_mount");
                mob.m_21530_();
                // The mob is added only after it is set up, linked to the boss and tagged
                // "alex_cave_addon.lux_mount".
                level.m_7967_(mob);
            }
        }
    }

    @Unique
    private EntityType<?> getRandomMob(Level level) {
        // Cases 0 to 3 each pick one type. Every other value, including 4, falls to the default.
        return switch (level.f_46441_.m_188503_(5)) {
            case 0 -> EntityType.f_20550_;
            case 1 -> EntityType.f_20549_;
            case 2 -> EntityType.f_20453_;
            case 3 -> EntityType.f_20509_;
            default -> EntityType.f_20491_;
        };
    }

}
