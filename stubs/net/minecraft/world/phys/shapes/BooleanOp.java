// Stand-in for the host class net.minecraft.world.phys.shapes.BooleanOp (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    /** OR */
    BooleanOp f_82695_ = (a, b) -> a || b;

    boolean m_82701_(boolean a, boolean b);
}
