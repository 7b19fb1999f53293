// Stand-in for the host class net.minecraft.world.level.material.FluidState (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

/** A fluid, as a source or as flowing. */
public class FluidState {
    private final Fluid fluid;
    private final boolean source;

    FluidState(Fluid fluid, boolean source) {
        this.fluid = fluid;
        this.source = source;
    }

    /** getType */
    public Fluid m_76152_() {
        return fluid;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return fluid == Fluids.f_76191_;
    }

    /** isSource */
    public boolean m_76170_() {
        return source;
    }

    /** createLegacyBlock */
    public BlockState m_76188_() {
        return fluid.m_5804_(this);
    }
}
