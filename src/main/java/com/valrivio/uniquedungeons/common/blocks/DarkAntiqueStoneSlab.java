/*
 * Slab block with vanilla slab behaviour, configured only by its properties.
 */
package com.valrivio.uniquedungeons.common.blocks;

import net.minecraft.world.level.block.SlabBlock;

public class DarkAntiqueStoneSlab extends SlabBlock {
    public DarkAntiqueStoneSlab(Properties pProperties) {
        super(pProperties);
    }
}
