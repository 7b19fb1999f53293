/*
 * Builds one snow city start per candidate position, accepting it only on high, fairly flat
 * ground. It picks a random start type and samples WORLD_SURFACE heights at five points of that
 * start's footprint: the origin, three offset corners and the center. The structure is skipped if
 * any sample is at or below sea level or at or below MIN_CENTER_HEIGHT, or if the samples spread
 * more than TERRAIN_SLOPE. Otherwise it returns a stub at the highest sample. When that stub runs,
 * it seeds a list with the start tile, passes the list to CitySnowPieces.startGeneration, then
 * places each listed tile into the pieces builder.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.CitySnowTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile_manager.WrappedStructureTemplateManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.CitySnowPieces;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.registries.CitySnowStartRegistry;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types.CitySnowStart;
import com.valrivio.uniquedungeons.config.CitySnowGenerationConfig;
import com.valrivio.uniquedungeons.core.init.structureInit.StructureInit;
import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Tuple;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class CitySnow extends Structure {
    public static final Codec<CitySnow> CODEC = m_226607_(CitySnow::new);

    protected CitySnow(StructureSettings pSettings) {
        super(pSettings);
    }

    @Override
    public Optional<GenerationStub> m_214086_(GenerationContext pContext) {
        // Rotation is fixed at NONE, so the footprint axes below stay SOUTH and EAST.
        Rotation rotation = Rotation.NONE;
        BlockPos genpos = pContext.f_226628_().m_45615_();

        // The lambda captures this start type, so the pieces built later match the footprint
        // measured here.
        CitySnowStart startType = CitySnowStartRegistry.getRandom();

        Direction xVec = rotation.m_55954_(Direction.SOUTH);
        Direction zVec = rotation.m_55954_(Direction.EAST);

        // Each position is genpos shifted along xVec by an amount from getSizeX(), along zVec by
        // one from getSizeZ(), or along both. centerPos uses half of each size with integer
        // division, so a size of 41 gives 20.
        BlockPos cornerPos1 = genpos.m_121955_(xVec.m_122436_().m_142393_(startType.getSizeX()));
        BlockPos cornerPos2 = genpos.m_121955_(zVec.m_122436_().m_142393_(startType.getSizeZ()));
        BlockPos cornerPos3 = genpos.m_121955_(xVec.m_122436_().m_142393_(startType.getSizeX())).m_121955_(zVec.m_122436_().m_142393_(startType.getSizeZ()));
        BlockPos centerPos = genpos.m_121955_(xVec.m_122436_().m_142393_(startType.getSizeX() / 2)).m_121955_(zVec.m_122436_().m_142393_(startType.getSizeZ() / 2));

        // Heights are sampled from the WORLD_SURFACE heightmap at the x and z of each of the five
        // positions.
        int y1 = pContext.f_226622_().m_223235_(genpos.m_123341_(), genpos.m_123343_(), Heightmap.Types.WORLD_SURFACE, pContext.f_226629_(), pContext.f_226624_());
        int y2 = pContext.f_226622_().m_223235_(cornerPos1.m_123341_(), cornerPos1.m_123343_(), Heightmap.Types.WORLD_SURFACE, pContext.f_226629_(), pContext.f_226624_());
        int y3 = pContext.f_226622_().m_223235_(cornerPos2.m_123341_(), cornerPos2.m_123343_(), Heightmap.Types.WORLD_SURFACE, pContext.f_226629_(), pContext.f_226624_());
        int y4 = pContext.f_226622_().m_223235_(cornerPos3.m_123341_(), cornerPos3.m_123343_(), Heightmap.Types.WORLD_SURFACE, pContext.f_226629_(), pContext.f_226624_());
        int y5 = pContext.f_226622_().m_223235_(centerPos.m_123341_(), centerPos.m_123343_(), Heightmap.Types.WORLD_SURFACE, pContext.f_226629_(), pContext.f_226624_());


        int seaLevel = pContext.f_226622_().m_6337_();
        // Every sample must be strictly above sea level, so a single point at sea level rejects
        // the site.
        if (y1 > seaLevel && y2 > seaLevel && y3 > seaLevel && y4 > seaLevel && y5 > seaLevel) {
            // Despite its name, MIN_CENTER_HEIGHT is checked against all five samples, not only
            // the center.
            if (y1 > CitySnowGenerationConfig.MIN_CENTER_HEIGHT.get() && y2 > CitySnowGenerationConfig.MIN_CENTER_HEIGHT.get() && y3 > CitySnowGenerationConfig.MIN_CENTER_HEIGHT.get() && y4 > CitySnowGenerationConfig.MIN_CENTER_HEIGHT.get() && y5 > CitySnowGenerationConfig.MIN_CENTER_HEIGHT.get()) {
                int miny = Math.min(y1, Math.min(y2, Math.min(y3, Math.min(y4, y5))));
                int maxy = Math.max(y1, Math.max(y2, Math.max(y3, Math.max(y4, y5))));
                // For example, samples of 70, 72, 75, 71 and 73 give a spread of 5, which is
                // rejected when TERRAIN_SLOPE is 4 or less.
                if (Math.abs(maxy - miny) > CitySnowGenerationConfig.TERRAIN_SLOPE.get()) {
                    return Optional.empty();
                }

                // The highest sample sets the height, keeping the original x and z.
                BlockPos finalGenpos = new BlockPos(genpos.m_123341_(), maxy, genpos.m_123343_());

                // Pieces are built only when the stub's generator runs, using the captured start
                // type, rotation and context.
                return Optional.of(new GenerationStub(finalGenpos, pieceBuilder -> {
                    this.generatePieces(startType, pieceBuilder, finalGenpos, rotation, pContext);
                }));
            }
            else {
                return Optional.empty();
            }
        }
        else {
            // This branch is reached when some sample is not above sea level.
            return Optional.empty();
        }
    }

    private void generatePieces(CitySnowStart startType, StructurePiecesBuilder piecesBuilder, BlockPos blockPos, Rotation rotation, GenerationContext pContext) {
        List<Tuple<AWrappedTile, Boolean>> list = Lists.newArrayList();
        // The y offset is applied to the start tile's height only; its cell key keeps the x and z
        // of blockPos.
        BlockPos startPosYCompensated = blockPos.m_6630_(startType.getGenerationYOffset());
        // The start tile is the first entry and carries the flag true.
        addHelper(list, new CitySnowTile(startType, startPosYCompensated.m_123342_(), new HeightInMemCellKey(blockPos.m_123341_(), blockPos.m_123343_()), rotation), true);

        // startGeneration gets the list that already holds the start tile; the loop below places
        // whatever the list holds after it returns.
        CitySnowPieces.startGeneration(startType, pContext.f_226622_(), pContext.f_226629_(), pContext.f_226624_(), pContext.f_226625_(), startPosYCompensated, rotation, list, pContext.f_226626_());
        // Tiles are placed in list order, each with its own new WrappedStructureTemplateManager.
        // The Boolean flag is not read here.
        list.forEach(t -> piecesBuilder.m_142679_((StructurePiece) t.m_14418_().place(new WrappedStructureTemplateManager(pContext.f_226625_()))));
    }

    @Override
    public StructureType<?> m_213658_() {
        return StructureInit.CITY_SNOW.get();
    }

    /**
     * Pairs the tile with its checkIntersect flag, appends the pair, and returns the same tile so
     * callers can keep using it.
     */
    static AWrappedTile addHelper(List<Tuple<AWrappedTile, Boolean>> pPieces, AWrappedTile pPiece, boolean checkIntersect) {
        pPieces.add( new Tuple<AWrappedTile, Boolean>(pPiece, checkIntersect));
        return pPiece;
    }
}
