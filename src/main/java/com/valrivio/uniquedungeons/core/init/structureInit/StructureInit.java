/*
 * Declares two structure types and two structure piece types in DeferredRegisters for the registry
 * keys Registries.f_256938_ and Registries.f_256786_. Each structure type is a lambda returning
 * that structure's CODEC. Each piece type is the piece class's constructor, cast to
 * StructurePieceType.StructureTemplateType so that the constructor reference has one target
 * interface to match.
 */
package com.valrivio.uniquedungeons.core.init.structureInit;

import com.valrivio.uniquedungeons.common.structures.city_snow.CitySnow;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.CitySnowPieces;
import com.valrivio.uniquedungeons.common.structures.test_structure.TestStructure;
import com.valrivio.uniquedungeons.common.structures.test_structure.TestStructurePieces;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's structure types and the piece types their saved pieces are read back with. Where the
 * structures generate is data: worldgen/structure and worldgen/structure_set files.
 */
public class StructureInit {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.f_256938_, "uniquedungeons");
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES = DeferredRegister.create(Registries.f_256786_, "uniquedungeons");

    /**
     * The outer lambda is the Supplier that DeferredRegister calls at registration. The inner
     * lambda is the StructureType itself, whose single method hands back the codec.
     */
    public static final RegistryObject<StructureType<CitySnow>> CITY_SNOW = STRUCTURE_TYPES.register("city_snow", () -> () -> CitySnow.CODEC);
    public static final RegistryObject<StructureType<TestStructure>> TEST_STRUCTURE = STRUCTURE_TYPES.register("test_structure", () -> () -> TestStructure.CODEC);

    /**
     * The cast makes the constructor reference implement StructureTemplateType's load, so
     * CitySnowPiece needs a constructor taking the template manager and the saved tag.
     */
    public static final RegistryObject<StructurePieceType> CITY_SNOW_PIECE = STRUCTURE_PIECES.register("city_snow_piece", () -> (StructurePieceType.StructureTemplateType) CitySnowPieces.CitySnowPiece::new);
    public static final RegistryObject<StructurePieceType> TEST_STRUCTURE_PIECE = STRUCTURE_PIECES.register("test_structure_piece", () -> (StructurePieceType.StructureTemplateType) TestStructurePieces.TestStructurePiece::new);
}
