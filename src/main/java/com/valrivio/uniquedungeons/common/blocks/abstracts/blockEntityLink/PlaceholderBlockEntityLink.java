package com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink;

import net.minecraft.core.BlockPos;

/**
 * A link restored from NBT that the other end has not confirmed yet; a verified link replaces it.
 */
public class PlaceholderBlockEntityLink extends BlockEntityLink {
    /**
     * Starts unverified: getVarified gives false until a verified link replaces it.
     */
    public PlaceholderBlockEntityLink(BlockPos self, BlockPos other) {
        super(self, other, false);
    }
}
