// Stand-in for Minecraft 1.20.1: a block position and its mutable form.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public static BlockPos m_274446_(Vec3 vec) {
        return m_274561_(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }


    public BlockPos m_7495_() {
        return m_7918_(0, -1, 0);
    }

    public BlockPos m_175288_(int newY) {
        return new BlockPos(x, newY, z);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public Vec3 m_252807_() {
        return Vec3.m_82512_(this);
    }

    /** Every block position inside the box, its edges included. */
    public static Stream<BlockPos> m_121921_(AABB box) {
        int minX = Mth.m_14107_(box.f_82288_), minY = Mth.m_14107_(box.f_82289_), minZ = Mth.m_14107_(box.f_82290_);
        int maxX = Mth.m_14107_(box.f_82291_), maxY = Mth.m_14107_(box.f_82292_), maxZ = Mth.m_14107_(box.f_82293_);
        // Each element is a new position in this stub; Minecraft's stream hands out one mutable
        // position that it moves along, so callers there must copy any they keep.
        return IntStream.rangeClosed(minX, maxX).boxed().flatMap(x -> IntStream.rangeClosed(minY, maxY).boxed()
                .flatMap(y -> IntStream.rangeClosed(minZ, maxZ).mapToObj(z -> new BlockPos(x, y, z))));
    }

    /** limit random positions inside the given bounds. */
    public static Iterable<BlockPos> m_235641_(RandomSource random, int limit, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        List<BlockPos> positions = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            // New positions again, where Minecraft's iterable draws them lazily into one reused
            // mutable position.
            positions.add(new BlockPos(minX + random.m_188503_(maxX - minX + 1), minY + random.m_188503_(maxY - minY + 1), minZ + random.m_188503_(maxZ - minZ + 1)));
        }
        return positions;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos m_122169_(double x, double y, double z) {
            return m_122178_(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
        }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) {
            return m_122178_(x + dx, y + dy, z + dz);
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(x, y, z);
        }
    }
}
