/*
 * Renders lock pedestals with LockingItemBoxBlockRenderer's behaviour unchanged, adding no members
 * of its own.
 */
package com.valrivio.uniquedungeons.common.blocks.lockPedestal;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.LockingItemBoxBlock.LockingItemBoxBlockRenderer;

public class LockPedestalRenderer extends LockingItemBoxBlockRenderer {
}
