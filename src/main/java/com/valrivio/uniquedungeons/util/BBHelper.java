/*
 * Box helpers for the city tiling: collecting the boxes of flagged tiles, testing a position or a
 * box against a group of boxes, and drawing uniformly random points inside an AABB. The random
 * methods use ThreadLocalRandom, so the same box gives different points on each call and the
 * results do not repeat with the world seed.
 */
package com.valrivio.uniquedungeons.util;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Tuple;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;

import org.joml.Vector3d;

/**
 * Bounding-box tests for the city tiling, and random points in a box.
 */
public class BBHelper {

    /**
     * The boxes of the pieces whose intersection flag is set.
     */
    public static Collection<BoundingBox> getToCheckTile(List<Tuple<AWrappedTile, Boolean>> pieces, ITileManager manager) {
        // Only the tiles whose Boolean half of the tuple is true are collected, each as getBB with
        // the given manager, and the input order is kept.
        List<BoundingBox> boxes = new ArrayList<>();
        for (Tuple<AWrappedTile, Boolean> piece : pieces) {
            if (piece.m_14419_()) boxes.add(piece.m_14418_().getBB(manager));
        }
        return boxes;
    }

    public static boolean pointInOneOf(Collection<BoundingBox> boxes, BlockPos pos) {
        // False for an empty collection. anyMatch stops at the first box for which m_71051_ holds
        // for pos.
        return boxes.stream().anyMatch(b -> b.m_71051_(pos));
    }

    public static boolean intersectOneOf(Collection<BoundingBox> boxes, BoundingBox box) {
        // False for an empty collection, otherwise true at the first box for which m_71049_ holds
        // against the given box.
        return boxes.stream().anyMatch(b -> b.m_71049_(box));
    }

    /**
     * Points on the floor of the box (its lowest y), spread at random.
     */
    public static Collection<Vector3d> getRandomFloorPosInAABB(AABB box, int count) {
        // A count of zero or less skips the loop and returns an empty list.
        List<Vector3d> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            points.add(new Vector3d(between(box.f_82288_, box.f_82291_), box.f_82289_, between(box.f_82290_, box.f_82293_)));
        }
        return points;
    }

    public static Collection<Vector3d> getRandomPosInAABB(AABB box, int count) {
        List<Vector3d> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each point draws all three axes independently, one fresh point per iteration.
            points.add(new Vector3d(between(box.f_82288_, box.f_82291_), between(box.f_82289_, box.f_82292_), between(box.f_82290_, box.f_82293_)));
        }
        return points;
    }

    private static double between(double min, double max) {
        // nextDouble() lies in [0, 1), so max itself is never returned. For example, between(2, 6)
        // with a draw of 0.25 gives 2 + 0.25 * 4 = 3. When max is below min, the result falls in
        // (max, min].
        return min + ThreadLocalRandom.current().nextDouble() * (max - min);
    }
}
