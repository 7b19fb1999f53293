// Stand-in for the host class net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Where structure templates are read from; the mod's templates are not shipped, so all read empty. */
public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    /** getOrCreate: the template of that name, an empty one if no file holds it. */
    public StructureTemplate m_230359_(ResourceLocation location) {
        return templates.computeIfAbsent(location, l -> new StructureTemplate());
    }
}
