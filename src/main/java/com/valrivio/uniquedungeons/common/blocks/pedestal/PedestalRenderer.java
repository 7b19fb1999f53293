/*
 * Renders pedestals with ItemBoxBlockRenderer's behaviour unchanged and adds no members.
 */
package com.valrivio.uniquedungeons.common.blocks.pedestal;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlockRenderer;

public class PedestalRenderer extends ItemBoxBlockRenderer {
}
