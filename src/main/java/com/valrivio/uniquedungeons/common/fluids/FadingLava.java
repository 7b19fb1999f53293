package com.valrivio.uniquedungeons.common.fluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * The block of the fading lava fluid.
 */
public class FadingLava extends LiquidBlock {
    public FadingLava(FlowingFluid pFluid, Properties pProperties) {
        super(pFluid, pProperties);
    }
}
