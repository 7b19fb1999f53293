/*
 * A lever block whose single clickable region is a thin box on the block's z = 0 face. Clicks in
 * that region go to the lever callback from LeverBoxBlock, and the block's own outline is still
 * highlighted.
 */
package com.valrivio.uniquedungeons.common.blocks.brickLever;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.leverBoxBlock.LeverBoxBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.ClickableBox;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.InteractionBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;

public class BrickLever extends LeverBoxBlock {
    /**
     * The box spans x 7–14 and y 8–11 in sixteenths of a block, and reaches 0.1 either side of the
     * z = 0 face so it can be hit from just outside the block. The lambda forwards each click
     * unchanged to clickLeverBoxCallBack.
     */
    private final ClickableBox leverBox = new ClickableBox(Shapes.m_83124_(Block.m_49796_(7.0D, 8.0D, -0.1d, 14.0D, 11.0D, 0.1d)), (blockState, level, blockPos, player, hand, blockHitResult) -> clickLeverBoxCallBack(blockState, level, blockPos, player, hand, blockHitResult));

    public BrickLever(Properties properties) {
        super(properties);
    }


    @Override
    public Collection<InteractionBox> getBoxes() {
        // A new list is built on every call, holding the one shared leverBox instance.
        List<InteractionBox> boxes = new ArrayList<>();
        boxes.add(leverBox);
        return boxes;
    }

    @Override
    public boolean renderBaseHighlight() {
        return true;
    }
}
