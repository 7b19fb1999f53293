package com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink;

import java.util.function.Function;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * A block entity that can be linked to another one and call numbered functions on it; the
 * numbers are the other side's flag constants.
 */
public interface LinkingBlockEntity {
    /**
     * The block entity type this one links to.
     */
    BlockEntityType<?> getLinkType();

    /**
     * The function the other end may call under the flag, or null when there is none.
     */
    Function<Object, Object> linkFunction(Level level, int flag);

    /**
     * Whether this end takes the link.
     */
    boolean testLink(BlockEntityLink link);

    /**
     * Takes a link that both ends passed testLink.
     */
    void acceptLink(BlockEntityLink link);

    /**
     * Drops this one link; clear calls it on both ends.
     */
    void clearLink(BlockEntityLink link);

    /**
     * Drops every link this end holds.
     */
    void clearAllLinks();

    /**
     * The other end of the link has pinged this one.
     */
    void getUpdatePinged(BlockEntityLink link, Level level);

    /**
     * Pings every linked block entity.
     */
    void pingLinked(int flag, Level level);
}
