package com.valrivio.uniquedungeons.common.structures.city_snow.pieces;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IPlacedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.config_provider.GameConfigProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.height_map_tiler.CitySnowHightMapTiler;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.real_val_src.WrappedChunkGenerator;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile_manager.WrappedStructureTemplateManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile_provider.CitySnowMajorProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types.CitySnowStart;
import com.valrivio.uniquedungeons.core.init.structureInit.StructureInit;
import com.valrivio.uniquedungeons.util.DirectionHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Tuple;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Grows a snow city around its start tile, and the template piece every city tile is built as.
 */
public class CitySnowPieces {

    /**
     * Covers the terrain around the start tile with major buildings, appending them to pieces
     * after the start tile that CitySnow put first.
     */
    public static void startGeneration(CitySnowStart start, ChunkGenerator generator, LevelHeightAccessor heightAccessor, RandomState randomState, StructureTemplateManager manager,
                                       BlockPos startPos, Rotation rotation, List<Tuple<AWrappedTile, Boolean>> pieces, WorldgenRandom random) {
        // The sweeps start at the middle of the start's footprint, whose x size runs south and
        // whose z size runs east.
        BlockPos center = startPos.m_121955_(DirectionHelper.getRotatedVec(new Vec3i(start.getSizeZ() / 2, 0, start.getSizeX() / 2), rotation));
        // For the 21 by 21 centre the offset is 10 blocks each way before rotation, the middle
        // block of the footprint. The tiler starts from that cell and reads the config afresh.
        new CitySnowHightMapTiler(new WrappedChunkGenerator(generator, heightAccessor, randomState), new CitySnowMajorProvider(), new GameConfigProvider())
                .generate(new HeightInMemCellKey(center.m_123341_(), center.m_123343_()), pieces, new WrappedStructureTemplateManager(manager));
    }

    /**
     * A city tile as built: its template at its position and rotation.
     */
    public static class CitySnowPiece extends TemplateStructurePiece implements IPlacedTile {

        /**
         * The box comes from the type's size, not from the template, which may be absent: the x
         * size runs south and the z size east, turned with the piece about pos.
         */
        public CitySnowPiece(StructureTemplateManager manager, String templateName, BlockPos pos, Rotation rotation, int sizeX, int sizeY, int sizeZ) {
            // The rotation goes into the place settings and turns the template about pos, the
            // corner the box below also turns about.
            super(StructureInit.CITY_SNOW_PIECE.get(), 0, manager, new ResourceLocation(templateName), templateName, new StructurePlaceSettings().m_74379_(rotation), pos);
            // Sizes lose one because both corners are inclusive. An unturned 9 by 8 by 9 house
            // spans pos to pos plus (8, 7, 8).
            this.f_73383_ = BoundingBox.m_162375_(pos, pos.m_121955_(DirectionHelper.getRotatedVec(new Vec3i(sizeZ - 1, sizeY - 1, sizeX - 1), rotation)));
        }

        public CitySnowPiece(StructureTemplateManager manager, CompoundTag tag) {
            // The rotation is read back from the Rot tag written when saving. A name that is no
            // Rotation constant makes valueOf throw.
            super(StructureInit.CITY_SNOW_PIECE.get(), tag, manager, location -> new StructurePlaceSettings().m_74379_(Rotation.valueOf(tag.m_128461_("Rot"))));
        }

        @Override
        protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
            super.m_183620_(context, tag);
            // The rotation is stored by its enum name so the loading constructor can read it back.
            tag.m_128359_("Rot", this.f_73657_.m_74404_().name());
        }

        /**
         * The city templates hold no data markers.
         */
        @Override
        protected void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
        }

        @Override
        public BoundingBox getBB() {
            return this.m_73547_();
        }
    }
}
