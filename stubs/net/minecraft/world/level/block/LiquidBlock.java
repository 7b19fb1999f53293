// Stand-in for the host class net.minecraft.world.level.block.LiquidBlock (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

/** A fluid's block: it holds the source of its fluid and has no collision. */
public class LiquidBlock extends Block {
    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties.m_60910_());
        this.fluid = fluid;
    }

    public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        this(() -> fluid, properties);
    }

    public FlowingFluid getFluid() {
        return fluid.get();
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Always the source; Minecraft picks flowing states from LEVEL.
        return getFluid().m_76068_(false);
    }
}
