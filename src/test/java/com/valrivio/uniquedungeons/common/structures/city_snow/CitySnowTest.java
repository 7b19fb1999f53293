/*
 * Drives the snow city structure and its algorithms against terrain given as a function of x and
 * z. The tests cover whether and where a city is placed, how the height estimation answers many
 * cells from few real queries, the circular sweep that orders cells, the adventurer's map trade,
 * and how tiles are offered, rotated and kept out of intersecting pieces. terrain wraps the height
 * function in a ChunkGenerator, and city runs the structure's generation for chunk 0,0 on it.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.IntBinaryOperator;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.config_provider.GameConfigProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.est_alg.SimpleTesselationClassifier;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.est_alg.TesselationEstimation;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.height_map_tiler.CitySnowHightMapTiler;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemoryMap;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.pos_req_gen.RecursiveCircularSweepLineGenerator;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.real_val_src.RecordingWrappedChunkGenerator;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.real_val_src.WrappedChunkGenerator;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.CitySnowTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile_manager.WrappedStructureTemplateManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile_provider.CitySnowMajorProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types.CitySnowMajor;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types.CitySnowStart;
import com.valrivio.uniquedungeons.core.init.VillagerInit;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Tuple;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;

class CitySnowTest {
    private final ServerLevel level = TestHost.level();
    /** High land rising one block every 16 east. */
    private static final IntBinaryOperator HILL = (x, z) -> 120 + Math.floorDiv(x, 16);

    /** A stand-in chunk generator whose surface (top solid block) is ground(x, z). */
    private static ChunkGenerator terrain(IntBinaryOperator ground, int seaLevel) {
        return new ChunkGenerator() {
            @Override
            public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
                // Answers one above the ground for every heightmap type, so the first free y sits
                // above the top solid block.
                return ground.applyAsInt(x, z) + 1;
            }

            @Override
            public int m_6337_() {
                return seaLevel;
            }
        };
    }

    /**
     * Runs the structure's generation for chunk 0,0 on the given terrain and returns its stub,
     * which is empty when no city may be placed.
     */
    private Optional<Structure.GenerationStub> city(IntBinaryOperator ground, int seaLevel) {
        return new CitySnow(new Structure.StructureSettings()).m_214086_(new Structure.GenerationContext(terrain(ground, seaLevel), new RandomState(),
                new StructureTemplateManager(), new WorldgenRandom(RandomSource.m_216327_()), new ChunkPos(0, 0), level));
    }

    @Test
    void cityGrowsFromItsCentreOverHighFlatLand() {
        List<StructurePiece> pieces = city(HILL, 63).orElseThrow().m_226679_().getPieces();
        // The 21 by 21 centre sits one block into the highest of its five samples (121).
        assertEquals(new BoundingBox(0, 120, 0, 20, 135, 20), pieces.get(0).m_73547_());
        assertTrue(pieces.size() > 3, "at least the majors' minimum counts");
        for (StructurePiece major : pieces.subList(1, pieces.size())) {
            BoundingBox box = major.m_73547_();
            // Set one or two blocks into its highest sample, which the estimate knows to a block.
            int ground = HILL.applyAsInt((box.m_162395_() + box.m_162399_()) / 2, 0);
            assertTrue(ground - box.m_162396_() >= 0 && ground - box.m_162396_() <= 3, box + " on ground " + ground);
            // No major may overlap any other piece, the centre piece included.
            for (StructurePiece other : pieces) if (other != major) assertFalse(box.m_71049_(other.m_73547_()), box + " overlaps " + other.m_73547_());
        }
    }

    @Test
    void noCityOnSteepSunkenOrLowGround() {
        // The three calls give three refusals. Ground rising one block every three east is too
        // steep. Flat ground at 120 lies under a sea level of 130. Flat ground at 90 is too low
        // even though it lies above sea level 63.
        assertTrue(city((x, z) -> 120 + x / 3, 63).isEmpty());
        assertTrue(city((x, z) -> 120, 130).isEmpty());
        assertTrue(city((x, z) -> 90, 63).isEmpty());
    }

    @Test
    void estimationAnswersPlanesFromFewMeasurements() {
        // Runs once on flat ground at 80 and once on a plane made with integer division, for
        // example cell 9,10 at 64 + 3 + 2 = 69.
        for (IntBinaryOperator ground : new IntBinaryOperator[]{(x, z) -> 80, (x, z) -> 64 + x / 3 + z / 5}) {
            RecordingWrappedChunkGenerator source = new RecordingWrappedChunkGenerator(terrain(ground, 63), level, new RandomState());
            TesselationEstimation estimation = new TesselationEstimation(new SimpleTesselationClassifier());
            HeightInMemoryMap memory = new HeightInMemoryMap();
            int answered = 0;
            for (int x = 0; x < 40; x++) {
                for (int z = 0; z < 40; z++, answered++) {
                    // Every one of the 40 by 40 cells must be answered within one block of the
                    // true ground.
                    int y = estimation.getHeight(x, z, memory, source, new GameConfigProvider());
                    assertTrue(Math.abs(y - ground.applyAsInt(x, z)) <= 1, x + "/" + z + ": " + y);
                }
            }
            // The recording source counts its real queries, which must be fewer than the 1600
            // answers given.
            assertTrue(source.getTimesUsed() < answered, source.getTimesUsed() + " of " + answered);
            // Ground rising towards +x slopes upwards along x; a cell beyond the mesh's square is still answered.
            Vec3 slope = estimation.approxSlopeVecAtPos(new BlockPos(13, 0, 29), null);
            // The sign of the slope's x part must match the ground's rise from x 0 to 30: 0 on
            // flat ground, and for the plane 74 - 64 = 10, giving +1.
            assertEquals(Integer.signum(ground.applyAsInt(30, 0) - ground.applyAsInt(0, 0)), (int) Math.signum(slope.f_82479_), slope.toString());
            // z 200 lies far beyond the 40 by 40 block measured, yet it is still answered within a
            // block.
            assertTrue(Math.abs(estimation.getHeight(0, 200, memory, source, new GameConfigProvider()) - ground.applyAsInt(0, 200)) <= 1);
        }
    }

    @Test
    void aSweepFromTheStartCellScansBothHalvesOfItsCircle() {
        HeightInMemCellKey start = new HeightInMemCellKey(0, 0);
        List<List<HeightInMemCellKey>> sweeps = new ArrayList<>();
        // The two constructors take the start cell and its list separately or as one Tuple. Both
        // must produce the same sweep.
        for (RecursiveCircularSweepLineGenerator generator : List.of(new RecursiveCircularSweepLineGenerator(start, List.of(), new GameConfigProvider()),
                new RecursiveCircularSweepLineGenerator(new Tuple<>(start, List.of()), new GameConfigProvider()))) {
            List<HeightInMemCellKey> cells = new ArrayList<>();
            // The cell key of each request is collected until the generator returns null.
            for (var pos = generator.requestNextGenPos(); pos != null; pos = generator.requestNextGenPos()) cells.add(pos.m_14418_());
            sweeps.add(cells);
        }
        // The sweep must cover cells on both sides of z 0, and both generators must give the same
        // cells in the same order.
        assertTrue(sweeps.get(0).stream().anyMatch(k -> k.getZ() > 0) && sweeps.get(0).stream().anyMatch(k -> k.getZ() < 0), sweeps.get(0).toString());
        assertEquals(sweeps.get(1), sweeps.get(0));
    }

    @Test
    void adventurerSellsAMapToAPlacedCity() {
        VillagerTradesEvent event = new VillagerTradesEvent(VillagerInit.ADVENTURER.get());
        // Posting the event lets the registered handlers fill the adventurer's trades. The first
        // listing at key 4 is the city map.
        MinecraftForge.EVENT_BUS.post(event);
        VillagerTrades.ItemListing cityMap = event.getTrades().get(4).get(0);
        // With no city start registered in the level, the listing offers nothing.
        assertNull(cityMap.m_5670_(TestHost.player(level, 500.5, 65, 300.5), RandomSource.m_216327_()));

        BlockPos city = city(HILL, 63).orElseThrow().position();
        // Registers the placed city's start. The map sold afterwards marks x 0, z 0, where the
        // city of chunk 0,0 was placed, and the offer stack checked holds 25.
        level.addStructureStart(new ResourceLocation("uniquedungeons", "city_snow"), city);
        MerchantOffer offer = cityMap.m_5670_(TestHost.player(level, 500.5, 65, 300.5), RandomSource.m_216327_());
        CompoundTag mark = offer.m_45368_().m_41784_().m_128437_("Decorations", 10).m_128728_(0);
        assertEquals(List.of(0.0, 0.0), List.of(mark.m_128459_("x"), mark.m_128459_("z")));
        assertEquals(25, offer.m_45352_().m_41613_());
    }

    @Test
    void tilesInTheWayOfAnIntersectingPieceAreNotPlaced() {
        // The slab spans x and z -300..300 at y 122, two blocks above the flat ground. With the
        // intersection check on, no tile is placed and the list keeps its single entry. With it
        // off, tiles are added.
        for (boolean checkIntersect : new boolean[]{true, false}) {
            // A one block thick slab two blocks above the flat ground over the whole scan area.
            List<Tuple<AWrappedTile, Boolean>> pieces = new ArrayList<>(List.of(new Tuple<>(
                    new CitySnowTile(new CitySnowStart("uniquedungeons:slab", 601, 1, 601, 0, 0), 122, new HeightInMemCellKey(-300, -300), Rotation.NONE), checkIntersect)));
            new CitySnowHightMapTiler(new WrappedChunkGenerator(terrain((x, z) -> 120, 63), level, new RandomState()), new CitySnowMajorProvider(), new GameConfigProvider())
                    .generate(new HeightInMemCellKey(0, 0), pieces, new WrappedStructureTemplateManager(new StructureTemplateManager()));
            assertEquals(checkIntersect, pieces.size() == 1);
        }
    }

    @Test
    void aMajorIsNotOfferedPastItsMaximumCount() {
        CitySnowMajor major = new CitySnowMajor("uniquedungeons:house", 9, 8, 9, -1, 3, 0, 2);
        for (int used = 1; used <= 2; used++) {
            // With one use recorded a tile is offered, and with two none is.
            HashMap<ITile, Integer> amountUsed = new HashMap<>(Map.of(major, used));
            AWrappedTile tile = new CitySnowMajorProvider().getRandomForPos(new BlockPos(0, 120, 0), 62, key -> 120, List.of(major), amountUsed);
            assertEquals(used < 2, tile != null);
        }
    }

    @Test
    void aTileIsTurnedRoundWhereTheSlopeOfItsSitePointsToItsMinusXSide() {
        // A tile of one column samples one spot, so only the slope along x decides.
        CitySnowMajor major = new CitySnowMajor("uniquedungeons:house", 1, 8, 1, -1, 3, 0, 2);
        for (int towardsX : new int[]{1, -1}) {
            // With towardsX 1 the ground falls one block per block east (x 5 gives 115) and the
            // tile keeps Rotation.NONE. With -1 it rises (x 5 gives 125) and the tile is turned by
            // CLOCKWISE_180.
            AWrappedTile tile = new CitySnowMajorProvider().getRandomForPos(new BlockPos(0, 120, 0), 62, key -> 120 - towardsX * key.getX(), List.of(major), new HashMap<>());
            assertEquals(towardsX > 0 ? Rotation.NONE : Rotation.CLOCKWISE_180, tile.getRot());
        }
    }
}
