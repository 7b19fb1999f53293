/*
 * Estimates terrain surface heights with an adaptive triangle mesh whose corners carry real
 * heights, refining the mesh only where a pluggable classifier asks for it. getHeight answers
 * stored cells from the IHightInMemory store. Otherwise it builds, once, four root triangles that
 * fan from the first missed key to the corners of a square around it. It then walks down to the
 * leaf triangle holding the key and either interpolates on that triangle's plane or splits it and
 * retries. Triangles form a tree through their child lists, while the inner Tesselation indexes
 * the current leaves by corner through queued removals and additions applied in refresh. Building
 * any triangle fetches and stores the real height of each corner not yet known, so the shared
 * store is written from many places.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.est_alg;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IEstConfigValueProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IEstimationAlgorithm;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IHightInMemory;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IRealValueSource;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.util.BlockPosHelper;
import com.valrivio.uniquedungeons.util.DirectionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Tuple;
import net.minecraft.world.phys.Vec3;

public class TesselationEstimation implements IEstimationAlgorithm {

    /**
     * Half the side of the root square, so the roots span 300 cells in X and Z; getHeight also
     * uses it as the distance from the first key at which a key with no triangle hit takes its
     * real height.
     */
    private final int scanAreaSize = 150;
    /**
     * Null until the first getHeight call that misses the store, then kept for the life of this
     * instance, so every later key is resolved against the square built around that first key.
     */
    protected Tesselation tesselation;
    /**
     * Gets the leaf triangle that holds the key plus the key itself; getHeight reads 0 as
     * interpolate, 1 as split at the key, 2 as split at the centroid and 3 as split into four, and
     * any other result returns 0 without storing a height.
     */
    private final Function<Tuple<Triangle, HeightInMemCellKey>, Integer> decisionClassifier;

    public TesselationEstimation(Function<Tuple<Triangle, HeightInMemCellKey>, Integer> decisionClassifier) {
        this.decisionClassifier = decisionClassifier;
    }

    @Override
    public int getHeight(int X, int Z, IHightInMemory heightInMemory, IRealValueSource realValueSource, IEstConfigValueProvider config) {
        // Wraps the coordinates in a cell key; all the work happens in the key overload.
        return getHeight(new HeightInMemCellKey(X, Z), heightInMemory, realValueSource, config);
    }

    @Override
    public int getHeight(HeightInMemCellKey key, IHightInMemory heightInMemory, IRealValueSource realValueSource, IEstConfigValueProvider config) {
        // A key already stored, real or estimated, is answered from the store without touching the
        // mesh, which is also how the retry after a split at the key ends, since that key is then
        // a stored corner.
        if (heightInMemory.containsEstimate(key) || heightInMemory.containsReal(key))
            return heightInMemory.getSurfaceHeight(key);

        //Build tesselation if tesselation for this sample area does not exist yet
        if (tesselation == null) {
            List<Triangle> startTris = new ArrayList<>();
            // Corners of the root square, offset by scanAreaSize from the key; for a key at (100,
            // 200) they are (250, 50), (-50, 50), (-50, 350) and (250, 350), and each root joins
            // one side of that square to the key.
            HeightInMemCellKey pos1 = new HeightInMemCellKey(key.getX() + scanAreaSize, key.getZ() - scanAreaSize);
            HeightInMemCellKey pos2 = new HeightInMemCellKey(key.getX() - scanAreaSize, key.getZ() - scanAreaSize);
            HeightInMemCellKey pos3 = new HeightInMemCellKey(key.getX() - scanAreaSize, key.getZ() + scanAreaSize);
            HeightInMemCellKey pos4 = new HeightInMemCellKey(key.getX() + scanAreaSize, key.getZ() + scanAreaSize);

            // This lambda becomes the height function every descendant inherits: for a cell not
            // yet held as real it fetches and stores a real value, then it returns the stored real
            // height, so the plane maths reads corner heights only through it.
            Triangle tri1 = new Triangle(null, pos1, pos2, key, heightInMemory, realValueSource,  k -> {
                if(!heightInMemory.containsReal(k)){
                    heightInMemory.putSurfaceHeightRealInsured(k,realValueSource.getRealValue(k));
                    heightInMemory.putSurfaceHeight(k,realValueSource.getRealValue(k));
                }
                return heightInMemory.getSurfaceHeightRealEnsured(k);
            });
            startTris.add(tri1);
            Triangle tri2 = new Triangle(null, key, pos2, pos3, heightInMemory, realValueSource,  k -> {
                if(!heightInMemory.containsReal(k)){
                    heightInMemory.putSurfaceHeightRealInsured(k,realValueSource.getRealValue(k));
                    heightInMemory.putSurfaceHeight(k,realValueSource.getRealValue(k));
                }
                return heightInMemory.getSurfaceHeightRealEnsured(k);
            });
            startTris.add(tri2);
            Triangle tri3 = new Triangle(null, pos3, pos4, key, heightInMemory, realValueSource,  k -> {
                if(!heightInMemory.containsReal(k)){
                    heightInMemory.putSurfaceHeightRealInsured(k,realValueSource.getRealValue(k));
                    heightInMemory.putSurfaceHeight(k,realValueSource.getRealValue(k));
                }
                return heightInMemory.getSurfaceHeightRealEnsured(k);
            });
            startTris.add(tri3);
            Triangle tri4 = new Triangle(null, pos4, pos1, key, heightInMemory, realValueSource,  k -> {
                if(!heightInMemory.containsReal(k)){
                    heightInMemory.putSurfaceHeightRealInsured(k,realValueSource.getRealValue(k));
                    heightInMemory.putSurfaceHeight(k,realValueSource.getRealValue(k));
                }
                return heightInMemory.getSurfaceHeightRealEnsured(k);
            });
            startTris.add(tri4);
            // The roots are queued and then applied so their corners are indexed before any split
            // looks up neighbours or vertex normals.
            tesselation = new Tesselation(startTris);
            tesselation.addToAdd(startTris);
            tesselation.refresh();
        }

        // Either a leaf containing the key, or null when the key lies outside every root or
        // between the children of some triangle.
        Triangle hit = determineTriangleHit(key);

        // With no triangle found, the height is borrowed from the neighbour one step in +X. That
        // recursion only ends at a known cell or at a key that some triangle hits, so a key from
        // which +X never leads into the square around the first key gets its real height. The
        // stored value is the raw one, while the returned value is clamped at 0.
        if (hit == null) {
            // Corner 2 of the first root is the key the mesh was built around.
            HeightInMemCellKey first = tesselation.startTris.get(0).getCorners()[2];
            // For a first key at (100, 200), a key at (260, 210) has an X offset of 160, not below
            // 150, so its real height is used; a key at (-60, 210) instead recurses toward +X one
            // cell at a time.
            int y = key.getX() - first.getX() >= scanAreaSize || Math.abs(key.getZ() - first.getZ()) >= scanAreaSize ? realValueSource.getRealValue(key)
                    : getHeight(key.getX() + 1, key.getZ(), heightInMemory, realValueSource, config);
            heightInMemory.putSurfaceHeight(key, y);//put guess here
            return Math.max(0, y);
        }

        // Cases 1 to 3 change the mesh and call getHeight again, which re-descends from the roots
        // and may ask the classifier again for a smaller triangle.
        int decision = decisionClassifier.apply(new Tuple<>(hit, key));
        switch (decision) {
            case 0:
                // Interpolates on the plane through the leaf's three corners, reading corner
                // heights through a function that first makes sure each corner has a real value
                // stored.
                int y =hit.getY(k -> {
                    if(!heightInMemory.containsReal(k)){
                        heightInMemory.putSurfaceHeightRealInsured(k,realValueSource.getRealValue(k));
                        heightInMemory.putSurfaceHeight(k,realValueSource.getRealValue(k));
                    }
                    return heightInMemory.getSurfaceHeightRealEnsured(k);
                }, key);
                // The raw plane value is stored as the cell's estimate, while the caller gets it
                // clamped at 0.
                heightInMemory.putSurfaceHeight(key, y);
                return Math.max(0, y);
            case 1:
                // Splitting at the key makes it a corner of three new triangles, whose
                // construction fetches and stores its real height, so the retry is answered from
                // the store.
                hit.split(key, heightInMemory, realValueSource);
                return getHeight(key, heightInMemory, realValueSource, config);
            case 2:
                // Splitting at the centroid stores a real height there, and the retry then
                // resolves the key against whichever smaller triangle now holds it.
                hit.split(hit.getCenter(), heightInMemory, realValueSource);
                return getHeight(key, heightInMemory, realValueSource, config);
            case 3:
                // Midpoint subdivision fetches real heights for the edge midpoints not yet stored
                // as real before the retry.
                hit.splitEqually(heightInMemory, realValueSource);
                return getHeight(key, heightInMemory, realValueSource, config);
        }
        // Reached only for a decision outside 0 to 3; nothing is stored for the key.
        return 0;
    }

    @Override
    public Vec3 approxSlopeVecAtPos(BlockPos pos, Function<HeightInMemCellKey, Integer> heightInMemRequestFunction) {
        // Resolves the leaf triangle under the column of pos and returns its height change per
        // unit X and Z from slope(); the mesh must already have been built by an earlier
        // getHeight.
        return determineTriangleHit(new HeightInMemCellKey(pos.m_123341_(), pos.m_123343_())).slope();
    }

    /**
     * Starts from the last root containing the key, then repeatedly moves to the last child
     * containing it; a later match overwrites an earlier one, and a non-leaf with no child
     * containing the key ends the search with null, so a non-null result is always a leaf.
     */
    protected Triangle determineTriangleHit(HeightInMemCellKey key) {
        Triangle smallestHit = null;
        for (Triangle tri : tesselation.startTris) {
            if (tri == null)
                continue;
            if (tri.containsPoint(key))
                smallestHit = tri;
        }
        while (smallestHit != null && !smallestHit.isLeaf()) {
            boolean found = false;
            for (Triangle subTri : smallestHit.getSubTris()) {
                if (subTri == null)
                    continue;
                if (subTri.containsPoint(key)) {
                    smallestHit = subTri;
                    found = true;
                }
            }
            if (found)
                continue;
            smallestHit = null;
        }
        return smallestHit;
    }

    /**
     * Indexes each corner key to the triangles that currently have it as a corner and caches
     * averaged normals per corner; changes are queued with addToRemove and addToAdd and take
     * effect only when refresh runs.
     */
    class Tesselation {

        /**
         * Holds current leaves only, since a split removes the parent and adds its children.
         */
        protected HashMap<HeightInMemCellKey, List<Triangle>> tesselationMap = new HashMap<>();
        private final List<Triangle> startTris;
        /**
         * Cached vertex normals; the dirty flag beside it decides whether an entry may be reused,
         * and a corner with no flag never uses the cache.
         */
        protected HashMap<HeightInMemCellKey, Vec3> cornerNormals = new HashMap<>();
        protected HashMap<HeightInMemCellKey, Boolean> dirty = new HashMap<>();
        /**
         * Pending changes; callers must call refresh afterwards, as the root setup and both split
         * methods do.
         */
        private List<Triangle> toRemove = new ArrayList<>();
        private List<Triangle> toAdd = new ArrayList<>();

        Tesselation(List<Triangle> startTris) {
            this.startTris = startTris;
        }

        /**
         * Applies removals before additions and marks every touched corner dirty so
         * getVertexNormal recomputes it; removal matches through Triangle.equals, and both lists
         * are replaced so each queued triangle is applied once.
         */
        public void refresh() {
            for (Triangle removeTri : toRemove) {
                for (HeightInMemCellKey k : removeTri.corners) {
                    if (tesselationMap.containsKey(k))
                        tesselationMap.get(k).remove(removeTri);
                    dirty.put(k, true);
                }
            }
            toRemove = new ArrayList<>();
            for (Triangle addTri : toAdd) {
                for (HeightInMemCellKey k : addTri.corners) {
                    if (tesselationMap.containsKey(k))
                        tesselationMap.get(k).add(addTri);
                    else {
                        List<Triangle> list = new ArrayList<>();
                        list.add(addTri);
                        tesselationMap.put(k, list);
                    }
                    dirty.put(k, true);
                }
            }
            toAdd = new ArrayList<>();
        }

        public void addToRemove(Triangle tri) {
            toRemove.add(tri);
        }

        public void addToAdd(Triangle tri) {
            toAdd.add(tri);
        }

        public void addToRemove(Collection<Triangle> tris) {
            toRemove.addAll(tris);
        }

        public void addToAdd(Collection<Triangle> tris) {
            toAdd.addAll(tris);
        }

        protected Vec3 getVertexNormal(HeightInMemCellKey key) {
            // A cached normal is reused only if the key is marked clean. A refresh that changes the
            // triangles at a corner marks that corner dirty again.
            if (dirty.containsKey(key) && !dirty.get(key) && cornerNormals.containsKey(key)) {
                Vec3 savedNormal = cornerNormals.get(key);
                if (savedNormal != null)
                    return savedNormal;
            }
            // Without a clean cache entry the normal is rebuilt from the plane normals of every
            // triangle indexed at this corner: summed with m_82549_, scaled by 1/count with
            // m_82490_, passed through m_82541_, then cached and marked clean; the key must have
            // an entry in the index, since its list is iterated directly.
            double count = 0;
            Vec3 cornerAvarage = new Vec3(0, 0, 0);
            if (key != null) {
                for (Triangle tri : tesselationMap.get(key)) {
                    count += 1.0;
                    cornerAvarage = cornerAvarage.m_82549_(tri.getPlaneNormal());
                }
            }
            cornerAvarage = cornerAvarage.m_82490_(1.0 / count);
            cornerAvarage = cornerAvarage.m_82541_();
            cornerNormals.put(key, cornerAvarage);
            dirty.put(key, false);
            return cornerAvarage;
        }

        /**
         * An unindexed key yields a new empty list, so callers can iterate without a null check;
         * changes to that list are not kept.
         */
        protected List<Triangle> get(HeightInMemCellKey key) {
            if (tesselationMap.containsKey(key))
                return tesselationMap.get(key);
            return new ArrayList<>();
        }

        /**
         * A live view of the index keys, so later refreshes show through it.
         */
        protected Collection<HeightInMemCellKey> keySet() {
            return tesselationMap.keySet();
        }
    }

    /**
     * A triangle over XZ cells with real heights at its corners; after a split it stays in the
     * tree as the parent of its subTris, which is how determineTriangleHit descends from the roots
     * to a leaf.
     */
    public class Triangle {

        private HeightInMemCellKey center = null;
        /**
         * Integer.MIN_VALUE marks the value as not yet computed; flatness() fills it once.
         */
        private double flatness = Integer.MIN_VALUE;
        /**
         * Null for the four roots, in which case parentRoughness returns a zero vector.
         */
        private final Triangle parentTri;
        private HeightInMemCellKey[] corners = new HeightInMemCellKey[3];
        /**
         * One slot per edge, 0 for corners 0-1, 1 for 1-2 and 2 for 2-0, each holding {end,
         * midpoint, end} once a neighbour or parent has recorded that midpoint; until then the
         * inner array holds nulls.
         */
        private HeightInMemCellKey[][] halfPoints = new HeightInMemCellKey[3][3];
        private HeightInMemCellKey[] bloatedCorners = new HeightInMemCellKey[3];
        /**
         * An empty list means this triangle is a leaf; the split methods only act on leaves.
         */
        private List<Triangle> subTris = new ArrayList<>();
        private Vec3 planeNormal = null;
        /**
         * Inherited from the parent, so all triangles of one mesh read corner heights through the
         * lambda the roots got in getHeight.
         */
        private final Function<HeightInMemCellKey, Integer> heightInMemRequestFunction;
        private boolean isEqualSided = false;

        /**
         * Stores each corner's real height in both the real and the surface slots of the store
         * when it is not already held as real, so creating a triangle is what triggers real-height
         * lookups.
         */
        private Triangle(Triangle parent, HeightInMemCellKey k1, HeightInMemCellKey k2, HeightInMemCellKey k3, IHightInMemory heightInMemory, IRealValueSource realValueSource, Function<HeightInMemCellKey, Integer> heightInMemRequestFunction) {
            this.parentTri = parent;
            this.heightInMemRequestFunction = heightInMemRequestFunction;
            corners[0] = k1;
            if(!heightInMemory.containsReal(k1)){
                heightInMemory.putSurfaceHeightRealInsured(k1,realValueSource.getRealValue(k1));
                heightInMemory.putSurfaceHeight(k1,realValueSource.getRealValue(k1));
            }
            corners[1] = k2;
            if(!heightInMemory.containsReal(k2)){
                heightInMemory.putSurfaceHeightRealInsured(k2,realValueSource.getRealValue(k2));
                heightInMemory.putSurfaceHeight(k2,realValueSource.getRealValue(k2));
            }
            corners[2] = k3;
            if(!heightInMemory.containsReal(k3)){
                heightInMemory.putSurfaceHeightRealInsured(k3,realValueSource.getRealValue(k3));
                heightInMemory.putSurfaceHeight(k3,realValueSource.getRealValue(k3));
            }

            // Each corner is offset along the m_82541_ of its XZ vector toward the centroid, and
            // the sum is cast to int, which truncates toward zero.
            HeightInMemCellKey center = getCenter();
            Vec3 ace = new Vec3(center.getX() - corners[0].getX(), 0, center.getZ() - corners[0].getZ());
            Vec3 bce = new Vec3(center.getX() - corners[1].getX(), 0, center.getZ() - corners[1].getZ());
            Vec3 cce = new Vec3(center.getX() - corners[2].getX(), 0, center.getZ() - corners[2].getZ());
            ace = ace.m_82541_();
            bce = bce.m_82541_();
            cce = cce.m_82541_();
            bloatedCorners[0] = new HeightInMemCellKey((int) (corners[0].getX() + ace.f_82479_), (int) (corners[0].getZ() + ace.f_82481_));
            bloatedCorners[1] = new HeightInMemCellKey((int) (corners[1].getX() + bce.f_82479_), (int) (corners[1].getZ() + bce.f_82481_));
            bloatedCorners[2] = new HeightInMemCellKey((int) (corners[2].getX() + cce.f_82479_), (int) (corners[2].getZ() + cce.f_82481_));
        }

        /**
         * Files a {end, midpoint, end} triple under the slot of the edge whose two corners match
         * its ends, in either order, so {corners[2], m, corners[0]} goes to slot 2; ends matching
         * no edge leave the triangle unchanged.
         */
        public void setHalfPoint(HeightInMemCellKey[] halfPoint) {
            if (halfPoint[0].equals(corners[0])) {
                if (halfPoint[2].equals(corners[1])) {
                    halfPoints[0] = halfPoint;
                } else if (halfPoint[2].equals(corners[2])) {
                    halfPoints[2] = halfPoint;
                }
            } else if (halfPoint[0].equals(corners[1])) {
                if (halfPoint[2].equals(corners[2])) {
                    halfPoints[1] = halfPoint;
                } else if (halfPoint[2].equals(corners[0])) {
                    halfPoints[0] = halfPoint;
                }
            } else if (halfPoint[0].equals(corners[2])) {
                if (halfPoint[2].equals(corners[1])) {
                    halfPoints[1] = halfPoint;
                } else if (halfPoint[2].equals(corners[0])) {
                    halfPoints[2] = halfPoint;
                }
            }
        }

        /**
         * True when some slot holds the same midpoint with the same two ends in either order; the
         * argument's midpoint must not be null.
         */
        public boolean hasHalfPoint(HeightInMemCellKey[] halfPoint) {
            for (int i = 0; i < 3; i++) {
                if (halfPoint[1].equals(halfPoints[i][1]) && (halfPoint[0].equals(halfPoints[i][0]) && halfPoint[2].equals(halfPoints[i][2])
                        || halfPoint[2].equals(halfPoints[i][0]) && halfPoint[0].equals(halfPoints[i][2])))
                    return true;
            }
            return false;
        }

        /**
         * Computed from AB and AC on first use and then kept, so later changes to corner heights
         * in the store do not reach it.
         */
        public Vec3 getPlaneNormal() {
            if (planeNormal == null)
                planeNormal = DirectionHelper.getPlaneNormal(getAB(heightInMemRequestFunction), getAC(heightInMemRequestFunction)).m_82541_();
            return planeNormal;
        }

        public HeightInMemCellKey[] getCorners() {
            return corners;
        }

        protected boolean isLeaf() {
            return subTris.isEmpty();
        }

        protected List<Triangle> getSubTris() {
            return subTris;
        }

        /**
         * Skips a child equal to this triangle; under equals below that happens only for this very
         * object or when this triangle's three corners are one cell.
         */
        private void addSubTri(Triangle subTri) {
            if (this.equals(subTri)) {
                return;
            }
            subTris.add(subTri);
        }

        private void addSubTris(List<Triangle> subTris) {
            for (Triangle subTri : subTris)
                addSubTri(subTri);
        }

        /**
         * Same-side test with 2D cross products, with corners at their cell centres (+0.5) and the
         * key at its integer coordinates; for A(0,0), B(10,0), C(0,10) and key (2,2) the AB, AC
         * and BC products are 15, -15 and 70, so the signs come out true, false, true and the key
         * is inside.
         */
        protected boolean containsPoint(HeightInMemCellKey key) {

            double as_x = key.getX() - (corners[0].getX() + 0.5);
            double as_y = key.getZ() - (corners[0].getZ() + 0.5);

            // A cross product counts as positive only above 0.1, so a key exactly on an edge
            // counts as on that edge's negative side.
            double decisionLeniency = 0.1;

            boolean s_ab = (corners[1].getX() + 0.5 - (corners[0].getX() + 0.5)) * as_y - (corners[1].getZ() + 0.5 - (corners[0].getZ() + 0.5)) * as_x > decisionLeniency;

            if (((corners[2].getX() + 0.5 - (corners[0].getX() + 0.5)) * as_y - (corners[2].getZ() + 0.5 - (corners[0].getZ() + 0.5)) * as_x > decisionLeniency) == s_ab)
                return false;

            if (((corners[2].getX() + 0.5 - (corners[1].getX() + 0.5)) * (key.getZ() - (corners[1].getZ() + 0.5)) - (corners[2].getZ() + 0.5 - (corners[1].getZ() + 0.5)) * (key.getX() - (corners[1].getX() + 0.5)) > decisionLeniency) != s_ab)
                return false;

            return true;
        }

        /**
         * The general case takes |AB| times the sine of the angle DirectionHelper reports between
         * AB and AC as a height over AC; for (0,0), (10,0), (0,10) with a right angle reported
         * that is 10, and 0.5 * 10 * 10 gives 50.
         */
        protected double area() {
            double lenA = BlockPosHelper.distBetweenInXZSpace(corners[0], corners[1]);
            if (isEqualSided())
                return lenA * lenA / 4 * 1.732;
            double h = lenA * Math.sin(DirectionHelper.getAngleBetweenVec3dInXZPlainSpaceRadian(getAB(heightInMemRequestFunction), getAC(heightInMemRequestFunction)));
            double lenB = BlockPosHelper.distBetweenInXZSpace(corners[0], corners[2]);
            return 0.5 * h * lenB;
        }

        protected boolean isEqualSided() {
            return isEqualSided;
        }

        protected Vec3 slope() {
            // Gives height change per unit X and Z as minus normal x/y and z/y, as in getY. A
            // vertical plane, with y equal to 0, gives infinity.
            return new Vec3((-getPlaneNormal().f_82479_ / getPlaneNormal().f_82480_), 0, (-getPlaneNormal().f_82481_) / getPlaneNormal().f_82480_);
        }

        /**
         * Takes the vertex normals at the three corners and at the three recorded edge midpoints
         * and returns the per-component spread between largest and smallest, so x values from -0.2
         * to 0.3 give 0.5 in x; all three midpoints must be recorded and have entries in the
         * index.
         */
        protected Vec3 predictedRoughness() {

            double[] max = new double[3];
            double[] min = new double[3];
            for (int i = 0; i < 6; i++) {

                Vec3 cornerAvarage = i < 3 ? tesselation.getVertexNormal(corners[i]) : tesselation.getVertexNormal(halfPoints[i - 3][1]);
                // The first sample seeds both max and min so later samples only widen the range.
                if (i == 0) {
                    max[0] = cornerAvarage.f_82479_;
                    max[1] = cornerAvarage.f_82480_;
                    max[2] = cornerAvarage.f_82481_;
                    min[0] = cornerAvarage.f_82479_;
                    min[1] = cornerAvarage.f_82480_;
                    min[2] = cornerAvarage.f_82481_;

                } else {
                    if (max[0] < cornerAvarage.f_82479_)
                        max[0] = cornerAvarage.f_82479_;
                    if (max[1] < cornerAvarage.f_82480_)
                        max[1] = cornerAvarage.f_82480_;
                    if (max[2] < cornerAvarage.f_82481_)
                        max[2] = cornerAvarage.f_82481_;

                    if (min[0] > cornerAvarage.f_82479_)
                        min[0] = cornerAvarage.f_82479_;
                    if (min[1] > cornerAvarage.f_82480_)
                        min[1] = cornerAvarage.f_82480_;
                    if (min[2] > cornerAvarage.f_82481_)
                        min[2] = cornerAvarage.f_82481_;
                }
            }
            return new Vec3(max[0] - min[0], max[1] - min[1], max[2] - min[2]);
        }

        protected Vec3 parentRoughness() {
            if (parentTri == null)
                return new Vec3(0, 0, 0);
            return parentTri.predictedRoughness();
        }

        /**
         * Solves the plane through corner 0 for y as h0 - (nx*dx + nz*dz)/ny and casts to int,
         * which truncates toward zero; normal (-1, 2, 0), h0 = 64 and a key 3 cells further in X
         * give (-3)/(-2) + 64 = 65.5, returned as 65.
         */
        protected int getY(Function<HeightInMemCellKey, Integer> heightInMemRequestFunction, HeightInMemCellKey key) {
            Vec3 normal = DirectionHelper.getPlaneNormal(getAB(heightInMemRequestFunction), getAC(heightInMemRequestFunction));
            return (int) ((normal.f_82479_ * (key.getX() - corners[0].getX()) + normal.f_82481_ * (key.getZ() - corners[0].getZ())) / -normal.f_82480_ + heightInMemRequestFunction.apply(corners[0]));
        }

        /**
         * Integer division truncates, so corners (0,0), (10,0), (0,10) give (3,3); the result is
         * cached.
         */
        protected HeightInMemCellKey getCenter() {
            if (center == null) {
                center = new HeightInMemCellKey((corners[0].getX() + corners[1].getX() + corners[2].getX()) / 3, (corners[0].getZ() + corners[1].getZ() + corners[2].getZ()) / 3);
            }
            return center;
        }

        /**
         * Fans a leaf into three triangles that share the key as apex, one per edge, each
         * inheriting the midpoint recorded for its outer edge; a non-leaf is left alone.
         */
        protected void split(HeightInMemCellKey key, IHightInMemory heightInMemory, IRealValueSource realValueSource) {
            if (!isLeaf())
                return;

            // A key at a corner would give triangles with two identical corners, so the four-way
            // split is used instead.
            if (key.equals(corners[0]) || key.equals(corners[1]) || key.equals(corners[2])) {
                splitEqually(heightInMemory, realValueSource);
                return;
            }

            List<Triangle> newTris = new ArrayList<>();

            // Each constructor fetches the key's real height if missing; the parent's corners are
            // already stored.
            Triangle newTri1 = new Triangle(this, corners[0], corners[1], key, heightInMemory, realValueSource, heightInMemRequestFunction);
            if (halfPoints[0][0] != null)
                newTri1.setHalfPoint(halfPoints[0]);
            newTris.add(newTri1);

            Triangle newTri2 = new Triangle(this, corners[1], corners[2], key, heightInMemory, realValueSource, heightInMemRequestFunction);
            if (halfPoints[1][0] != null)
                newTri2.setHalfPoint(halfPoints[1]);
            newTris.add(newTri2);

            Triangle newTri3 = new Triangle(this, corners[2], corners[0], key, heightInMemory, realValueSource, heightInMemRequestFunction);
            if (halfPoints[2][0] != null)
                newTri3.setHalfPoint(halfPoints[2]);
            newTris.add(newTri3);

            // The parent keeps these as children so lookups descend through it, while the index
            // swaps the parent for them.
            addSubTris(newTris);


            tesselation.addToRemove(this);
            tesselation.addToAdd(newTris);

            tesselation.refresh();
        }

        /**
         * Splits a leaf into three corner triangles and one middle triangle through the edge
         * midpoints, then records each midpoint on other indexed triangles sharing that edge so
         * their own later split reuses the same cell.
         */
        protected void splitEqually(IHightInMemory heightInMemory, IRealValueSource realValueSource) {
            if (!isLeaf())
                return;

            List<Triangle> newTris = new ArrayList<>();

            // A midpoint already recorded by a neighbour is reused; otherwise it is the integer
            // average of the ends, so (0,0) and (5,0) give (2,0).
            HeightInMemCellKey AB = halfPoints[0][1] != null ? halfPoints[0][1] : new HeightInMemCellKey((corners[0].getX() + corners[1].getX()) / 2, (corners[0].getZ() + corners[1].getZ()) / 2);
            HeightInMemCellKey BC = halfPoints[1][1] != null ? halfPoints[1][1] : new HeightInMemCellKey((corners[1].getX() + corners[2].getX()) / 2, (corners[1].getZ() + corners[2].getZ()) / 2);
            HeightInMemCellKey CA = halfPoints[2][1] != null ? halfPoints[2][1] : new HeightInMemCellKey((corners[2].getX() + corners[0].getX()) / 2, (corners[2].getZ() + corners[0].getZ()) / 2);

            newTris.add(new Triangle(this, corners[0], AB, CA, heightInMemory, realValueSource, heightInMemRequestFunction));
            newTris.add(new Triangle(this, corners[1], BC, AB, heightInMemory, realValueSource, heightInMemRequestFunction));
            newTris.add(new Triangle(this, corners[2], CA, BC, heightInMemory, realValueSource, heightInMemRequestFunction));
            newTris.add(new Triangle(this, AB, BC, CA, heightInMemory, realValueSource, heightInMemRequestFunction));

            List<Triangle> toRemove = new ArrayList<>();
            toRemove.add(this);

            List<Triangle> toAdd = new ArrayList<>(newTris);

            addSubTris(newTris);

            // The index still holds this triangle here, so it is skipped explicitly; any other
            // triangle indexed at both ends of edge 0-1 gets the {corner 0, AB, corner 1} triple.
            for (Triangle triA : tesselation.get(corners[0]))
                for (Triangle triB : tesselation.get(corners[1])) {
                    if (triA.equals(triB) && triA.equals(this) != true) {
                        HeightInMemCellKey otherCorner = null;
                        for (HeightInMemCellKey k : triA.corners)
                            if (!k.equals(corners[0]) && !k.equals(corners[1]))
                                otherCorner = k;
                        // Only a triangle with a third corner off this edge takes the midpoint.
                        if (otherCorner != null)
                            triA.setHalfPoint(new HeightInMemCellKey[]{corners[0], AB, corners[1]});
                    }
                }

            // Same check for edge 0-2 with CA.
            for (Triangle triA : tesselation.get(corners[0]))
                for (Triangle triB : tesselation.get(corners[2])) {
                    if (triA.equals(triB) && triA.equals(this) != true) {
                        HeightInMemCellKey otherCorner = null;
                        for (HeightInMemCellKey k : triA.corners)
                            if (!k.equals(corners[0]) && !k.equals(corners[2]))
                                otherCorner = k;
                        if (otherCorner != null)
                            triA.setHalfPoint(new HeightInMemCellKey[]{corners[0], CA, corners[2]});
                    }
                }

            // Same check for edge 2-1 with BC.
            for (Triangle triA : tesselation.get(corners[2]))
                for (Triangle triB : tesselation.get(corners[1])) {
                    if (triA.equals(triB) && triA.equals(this) != true) {
                        HeightInMemCellKey otherCorner = null;
                        for (HeightInMemCellKey k : triA.corners)
                            if (!k.equals(corners[2]) && !k.equals(corners[1]))
                                otherCorner = k;
                        if (otherCorner != null)
                            triA.setHalfPoint(new HeightInMemCellKey[]{corners[2], BC, corners[1]});
                    }
                }

            // Queued changes take effect only now, after the neighbour lookups above have used the
            // old index.
            tesselation.addToRemove(toRemove);
            tesselation.addToAdd(toAdd);

            tesselation.refresh();
        }

        /**
         * @return 0.0-1.0 value - 1.0 is as flat as it can get - 0.0 is so corse its almost 2 planes stampt together.
         */
        protected double flatness() {
            // Uses the smallest angle DirectionHelper reports among AB-AC, AB-BC and AC-BC, so a
            // smallest angle of 30 gives 1 - 0.5 = 0.5 and 60 or more gives 0; the result is kept
            // through the sentinel.
            if (flatness == Integer.MIN_VALUE) {
                double minAngle = Math.min(Math.min(DirectionHelper.getAngleBetweenVec3dInXZPlainSpace(getAB(heightInMemRequestFunction), getAC(heightInMemRequestFunction)), DirectionHelper.getAngleBetweenVec3dInXZPlainSpace(getAB(heightInMemRequestFunction), getBC(heightInMemRequestFunction))), DirectionHelper.getAngleBetweenVec3dInXZPlainSpace(getAC(heightInMemRequestFunction), getBC(heightInMemRequestFunction)));
                flatness = 1 - Math.min(1.0, (minAngle / 60.0));
            }
            return flatness;
        }

        /**
         * Edge vectors carry XZ offsets with the height difference from the given function as Y;
         * getAC and getBC build the other two edges the same way.
         */
        private Vec3 getAB(Function<HeightInMemCellKey, Integer> heightInMemRequestFunction) {
            return new Vec3(corners[1].getX() - corners[0].getX(), heightInMemRequestFunction.apply(corners[1]) - heightInMemRequestFunction.apply(corners[0]), corners[1].getZ() - corners[0].getZ());
        }

        private Vec3 getAC(Function<HeightInMemCellKey, Integer> heightInMemRequestFunction) {
            return new Vec3(corners[2].getX() - corners[0].getX(), heightInMemRequestFunction.apply(corners[2]) - heightInMemRequestFunction.apply(corners[0]), corners[2].getZ() - corners[0].getZ());
        }

        private Vec3 getBC(Function<HeightInMemCellKey, Integer> heightInMemRequestFunction) {
            return new Vec3(corners[2].getX() - corners[1].getX(), heightInMemRequestFunction.apply(corners[2]) - heightInMemRequestFunction.apply(corners[1]), corners[2].getZ() - corners[1].getZ());
        }

        @Override
        public boolean equals(Object obj) {
            if ((corners[0].equals(corners[1]) || corners[0].equals(corners[2]))
                    && (corners[1].equals(corners[2]) || corners[1].equals(corners[0]))
                    && (corners[2].equals(corners[0]) || corners[2].equals(corners[1]))) {
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public String toString() {
            return Arrays.toString(corners);
        }
    }
}
