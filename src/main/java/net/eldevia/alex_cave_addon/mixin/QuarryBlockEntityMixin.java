/*
 * When COOLER_MAGNETIC_QUARRY is on, lets a quarry drive a list of smashers in place of its single
 * serverSmasher field. In each tick, the head hook moves the shadowed serverSmasher into the
 * entities list and nulls the field. The wrapper on the first assignment to that field sends the
 * assigned smasher to the list instead. The tail hook then sets each listed smasher's quarry
 * position and active state, and drops the ones that are removed or deactivated. Block search
 * becomes a column scan that skips blocks already targeted by a listed smasher, and the torch
 * search distance triples. With the option off, the head hook puts the first listed smasher back
 * into the field and clears the list.
 */
package net.eldevia.alex_cave_addon.mixin;

import com.github.alexmodguy.alexscaves.server.block.blockentity.QuarryBlockEntity;
import com.github.alexmodguy.alexscaves.server.entity.item.QuarrySmasherEntity;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.eldevia.alex_cave_addon.Config;
import net.eldevia.alex_cave_addon.entity.IQuarryBlock;

import org.jetbrains.annotations.Nullable;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(QuarryBlockEntity.class)
public class QuarryBlockEntityMixin implements IQuarryBlock {
    /**
     * Per-quarry list shared by the three tick hooks and isFreeMinable; contains checks keep a
     * smasher from being added twice, and nulls are pruned in tickPutSmasher.
     */
    @Unique
    private List<QuarrySmasherEntity> entities = new ArrayList<>();
    @Shadow(remap = false) private @Nullable BlockPos lastMineablePos;
    @Shadow(remap = false) private @Nullable QuarrySmasherEntity serverSmasher;
    @Shadow(remap = false) private boolean hasMiningArea;
    @Shadow(remap = false) private AABB miningBox;

    @Inject(at = @At("HEAD"), method = "tick", remap = false)
    private static void customPutSmasher(Level level, BlockPos blockPos, BlockState state, QuarryBlockEntity entity, CallbackInfo info) {
        // tick is static and receives the block entity as an argument, so each hook reaches the
        // per-instance list and shadowed fields through the IQuarryBlock cast.
        List<QuarrySmasherEntity> list = ((IQuarryBlock)entity).alexcaveaddon_getEntities();
        if (Config.COMMON.COOLER_MAGNETIC_QUARRY.get()) {
            QuarrySmasherEntity smasher = ((IQuarryBlock)entity).alexcaveaddon_serverSmasher();
            if (smasher != null && !list.contains(smasher)) list.add(smasher);
            ((IQuarryBlock)entity).alexcaveaddon_setServerSmasher(null);
        } else {
            // Turning the option off hands the first listed smasher back to the single field and
            // stops tracking the rest; the null check covers a null that redirectPutSmasher may
            // have stored.
            if (!list.isEmpty() && list.get(0) != null) ((IQuarryBlock)entity).alexcaveaddon_setServerSmasher(list.get(0));
            list.clear();
        }
    }

    @WrapOperation(at = @At(value = "FIELD", target = "Lcom/github/alexmodguy/alexscaves/server/block/blockentity/QuarryBlockEntity;serverSmasher:Lcom/github/alexmodguy/alexscaves/server/entity/item/QuarrySmasherEntity;", remap = false, ordinal = 0, opcode = Opcodes.PUTFIELD), method = "tick", remap = false)
    private static void redirectPutSmasher(QuarryBlockEntity block, QuarrySmasherEntity original, Operation<QuarrySmasherEntity> operation) {
        if (Config.COMMON.COOLER_MAGNETIC_QUARRY.get()) {
            List<QuarrySmasherEntity> list = ((IQuarryBlock)block).alexcaveaddon_getEntities();
            // The smasher goes into the list and null is written to the field instead, so while
            // the option is on the field is left null by this assignment.
            if (!list.contains(original)) list.add(original);
            operation.call(block, null);
        } else {
            operation.call(block, original);
        }
    }

    @Inject(at = @At("TAIL"), method = "tick", remap = false)
    private static void tickPutSmasher(Level level, BlockPos blockPos, BlockState state, QuarryBlockEntity entity, CallbackInfo info) {
        if (Config.COMMON.COOLER_MAGNETIC_QUARRY.get()) {
            List<QuarrySmasherEntity> entities = ((IQuarryBlock)entity).alexcaveaddon_getEntities();
            // Removes nulls that redirectPutSmasher can add when the assigned value is null.
            entities.removeIf(Objects::isNull);
            if (!entities.isEmpty()) {
                // Iterates a copy because the loop removes from entities, and removing from a list
                // while iterating it directly would throw ConcurrentModificationException.
                List<QuarrySmasherEntity> copy = new ArrayList<>(entities);
                for (QuarrySmasherEntity smasher : copy) {
                    // Синхронизация
                    smasher.setQuarryPos(blockPos);
                    // Удаление сущности
                    if (smasher.m_213877_()) {
                        // Removed smashers are only untracked; deactivated ones, in the next
                        // branch, are also marked inactive before being dropped.
                        entities.remove(smasher);
                    } else if (!((IQuarryBlock)entity).alexcaveaddon_hasMiningArea() || ((IQuarryBlock)entity).alexcaveaddon_lastMineablePos() == null) {
                        // Деактивация сущности
                        smasher.setInactive(true);
                        entities.remove(smasher);
                    } else {
                        smasher.setInactive(false);
                    }
                }
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "findMinableBlock", remap = false, cancellable = true)
    private void customFindBlock(Level level, double yStart, CallbackInfoReturnable<Optional<BlockPos>> info) {
        if (Config.COMMON.COOLER_MAGNETIC_QUARRY.get()) {
            info.cancel();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            BlockPos highest = null;
            // Bounds skip the box edges: with minX 0 and maxX 5, x runs from 1 to 4, and z works
            // the same way.
            for (int x = (int)(miningBox.f_82288_ + 1); x < (int)miningBox.f_82291_; x++) {
                for (int z = (int)(miningBox.f_82290_ + 1); z < (int)miningBox.f_82293_; z++) {
                    mutableBlockPos.m_122169_(x, yStart, z);
                    // Walks each column down from yStart until it finds a free minable block or
                    // reaches one above the level's m_141937_ value.
                    while (mutableBlockPos.m_123342_() > level.m_141937_() + 1 && !isFreeMinable(level, mutableBlockPos)) {
                        mutableBlockPos.m_122184_(0, -1, 0);
                    }
                    // Checked again because the walk can stop at the bottom bound without finding
                    // anything; the strict < keeps the first column found when heights tie.
                    if(isFreeMinable(level, mutableBlockPos) && (highest == null || highest.m_123342_() < mutableBlockPos.m_123342_())) {
                        // Stores the result of m_7949_ rather than the mutable position itself,
                        // which the loop keeps moving.
                        highest = mutableBlockPos.m_7949_();
                    }
                }
            }
            // Gives an empty Optional when no column had a free minable block.
            info.setReturnValue(Optional.ofNullable(highest));
        }
    }

    @Unique
    private boolean isFreeMinable(Level level, BlockPos pos) {
        // A block counts as free only if it is minable and no listed smasher targets it; positions
        // are compared by coordinates through Objects.equals, so the mutable position can match a
        // stored BlockPos.
        boolean minable = QuarryBlockEntity.isMinable(level, pos);
        if (minable) {
            for (QuarrySmasherEntity entity : entities) {
                if (entity != null && Objects.equals(entity.getTargetPos(), pos)) return false;
            }
        }
        return minable;
    }

    @ModifyExpressionValue(at = @At(value = "FIELD", target = "Lcom/github/alexmodguy/alexscaves/server/block/blockentity/QuarryBlockEntity;FURTHEST_TORCH_DISTANCE:I", remap = false, opcode = Opcodes.GETSTATIC), method = "searchForTorches", remap = false)
    private int expandMiningArea(int original) {
        // Triples the torch distance constant while the option is on, for example 10 becomes 30.
        return Config.COMMON.COOLER_MAGNETIC_QUARRY.get() ? original * 3 : original;
    }

    @Override
    public List<QuarrySmasherEntity> alexcaveaddon_getEntities() {
        return this.entities;
    }

    @Override
    public @Nullable BlockPos alexcaveaddon_lastMineablePos() {
        return lastMineablePos;
    }

    @Override
    public boolean alexcaveaddon_hasMiningArea() {
        return hasMiningArea;
    }

    @Override
    public @Nullable QuarrySmasherEntity alexcaveaddon_serverSmasher() {
        return serverSmasher;
    }

    @Override
    public void alexcaveaddon_setServerSmasher(@Nullable QuarrySmasherEntity entity) {
        this.serverSmasher = entity;
    }
}
