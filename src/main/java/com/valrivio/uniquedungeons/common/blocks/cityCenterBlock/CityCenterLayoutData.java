/*
 * Holds the eight lectern offsets of the city-center layout, which CityCenterBlockEntity rotates
 * by the block's facing; each offset's index is also its link slot and candle index.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterBlock;

import net.minecraft.world.phys.Vec3;

public abstract class CityCenterLayoutData {
    // Lectern positions relative to a north-facing city center, one block below it

    private static final Vec3[] baseLecternOffsets = {
            new Vec3(-1, -1, -2),
            new Vec3(1, -1, -2),
            new Vec3(2, -1, -1),
            new Vec3(2, -1, 1),
            new Vec3(1, -1, 2),
            new Vec3(-1, -1, 2),
            new Vec3(-2, -1, 1),
            new Vec3(-2, -1, -1)
    };

    /**
     * Returns a new Vec3 so callers cannot change the table; an index at or past the length gives
     * null.
     */
    public static Vec3 getBaseOffset(int index) {
        if (index < baseLecternOffsets.length) {
            return new Vec3(baseLecternOffsets[index].f_82479_, baseLecternOffsets[index].f_82480_,
                    baseLecternOffsets[index].f_82481_);
        }

        return null;
    }

    public static int getBaseOffsetLength() {
        return baseLecternOffsets.length;
    }
}
