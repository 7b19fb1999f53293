// Stand-in for the host class net.minecraft.world.level.levelgen.structure.Structure (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** A structure: where in a chunk it would start, and the pieces it then builds. */
public abstract class Structure {
    private final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** simpleCodec: stands for reading the structure from its settings. */
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        // The factory goes unused; Minecraft's codec builds the structure with it.
        return new Codec<>() {
        };
    }

    /** findGenerationPoint */
    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    /** type */
    public abstract StructureType<?> m_213658_();

    /** getLowestYIn5by5BoxOffset7Blocks: the lowest surface among five points of a 5x5 box, seven blocks into the chunk. */
    protected static BlockPos m_226582_(GenerationContext context, Rotation rotation) {
        int w = 5, d = 5;
        if (rotation == Rotation.CLOCKWISE_90) w = -5;
        else if (rotation == Rotation.CLOCKWISE_180) {
            w = -5;
            d = -5;
        } else if (rotation == Rotation.COUNTERCLOCKWISE_90) d = -5;
        ChunkPos chunk = context.f_226628_();
        int x = chunk.f_45578_ * 16 + 7, z = chunk.f_45579_ * 16 + 7;
        int y = Integer.MAX_VALUE;
        for (int[] o : new int[][]{{0, 0}, {0, d}, {w, 0}, {w, d}, {w / 2, d / 2}}) {
            y = Math.min(y, context.f_226622_().m_223235_(x + o[0], z + o[1], Heightmap.Types.WORLD_SURFACE_WG, context.f_226629_(), context.f_226624_()));
        }
        return new BlockPos(x, y, z);
    }

    public record StructureSettings() {
    }

    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, StructureTemplateManager f_226625_, WorldgenRandom f_226626_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
        /** getPiecesBuilder: the pieces the stub builds. */
        public StructurePiecesBuilder m_226679_() {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            generator.accept(builder);
            return builder;
        }
    }
}
