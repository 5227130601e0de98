// Stand-in for Minecraft 1.20.1: a server-side level that ticks its entities.
package net.minecraft.server.level;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() {
        super(false);
    }

    /**
     * Only ticks entities and ignores hasTimeLeft; Minecraft also advances time, weather, blocks
     * and chunks.
     */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        tickEntities();
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        return getAllEntities().stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }
}
