package com.valrivio.uniquedungeons.util;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/**
 * Block positions as NBT strings ("x,y,z"), XZ distances between height cells, and positions as
 * vectors.
 */
public class BlockPosHelper {

    /**
     * Null for a null position.
     */
    public static String posToStringForNBTSerialize(BlockPos pos) {
        if (pos == null) return null;
        // For example, x 1, y -64, z 3 gives "1,-64,3". This is the format read back below.
        return pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_();
    }

    /**
     * Null for null, an empty string (a missing NBT key) or a string that is not three
     * integers.
     */
    public static BlockPos stringToPosForNBTDeserialize(String s) {
        if (s == null || s.isEmpty()) return null;
        // split drops trailing empty parts, so "1,2," has two parts and gives null.
        String[] parts = s.split(",");
        if (parts.length != 3) return null;
        try {
            // Each part is trimmed, so "1, 2, 3" parses. A part outside int range throws
            // NumberFormatException, which becomes null.
            return new BlockPos(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double distBetweenInXZSpace(HeightInMemCellKey a, HeightInMemCellKey b) {
        // The y axis is ignored. For example, cells at (0, 0) and (3, 4) are 5 apart.
        double dx = a.getX() - b.getX();
        double dz = a.getZ() - b.getZ();
        return Math.sqrt(dx * dx + dz * dz);
    }

    /**
     * The block's corner, not its centre.
     */
    public static Vec3 blockPosToVec3(BlockPos pos) {
        return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }
}
