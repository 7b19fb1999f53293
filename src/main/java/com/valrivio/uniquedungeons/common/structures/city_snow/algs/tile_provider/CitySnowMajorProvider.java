/*
 * Chooses a room for a city cell and works out where and how it sits on the terrain.
 * getRandomForPos orders the candidate rooms, putting those whose minAmountMet check fails first,
 * then for each room tries checkNatural and checkRotated in a random order and returns the first
 * wrapped tile found. Both checks sample heights at five points of the room's footprint through
 * the supplied height function, reject anything at or below sea level, and build a slope vector
 * with approxSlopeVecAtPos that the room itself accepts or rejects. checkIfValid repeats the
 * quarter-turned check without building a tile.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile_provider;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.CitySnowTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types.CitySnowMajor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

import static com.valrivio.uniquedungeons.util.DirectionHelper.equalVec;
import static com.valrivio.uniquedungeons.util.DirectionHelper.getRotatedVec;
import static com.valrivio.uniquedungeons.util.DirectionHelper.vec3ToVec3i;
import static net.minecraft.world.level.block.Rotation.CLOCKWISE_180;
import static net.minecraft.world.level.block.Rotation.CLOCKWISE_90;
import static net.minecraft.world.level.block.Rotation.NONE;

public class CitySnowMajorProvider implements ITileProvider {
    /**
     * This is the function that is the main interface through the generation engine.
     * It returns a wrapped tile holding information needed for placement.
     * the returned Tile should have been evaluated by the used methods in this function.
     * @param pos the Blockpos of where the tile should be placed at
     * @param seaLevel the height of the sea level
     * @param heightInMemRequestFunction function used to request position height of the generation
     * @param possibleRooms rooms that should be placed at @pos
     * @param amountUsed how often each room has been placed so far
     * @return the wrapped tile to place, or null if no room fits
     */
    @Override
    public AWrappedTile getRandomForPos(BlockPos pos, int seaLevel, Function<HeightInMemCellKey,Integer> heightInMemRequestFunction, List<ITile> possibleRooms, HashMap<ITile,Integer> amountUsed){
        // The room order and the orientation coin flips below both draw from this Random, which is
        // created anew on each call.
        Random rand = new Random();

        // Works on a copy because the shuffle loop removes entries; the caller's possibleRooms
        // list is left unchanged.
        List<ITile> roomsCopy = new ArrayList<>(possibleRooms);
        List<CitySnowMajor> roomsRandom = new ArrayList<>();
        List<CitySnowMajor> roomsPrio = new ArrayList<>();

        for (ITile t: roomsCopy) {
            int amount = 0;
            // A room with no entry in amountUsed counts as used zero times. Every entry of
            // possibleRooms is cast to CitySnowMajor here and below, so any other ITile type
            // throws ClassCastException.
            if(amountUsed.containsKey(t)) amount = amountUsed.get(t);

            // Rooms whose minAmountMet check fails for their current count are collected so they
            // can be tried before all others.
            if(!((CitySnowMajor)t).minAmountMet(amount)){
                roomsPrio.add((CitySnowMajor)t);
            }
        }

        // Shuffles by removing a random index on each pass. Priority rooms are dropped here
        // because they are re-added separately, and every other room is appended in draw order;
        // the loop ends because each pass removes one element.
        while (!roomsCopy.isEmpty()){
            int i = rand.nextInt(roomsCopy.size());
            if(roomsPrio.contains(roomsCopy.get(i))) {
                roomsCopy.remove(i);
                continue;
            }
            roomsRandom.add((CitySnowMajor) roomsCopy.remove(i));
        }

        // Inserting each priority room at index 0 puts them ahead of the shuffled rooms but in
        // reverse order: priority rooms [A, B] give B, A, then the shuffled rest.
        for (CitySnowMajor r : roomsPrio) {
            roomsRandom.add(0,r);
        }

        for(CitySnowMajor r: roomsRandom){
            // amountUsed is only read in this method. A room is skipped only when it has a count
            // that placeableByAmount rejects; rooms with no entry are always tried.
            if(amountUsed.containsKey(r) && !r.placeableByAmount(amountUsed.get(r))) continue;
            // A coin flip decides whether the unrotated or the quarter-turned layout is tried
            // first; the first non-null result ends the search.
            if(rand.nextBoolean()){
                AWrappedTile normal = checkNatural(r,pos,heightInMemRequestFunction,seaLevel);
                if(normal != null) return normal;
                //only check other orientation if the first option fails
                AWrappedTile rotated = checkRotated(r,pos,heightInMemRequestFunction,seaLevel);
                if(rotated != null) return rotated;
            }else{
                AWrappedTile rotated = checkRotated(r,pos,heightInMemRequestFunction,seaLevel);
                if(rotated != null) return rotated;
                AWrappedTile normal = checkNatural(r,pos,heightInMemRequestFunction,seaLevel);
                if(normal != null) return normal;
            }
        }

        // Reached when every room was skipped or failed both layouts, which includes an empty
        // possibleRooms.
        return null;
    }

    /**
     * Estimates the local gradient from heights two blocks either side of pos in each key
     * coordinate. The centre height y0 cancels out, so zSlope is (height at second coordinate -2
     * minus height at +2)/10, and xSlope is built the same way from the first coordinate; heights
     * 70 and 66 give 0.4. The y component is always 0, and the height function must not return
     * null, because each result is unboxed to int.
     */
    private static Vector3d approxSlopeVecAtPos(BlockPos pos, Function<HeightInMemCellKey,Integer> heightInMemRequestFunction) {
        int y0 = heightInMemRequestFunction.apply(new HeightInMemCellKey(pos.m_123341_(), pos.m_123343_()));
        int y1 = heightInMemRequestFunction.apply(new HeightInMemCellKey(pos.m_123341_(), pos.m_123343_() - 2));
        int y2 = heightInMemRequestFunction.apply(new HeightInMemCellKey(pos.m_123341_(), pos.m_123343_() + 2));
        int y3 = heightInMemRequestFunction.apply(new HeightInMemCellKey(pos.m_123341_() - 2, pos.m_123343_()));
        int y4 = heightInMemRequestFunction.apply(new HeightInMemCellKey(pos.m_123341_() + 2, pos.m_123343_()));

        double zSlope = ((y1-y0)+(y0-y2))/10.0;
        double xSlope = ((y3-y0)+(y0-y4))/10.0;

        return new Vector3d(xSlope,0,zSlope);
    }

    /**
     * Tests the room in its unrotated layout at five points: checkPos, points derived from it with
     * SOUTH scaled by sizeX-1, EAST scaled by sizeZ-1, both together, and both halved.
     */
    private AWrappedTile checkNatural(ITile r, BlockPos pos, Function<HeightInMemCellKey,Integer> heightInMemRequestFunction, int seaLevel){
        // Negative half of the room size, so checkPos lies about half a room back from pos on each
        // axis; the division is done in floating point, so a size of 9 gives -4.5 before
        // vec3ToVec3i turns it into integer offsets.
        Vec3 centerComp = new Vec3(-r.getSizeX()/2.0f,0,-r.getSizeZ()/2.0f);
        BlockPos checkPos = pos.m_121955_(vec3ToVec3i(centerComp));
        Direction xVec = Direction.SOUTH;
        Direction zVec = Direction.EAST;
        BlockPos cornerPos1 = checkPos.m_121955_(xVec.m_122436_().m_142393_(r.getSizeX()-1));
        BlockPos cornerPos2 = checkPos.m_121955_(zVec.m_122436_().m_142393_(r.getSizeZ()-1));
        BlockPos cornerPos3 = checkPos.m_121955_(xVec.m_122436_().m_142393_(r.getSizeX()-1)).m_121955_(zVec.m_122436_().m_142393_(r.getSizeZ()-1));
        // The midpoint offsets use integer division: a size of 10 gives (10-1)/2 = 4.
        BlockPos centerPos = checkPos.m_121955_(xVec.m_122436_().m_142393_((r.getSizeX()-1)/2)).m_121955_(zVec.m_122436_().m_142393_((r.getSizeZ()-1)/2));
        int y1 = heightInMemRequestFunction.apply(new HeightInMemCellKey(checkPos.m_123341_(),checkPos.m_123343_()));
        // Each height is checked as soon as it is fetched, so a point at or below seaLevel,
        // including one exactly at seaLevel, returns null without further lookups.
        if(y1 <= seaLevel) return null;
        int y2 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos1.m_123341_(),cornerPos1.m_123343_()));
        if(y2 <= seaLevel) return null;
        int y3 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos2.m_123341_(),cornerPos2.m_123343_()));
        if(y3 <= seaLevel) return null;
        int y4 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos3.m_123341_(),cornerPos3.m_123343_()));
        if(y4 <= seaLevel) return null;
        int y5 = heightInMemRequestFunction.apply(new HeightInMemCellKey(centerPos.m_123341_(),centerPos.m_123343_()));
        if(y5 <= seaLevel) return null;

        // terrainSlope is the spread of the five heights and maxy is the base for the tile's y;
        // heights 70, 72, 71, 74 and 73 give terrainSlope 4 and maxy 74.
        int miny = Math.min(y1,Math.min(y2,Math.min(y3,Math.min(y4,y5))));
        int maxy = Math.max(y1,Math.max(y2,Math.max(y3,Math.max(y4,y5))));
        int terrainSlope = maxy-miny;

        Vector3d slope1 = approxSlopeVecAtPos(checkPos,heightInMemRequestFunction);
        Vector3d slope2 = approxSlopeVecAtPos(cornerPos1,heightInMemRequestFunction);
        Vector3d slope3 = approxSlopeVecAtPos(cornerPos2,heightInMemRequestFunction);
        Vector3d slope4 = approxSlopeVecAtPos(cornerPos3,heightInMemRequestFunction);
        Vector3d slope5 = approxSlopeVecAtPos(centerPos,heightInMemRequestFunction);

        // Coarse slope across the whole footprint from the four edge samples: with y1=70, y2=72,
        // y3=71, y4=74 and sizeX 10, xSlope is (-2 + -3)/20 = -0.25.
        double xSlope =  (y1-y2)+(y3-y4);
        xSlope = xSlope / (2*r.getSizeX());
        double zSlope =  (y1-y3)+(y2-y4);
        zSlope = zSlope / (2*r.getSizeZ());

        // The footprint estimate is one of six equal terms, next to the five local estimates from
        // approxSlopeVecAtPos.
        xSlope = (xSlope + slope1.x +slope2.x +slope3.x +slope4.x +slope5.x)/6.0;
        zSlope = (zSlope + slope1.z +slope2.z +slope3.z +slope4.z +slope5.z)/6.0;

        Vec3 slopeVec = new Vec3(xSlope,0,zSlope);

        // A slope vector that equalVec reports as zero is replaced by (1,0,0), so checkPosForGen
        // always receives a direction.
        if(equalVec(slopeVec,new Vec3(0,0,0))) {
            slopeVec = new Vec3(1,0,0);
        }


        // Slope accepted as measured: the tile keeps rotation NONE, is keyed at checkPos and sits
        // at maxy plus the room's getGenerationYOffset for this terrainSlope.
        if(r.checkPosForGen(slopeVec,terrainSlope,new BlockPos[]{checkPos,cornerPos1,cornerPos2,cornerPos3,centerPos})) {
            return new CitySnowTile(r,maxy + r.getGenerationYOffset(terrainSlope), new HeightInMemCellKey(checkPos.m_123341_(),checkPos.m_123343_()), NONE);
        }

        // Otherwise the slope is turned 180 degrees, and if the room accepts that, the tile is
        // keyed at the far point cornerPos3 with rotation CLOCKWISE_180.
        if(r.checkPosForGen(getRotatedVec(slopeVec, CLOCKWISE_180),terrainSlope,new BlockPos[]{checkPos,cornerPos1,cornerPos2,cornerPos3,centerPos})){
            return new CitySnowTile(r,maxy + r.getGenerationYOffset(terrainSlope),new HeightInMemCellKey(cornerPos3.m_123341_(),cornerPos3.m_123343_()),CLOCKWISE_180);
        }

        return null;
    }

    /**
     * Mirrors checkNatural for the quarter-turned layout: the centre offset and every edge vector
     * pass through getRotatedVec with CLOCKWISE_90 before the same five-point sampling and
     * sea-level rejection.
     */
    private AWrappedTile checkRotated(ITile r, BlockPos pos, Function<HeightInMemCellKey,Integer> heightInMemRequestFunction, int seaLevel){
        Vec3 centerComp = getRotatedVec(new Vec3(-r.getSizeX()/2.0f, 0, -r.getSizeZ()/2.0f), CLOCKWISE_90);
        BlockPos checkPos = pos.m_121955_(vec3ToVec3i(centerComp));
        Direction xVec = Direction.SOUTH;
        Direction zVec = Direction.EAST;
        BlockPos cornerPos1 = checkPos.m_121955_(getRotatedVec(xVec.m_122436_().m_142393_(r.getSizeX()-1), CLOCKWISE_90));
        BlockPos cornerPos2 = checkPos.m_121955_(getRotatedVec(zVec.m_122436_().m_142393_(r.getSizeZ()-1), CLOCKWISE_90));
        BlockPos cornerPos3 = checkPos.m_121955_(getRotatedVec(xVec.m_122436_().m_142393_(r.getSizeX()-1), CLOCKWISE_90)).m_121955_(getRotatedVec(zVec.m_122436_().m_142393_(r.getSizeZ()-1), CLOCKWISE_90));
        BlockPos centerPos = checkPos.m_121955_(getRotatedVec(xVec.m_122436_().m_142393_((r.getSizeX()-1)/2), CLOCKWISE_90)).m_121955_(getRotatedVec(zVec.m_122436_().m_142393_((r.getSizeZ()-1)/2), CLOCKWISE_90));
        int y1 = heightInMemRequestFunction.apply(new HeightInMemCellKey(checkPos.m_123341_(),checkPos.m_123343_()));
        if(y1 <= seaLevel) return null;
        int y2 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos1.m_123341_(),cornerPos1.m_123343_()));
        if(y2 <= seaLevel) return null;
        int y3 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos2.m_123341_(),cornerPos2.m_123343_()));
        if(y3 <= seaLevel) return null;
        int y4 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos3.m_123341_(),cornerPos3.m_123343_()));
        if(y4 <= seaLevel) return null;
        int y5 = heightInMemRequestFunction.apply(new HeightInMemCellKey(centerPos.m_123341_(),centerPos.m_123343_()));
        if(y5 <= seaLevel) return null;

        int miny = Math.min(y1,Math.min(y2,Math.min(y3,Math.min(y4,y5))));
        int maxy = Math.max(y1,Math.max(y2,Math.max(y3,Math.max(y4,y5))));
        int terrainSlope = maxy-miny;

        Vector3d slope1 = approxSlopeVecAtPos(checkPos,heightInMemRequestFunction);
        Vector3d slope2 = approxSlopeVecAtPos(cornerPos1,heightInMemRequestFunction);
        Vector3d slope3 = approxSlopeVecAtPos(cornerPos2,heightInMemRequestFunction);
        Vector3d slope4 = approxSlopeVecAtPos(cornerPos3,heightInMemRequestFunction);
        Vector3d slope5 = approxSlopeVecAtPos(centerPos,heightInMemRequestFunction);

        // The divisors are swapped compared with checkNatural, using sizeZ for xSlope and sizeX
        // for zSlope, to match the turned footprint.
        double xSlope =  (y1-y2)+(y3-y4);
        xSlope = xSlope / (2*r.getSizeZ());
        double zSlope =  (y1-y3)+(y2-y4);
        zSlope = zSlope / (2*r.getSizeX());

        xSlope = (xSlope + slope1.x +slope2.x +slope3.x +slope4.x +slope5.x)/6.0;
        zSlope = (zSlope + slope1.z +slope2.z +slope3.z +slope4.z +slope5.z)/6.0;

        Vec3 slopeVec = new Vec3(xSlope,0,zSlope);

        if(equalVec(slopeVec,new Vec3(0,0,0))) {
            slopeVec = new Vec3(1,0,0);
        }

        // The slope is turned COUNTERCLOCKWISE_90 before the room judges it; on success the tile
        // is keyed at checkPos with rotation CLOCKWISE_90.
        if(r.checkPosForGen(getRotatedVec(slopeVec, Rotation.COUNTERCLOCKWISE_90),terrainSlope,new BlockPos[]{checkPos,cornerPos1,cornerPos2,cornerPos3,centerPos})){
            return new CitySnowTile(r,maxy + r.getGenerationYOffset(terrainSlope),new HeightInMemCellKey(checkPos.m_123341_(),checkPos.m_123343_()), Rotation.CLOCKWISE_90);
        }

        // Otherwise the slope is turned CLOCKWISE_90, and if it is accepted, the tile is keyed at
        // cornerPos3 with rotation COUNTERCLOCKWISE_90.
        if(r.checkPosForGen(getRotatedVec(slopeVec, Rotation.CLOCKWISE_90),terrainSlope,new BlockPos[]{checkPos,cornerPos1,cornerPos2,cornerPos3,centerPos})){
            return new CitySnowTile(r,maxy + r.getGenerationYOffset(terrainSlope),new HeightInMemCellKey(cornerPos3.m_123341_(),cornerPos3.m_123343_()), Rotation.COUNTERCLOCKWISE_90);
        }

        return null;
    }

    /**
     * Answers whether room r fits at pos without building a tile. The sample points, sea-level
     * rejection and slope averaging are the same as in checkRotated; rot does not move the sample
     * points and only turns the slope vector handed to checkPosForGen. Any sample at or below
     * seaLevel gives false.
     */
    @Override
    public boolean checkIfValid(ITile r, BlockPos pos, Function<HeightInMemCellKey,Integer> heightInMemRequestFunction,int seaLevel, Rotation rot){
        Vec3 centerComp = getRotatedVec(new Vec3(-r.getSizeX()/2.0f, 0, -r.getSizeZ()/2.0f), CLOCKWISE_90);
        BlockPos checkPos = pos.m_121955_(vec3ToVec3i(centerComp));
        Direction xVec = Direction.SOUTH;
        Direction zVec = Direction.EAST;
        BlockPos cornerPos1 = checkPos.m_121955_(getRotatedVec(xVec.m_122436_().m_142393_(r.getSizeX()-1), CLOCKWISE_90));
        BlockPos cornerPos2 = checkPos.m_121955_(getRotatedVec(zVec.m_122436_().m_142393_(r.getSizeZ()-1), CLOCKWISE_90));
        BlockPos cornerPos3 = checkPos.m_121955_(getRotatedVec(xVec.m_122436_().m_142393_(r.getSizeX()-1), CLOCKWISE_90)).m_121955_(getRotatedVec(zVec.m_122436_().m_142393_(r.getSizeZ()-1), CLOCKWISE_90));
        BlockPos centerPos = checkPos.m_121955_(getRotatedVec(xVec.m_122436_().m_142393_((r.getSizeX()-1)/2), CLOCKWISE_90)).m_121955_(getRotatedVec(zVec.m_122436_().m_142393_((r.getSizeZ()-1)/2), CLOCKWISE_90));
        int y1 = heightInMemRequestFunction.apply(new HeightInMemCellKey(checkPos.m_123341_(),checkPos.m_123343_()));
        if(y1 <= seaLevel) return false;
        int y2 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos1.m_123341_(),cornerPos1.m_123343_()));
        if(y2 <= seaLevel) return false;
        int y3 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos2.m_123341_(),cornerPos2.m_123343_()));
        if(y3 <= seaLevel) return false;
        int y4 = heightInMemRequestFunction.apply(new HeightInMemCellKey(cornerPos3.m_123341_(),cornerPos3.m_123343_()));
        if(y4 <= seaLevel) return false;
        int y5 = heightInMemRequestFunction.apply(new HeightInMemCellKey(centerPos.m_123341_(),centerPos.m_123343_()));
        if(y5 <= seaLevel) return false;

        int miny = Math.min(y1,Math.min(y2,Math.min(y3,Math.min(y4,y5))));
        int maxy = Math.max(y1,Math.max(y2,Math.max(y3,Math.max(y4,y5))));
        int terrainSlope = maxy-miny;

        Vector3d slope1 = approxSlopeVecAtPos(checkPos,heightInMemRequestFunction);
        Vector3d slope2 = approxSlopeVecAtPos(cornerPos1,heightInMemRequestFunction);
        Vector3d slope3 = approxSlopeVecAtPos(cornerPos2,heightInMemRequestFunction);
        Vector3d slope4 = approxSlopeVecAtPos(cornerPos3,heightInMemRequestFunction);
        Vector3d slope5 = approxSlopeVecAtPos(centerPos,heightInMemRequestFunction);

        double xSlope =  (y1-y2)+(y3-y4);
        xSlope = xSlope / (2*r.getSizeZ());
        double zSlope =  (y1-y3)+(y2-y4);
        zSlope = zSlope / (2*r.getSizeX());

        xSlope = (xSlope + slope1.x +slope2.x +slope3.x +slope4.x +slope5.x)/6.0;
        zSlope = (zSlope + slope1.z +slope2.z +slope3.z +slope4.z +slope5.z)/6.0;

        Vec3 slopeVec = new Vec3(xSlope,0,zSlope);

        if(equalVec(slopeVec,new Vec3(0,0,0))) {
            slopeVec = new Vec3(1,0,0);
        }

        if(r.checkPosForGen(getRotatedVec(slopeVec, rot),terrainSlope,new BlockPos[]{checkPos,cornerPos1,cornerPos2,cornerPos3,centerPos})){
            return true;
        }

        return false;
    }
}
