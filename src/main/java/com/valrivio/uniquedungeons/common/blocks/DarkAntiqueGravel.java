/*
 * Gravel block with vanilla gravel behaviour, configured only by its properties.
 */
package com.valrivio.uniquedungeons.common.blocks;

import net.minecraft.world.level.block.GravelBlock;

public class DarkAntiqueGravel extends GravelBlock {

    public DarkAntiqueGravel(Properties properties) {
        super(properties);
    }
}
