// Stand-in for the host class net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** Where structure templates are read from; the mod's templates are not shipped, so all read empty. */
public class StructureTemplateManager {
}
