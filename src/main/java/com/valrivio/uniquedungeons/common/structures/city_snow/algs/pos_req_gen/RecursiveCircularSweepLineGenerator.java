/*
 * Yields the grid cells to try around a start cell by sweeping a scan vector of length
 * getTileScanRadiusSpacingFactor around it in steps of 360 / getTileScanDensity degrees. Each cell
 * comes with usedPositionCallback, and cells reported through it are queued. Once the positive and
 * then the negative sweep are done, each queued cell becomes a child generator that sweeps around
 * that cell, with its first vector aimed at the absolute start and a narrower angle limit.
 * Children are drained one at a time, each yielding its own sweep and then its own children, and
 * null marks the end.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.pos_req_gen;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IPosGetConfigValueProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IPositionRequestGenerator;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;
import com.valrivio.uniquedungeons.util.DirectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Tuple;
import net.minecraft.world.phys.Vec3;

public class RecursiveCircularSweepLineGenerator implements IPositionRequestGenerator {
    //Start Pos of the first sweep line in (x) direction
    private final HeightInMemCellKey absoluteStartPos;
    //Start Pos of the actual sweep line
    private final HeightInMemCellKey startPos;
    /**
     * Largest angle, in degrees, between the first scan vector and a new one that a sweep may
     * still accept; the root uses 180.
     */
    private final int angleLimiterPositiv;
    private final int angleLimiterNegative;
    private final int recDepth;
    private final List<Tuple<AWrappedTile, Boolean>> pieces;
    /**
     * Cells reported through usedPositionCallback that are waiting to become child generators.
     */
    List<HeightInMemCellKey> recursiveCallsPositions = new ArrayList<>();
    List<RecursiveCircularSweepLineGenerator> recursiveGenerators = new ArrayList<>();
    /**
     * Angle of the current vector from the first one. A new vector is accepted only if its angle
     * is larger, so each sweep keeps moving away from the first vector.
     */
    private double lastScanA = 0;
    private Vec3 firstScanVec;
    private Vec3 currentScanVec;
    private boolean positiveScanDone = false;
    private boolean negativeScanDone = false;
    private final IPosGetConfigValueProvider config;

    /**
     * Root generator: depth 0, both limits 180, and a first vector along +x.
     */
    public RecursiveCircularSweepLineGenerator(HeightInMemCellKey absoluteStartPos, List<Tuple<AWrappedTile, Boolean>> pieces, IPosGetConfigValueProvider config) {
        this.absoluteStartPos = absoluteStartPos;
        this.startPos = absoluteStartPos;
        this.config = config;
        this.angleLimiterPositiv = 180;
        this.angleLimiterNegative = 180;
        recDepth = 0;
        this.pieces = pieces;
        setupScanVecs();
    }

    public RecursiveCircularSweepLineGenerator(Tuple<HeightInMemCellKey, List<Tuple<AWrappedTile, Boolean>>> startAndPieces, IPosGetConfigValueProvider config) {
        this.absoluteStartPos = startAndPieces.m_14418_();
        this.config = config;
        this.startPos = absoluteStartPos;
        this.angleLimiterPositiv = 180;
        this.angleLimiterNegative = 180;
        recDepth = 0;
        this.pieces = startAndPieces.m_14419_();
        setupScanVecs();
    }

    //recursive sweep line starting at startPos, scanning away from absoluteStartPos
    private RecursiveCircularSweepLineGenerator(HeightInMemCellKey absoluteStartPos, HeightInMemCellKey startPos, int angleLimiterPositiv, int angleLimiterNegative, int recDepth, List<Tuple<AWrappedTile, Boolean>> pieces, IPosGetConfigValueProvider config) {
        this.absoluteStartPos = absoluteStartPos;
        this.angleLimiterPositiv = angleLimiterPositiv;
        this.angleLimiterNegative = angleLimiterNegative;
        this.recDepth = recDepth;
        this.pieces = pieces;
        this.startPos = startPos;
        this.config = config;
        setupScanVecs();
    }


    private void setupScanVecs(){
        // A generator sitting at the absolute start falls back to +x, because the direction to the
        // start would be a zero vector and could not be normalised.
        if (startPos.equals(absoluteStartPos)) {
            firstScanVec = new Vec3(config.getTileScanRadiusSpacingFactor(), 0, 0);
        } else {
            // Direction from this start to the absolute start, scaled to unit length and then to
            // the spacing factor.
            firstScanVec = new Vec3(absoluteStartPos.getX() - startPos.getX(), 0, absoluteStartPos.getZ() - startPos.getZ());
            firstScanVec = firstScanVec.m_82490_(1.0 / DirectionHelper.vector3dLengthXZPlaneSpace(firstScanVec));
            firstScanVec = firstScanVec.m_82490_(config.getTileScanRadiusSpacingFactor());
        }
        currentScanVec = firstScanVec;
    }

    @Override
    public Tuple<HeightInMemCellKey, Consumer<HeightInMemCellKey>> requestNextGenPos() {
        //first scan positive angles
        if (!positiveScanDone) {
            Vec3 newScanVec = DirectionHelper.rotateVec3dInXZPlainSpace(currentScanVec, 360.0 / config.getTileScanDensity());
            double scanA = DirectionHelper.getAngleBetweenVec3dInXZPlainSpace(firstScanVec, newScanVec);
            if (scanA > lastScanA && scanA <= angleLimiterPositiv) {

                // Each call yields the vector from before the rotation, so the first cell returned
                // is the one at the first vector. With a 45 degree step and a limit of 180, calls
                // yield cells for 0, 45, 90 and 135 degrees. The call that rotates to 180 still
                // yields 135, and the next rotation fails the test and ends the sweep.
                BlockPos checkPos = new BlockPos(startPos.getX(), 0, startPos.getZ()).m_121955_(DirectionHelper.vec3ToVec3i(currentScanVec));
                currentScanVec = newScanVec;
                lastScanA = DirectionHelper.getAngleBetweenVec3dInXZPlainSpace(firstScanVec, currentScanVec);

                return new Tuple<>(new HeightInMemCellKey(checkPos.m_123341_(), checkPos.m_123343_()), this::usedPositionCallback);
            } else {
                // Resets to the first vector and angle 0, so the negative sweep starts from the
                // same place and may yield the first-vector cell again.
                setupScanVecs();
                lastScanA = 0;
                positiveScanDone = true;
            }
        }

        if (!negativeScanDone) {
            // Same sweep as above, with the rotation reversed.
            Vec3 newScanVec = DirectionHelper.rotateVec3dInXZPlainSpace(currentScanVec, -360.0 / config.getTileScanDensity());
            double scanA = DirectionHelper.getAngleBetweenVec3dInXZPlainSpace(firstScanVec, newScanVec);
            if (scanA > lastScanA && scanA <= angleLimiterNegative) {

                BlockPos checkPos = new BlockPos(startPos.getX(), 0, startPos.getZ()).m_121955_(DirectionHelper.vec3ToVec3i(currentScanVec));
                currentScanVec = newScanVec;
                lastScanA = DirectionHelper.getAngleBetweenVec3dInXZPlainSpace(firstScanVec, currentScanVec);

                return new Tuple<>(new HeightInMemCellKey(checkPos.m_123341_(), checkPos.m_123343_()), this::usedPositionCallback);
            } else {
                setupScanVecs();
                lastScanA = 0;
                negativeScanDone = true;
            }
        }

        //generate recursions if needed
        if (recDepth <= config.getRecDepth()) {
            while (!recursiveCallsPositions.isEmpty()) {
                recursiveGenerators.add(new RecursiveCircularSweepLineGenerator(absoluteStartPos, recursiveCallsPositions.remove(0),
                        180 - (config.getAngleLimitPerRec() * recDepth) - config.getAngleLimitFixed(), 180 - (config.getAngleLimitPerRec() * recDepth) - config.getAngleLimitFixed(), recDepth + 1, pieces, config));
            }
        }

        if (!recursiveGenerators.isEmpty()) {
            // Exhausted children are dropped from the front until one yields a cell. A child
            // returns its own sweep and all its descendants before the next sibling starts, so
            // cells come depth-first.
            Tuple<HeightInMemCellKey, Consumer<HeightInMemCellKey>> next = recursiveGenerators.get(0).requestNextGenPos();
            while (next == null) {
                recursiveGenerators.remove(0);
                if (recursiveGenerators.isEmpty()) return null;
                next = recursiveGenerators.get(0).requestNextGenPos();
            }
            return next;
        }
        // Reached once both sweeps are done and no child remains; cells queued past the depth
        // limit stay in the list unused.
        return null;
    }

    /**
     * The call back which the generator sends to the original request gen object in order to generate recursive sweep lines
     *
     * @param key the key that was used at the place where the recursive call was requested
     */
    @Override
    public void usedPositionCallback(HeightInMemCellKey key) {
        // Cells are queued in the order they are reported, and children are created and drained in
        // that same order.
        recursiveCallsPositions.add(key);
    }
}
