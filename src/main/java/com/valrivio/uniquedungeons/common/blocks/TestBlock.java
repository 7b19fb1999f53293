/*
 * Plain block that adds nothing to Block beyond its constructor.
 */
package com.valrivio.uniquedungeons.common.blocks;

import net.minecraft.world.level.block.Block;

public class TestBlock extends Block {
    public TestBlock(Properties properties) {
        super(properties);
    }
}
