/*
 * Wraps a StructureTemplateManager so it can be passed around as an ITileManager; the wrapped
 * manager is fixed at construction and read back through getManager.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile_manager;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileManager;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class WrappedStructureTemplateManager implements ITileManager {

    private final StructureTemplateManager manager;

    public WrappedStructureTemplateManager(StructureTemplateManager manager) {
        this.manager = manager;
    }

    public StructureTemplateManager getManager() {
        return manager;
    }
}
