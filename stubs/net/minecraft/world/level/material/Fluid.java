// Stand-in for the host class net.minecraft.world.level.material.Fluid (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    private FluidState defaultState;

    protected boolean isSourceFluid() {
        return false;
    }

    /** defaultFluidState */
    public final FluidState m_76145_() {
        if (defaultState == null) defaultState = new FluidState(this, isSourceFluid());
        return defaultState;
    }

    /** isSame */
    public boolean m_6212_(Fluid other) {
        return other == this;
    }

    /** getTickDelay */
    public abstract int m_6718_(LevelReader level);

    /** createLegacyBlock */
    protected abstract BlockState m_5804_(FluidState state);

    public abstract FluidType getFluidType();
}
