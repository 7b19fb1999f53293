// Stand-in for the host class net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure.pieces;

/** What saving a piece may draw on; the stand-in's pieces need nothing from it. */
public final class StructurePieceSerializationContext {
}
