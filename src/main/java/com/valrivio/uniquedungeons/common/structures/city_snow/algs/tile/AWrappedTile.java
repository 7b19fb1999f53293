/*
 * Holds one chosen tile with the height, cell key and rotation it was selected for, and leaves to
 * subclasses how that choice becomes a placed tile and a bounding box with the help of an
 * ITileManager. All four values are final and set only in the constructor, so each instance
 * describes one fixed placement decision.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IPlacedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public abstract class AWrappedTile {

    protected final ITile tile;
    protected final int y;
    protected final HeightInMemCellKey pos;
    protected final Rotation rot;

    protected AWrappedTile(ITile tile, int y, HeightInMemCellKey pos, Rotation rot) {
        this.tile = tile;
        this.y = y;
        this.pos = pos;
        this.rot = rot;
    }

    public abstract IPlacedTile place(ITileManager manager);

    public abstract BoundingBox getBB(ITileManager manager);

    public HeightInMemCellKey getPos() {
        return pos;
    }

    public int getY() {
        return y;
    }

    public ITile getTile() {
        return tile;
    }

    public Rotation getRot() {
        return rot;
    }
}
