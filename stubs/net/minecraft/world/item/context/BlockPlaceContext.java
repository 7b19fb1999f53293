// Stand-in for the host class net.minecraft.world.item.context.BlockPlaceContext (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

/** Placing a block: into the hit block when it can be replaced, else against the hit face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        this.relativePos = context.m_8083_().m_121945_(context.m_43719_());
        // The game asks the block with this context, so the held item can matter; here it cannot.
        this.replaceClicked = context.m_43725_().m_8055_(context.m_8083_()).m_247087_();
    }

    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }

    /** canPlace */
    public boolean m_7059_() {
        return m_43725_().m_8055_(m_8083_()).m_247087_();
    }

    /** getNearestLookingDirection: the axis direction closest to where the player looks. */
    public Direction m_7820_() {
        if (m_43723_() == null) return Direction.DOWN;
        Vec3 look = m_43723_().m_20154_();
        Direction best = Direction.NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : Direction.values()) {
            double dot = look.f_82479_ * d.m_122436_().m_123341_() + look.f_82480_ * d.m_122436_().m_123342_() + look.f_82481_ * d.m_122436_().m_123343_();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    /** getHorizontalDirection */
    public Direction m_8125_() {
        return m_43723_() == null ? Direction.NORTH : m_43723_().m_6350_();
    }
}
