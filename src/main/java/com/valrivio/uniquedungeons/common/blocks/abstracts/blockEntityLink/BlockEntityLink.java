package com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * A link between two linking block entities, known by both ends' positions. Calls through it go
 * to whatever linking block entity stands at the other end's position.
 */
public class BlockEntityLink {
    private final BlockPos posA;
    private final BlockPos posB;
    private final boolean varified;
    /**
     * The ends as far as they are known, for clear.
     */
    private LinkingBlockEntity endA;
    private LinkingBlockEntity endB;

    protected BlockEntityLink(BlockPos posA, BlockPos posB, boolean varified) {
        this.posA = posA;
        this.posB = posB;
        this.varified = varified;
    }

    /**
     * Links self to the block entity at other when that one is of self's link type and both ends
     * accept the link; the verified link is handed to both and returned, else null.
     */
    @Nullable
    public static BlockEntityLink createLink(Level level, BlockEntity self, BlockPos other) {
        if (!(self instanceof LinkingBlockEntity selfEnd)) return null;
        BlockEntity otherEntity = level.m_7702_(other);
        // Only self's link type is checked against the other end's type.
        if (!(otherEntity instanceof LinkingBlockEntity otherEnd) || otherEntity.m_58903_() != selfEnd.getLinkType()) return null;

        // posA is always self's position and posB the other's, but equals treats the two ends as
        // unordered.
        BlockEntityLink link = new BlockEntityLink(self.m_58899_(), otherEntity.m_58899_(), true);
        // Both ends must accept before either is handed the link, so a refusal leaves neither end
        // changed.
        if (!selfEnd.testLink(link) || !otherEnd.testLink(link)) return null;
        link.endA = selfEnd;
        link.endB = otherEnd;
        selfEnd.acceptLink(link);
        otherEnd.acceptLink(link);
        return link;
    }

    /**
     * The link restored from NBT: a placeholder until the other end confirms it, null without an
     * other end.
     */
    @Nullable
    public static BlockEntityLink createLinkFromPackagePos(BlockPos self, @Nullable BlockPos other) {
        if (other == null) return null;
        return new PlaceholderBlockEntityLink(self, other);
    }

    /**
     * The position of the end that is not the asker.
     */
    public BlockPos getLinkedPos(LinkingBlockEntity asker) {
        // Any asker not standing at posA gets posA back.
        return ((BlockEntity) asker).m_58899_().equals(posA) ? posB : posA;
    }

    public boolean getVarified() {
        return varified;
    }

    /**
     * Applies the other end's function under the flag to arg; null when there is no other end or
     * no such function.
     */
    @Nullable
    public Object callLinkFunction(LinkingBlockEntity caller, Level level, Object arg, int flag) {
        LinkingBlockEntity other = otherEnd(caller, level);
        if (other == null) return null;
        Function<Object, Object> f = other.linkFunction(level, flag);
        // A missing function gives null, just as a missing other end does.
        return f == null ? null : f.apply(arg);
    }

    /**
     * Tells the other end that the caller has changed.
     */
    public void updatePing(int flag, LinkingBlockEntity caller, Level level) {
        LinkingBlockEntity other = otherEnd(caller, level);
        if (other != null) other.getUpdatePinged(this, level);
    }

    /**
     * Unlinks both ends.
     */
    public void clear() {
        // Only the ends this link has met, through createLink or a call to the other end, are
        // told; an end never reached is not cleared.
        if (endA != null) endA.clearLink(this);
        if (endB != null) endB.clearLink(this);
    }

    private LinkingBlockEntity otherEnd(LinkingBlockEntity caller, Level level) {
        if (level == null) return null;
        BlockEntity other = level.m_7702_(getLinkedPos(caller));
        if (!(other instanceof LinkingBlockEntity otherEnd)) return null;
        // Remembers both ends so clear can reach them later.
        endA = caller;
        endB = otherEnd;
        return otherEnd;
    }

    /**
     * Links are equal when they join the same two positions, in either order.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockEntityLink other)) return false;
        return (posA.equals(other.posA) && posB.equals(other.posB)) || (posA.equals(other.posB) && posB.equals(other.posA));
    }

    @Override
    public int hashCode() {
        // A sum does not depend on the order, so it agrees with equals.
        return posA.hashCode() + posB.hashCode();
    }
}
