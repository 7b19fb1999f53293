// Stand-in for the host class net.minecraft.world.level.material.FlowingFluid (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.material;

/** A fluid that comes as a source and a flowing form; the stand-in does not spread it. */
public abstract class FlowingFluid extends Fluid {
    /** getFlowing */
    public abstract Fluid m_5615_();

    /** getSource */
    public abstract Fluid m_5613_();

    /** getSource(falling) */
    public FluidState m_76068_(boolean falling) {
        // Minecraft sets FALLING from falling; here it is ignored.
        return m_5613_().m_76145_();
    }

    @Override
    public boolean m_6212_(Fluid other) {
        return other == m_5613_() || other == m_5615_();
    }
}
