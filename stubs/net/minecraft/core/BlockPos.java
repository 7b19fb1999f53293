// Stand-in for the host class net.minecraft.core.BlockPos (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** containing: the block holding the point. */
    public static BlockPos m_274446_(Position p) {
        return new BlockPos(Mth.m_14107_(p.m_7096_()), Mth.m_14107_(p.m_7098_()), Mth.m_14107_(p.m_7094_()));
    }

    /** containing */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    /** offset */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        // Always builds a new object, even for a zero offset, where Minecraft's offset returns the
        // same position; equals still holds either way.
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** offset */
    public BlockPos m_121955_(Vec3i v) {
        return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** relative */
    public BlockPos m_121945_(Direction d) {
        return m_121955_(d.m_122436_());
    }

    /** above */
    public BlockPos m_7494_() {
        return m_7918_(0, 1, 0);
    }

    /** above(n) */
    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    /** below */
    public BlockPos m_7495_() {
        return m_7918_(0, -1, 0);
    }

    /** getCenter */
    public Vec3 m_252807_() {
        return Vec3.m_82512_(this);
    }
}
