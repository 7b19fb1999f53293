/*
 * Draws the item in a locking block's lock slot after ItemBoxBlockRenderer has drawn its own
 * items. The lock box supplies the position in block fractions, the rotation and the scale. The
 * position is scaled to pixels, shifted so the block centre is the origin, turned by the block's
 * FACING relative to south, shifted back and scaled to block units. The box rotation gets the same
 * turn about Axis.f_252436_ before renderItem is called.
 */
package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.LockingItemBoxBlock;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlockRenderer;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.MultiHighlightBlock;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.SelectionBox;
import com.valrivio.uniquedungeons.util.DirectionHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import org.joml.Quaternionf;
import org.joml.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public abstract class LockingItemBoxBlockRenderer extends ItemBoxBlockRenderer {

    private final Minecraft mc;

    public LockingItemBoxBlockRenderer() {
        this.mc = Minecraft.m_91087_();
    }

    @Override
    public void m_6922_(ItemBoxBlockEntity blockEntity, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        super.m_6922_(blockEntity, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        // The block behind the entity must be a LockingItemBoxBlock, or this cast fails.
        SelectionBox b = ((LockingItemBoxBlock) blockEntity.m_58900_().m_60734_()).getLockItemBox();

        BlockState state = blockEntity.m_58900_();
        // The item offsets are authored facing north and are rotated to match the block's FACING.
        Rotation relativeRotation = DirectionHelper.getRotation(state.m_61143_(MultiHighlightBlock.FACING), Direction.SOUTH);

        // Half of a 16-pixel block, so rotations pivot on the block's centre rather than its
        // corner.
        Vector3d blockMiddleOffset = new Vector3d(-8, -8, -8);

        // Nothing extra is drawn when the lock slot's item type equals ItemStack.f_41583_ or
        // Items.f_41852_.
        if(!(blockEntity.getItemType(((ItemBox) b).getSlot()).equals(ItemStack.f_41583_) || blockEntity.getItemType(((ItemBox) b).getSlot()).equals(Items.f_41852_))) {
            int lightLevel = getLightLevel(blockEntity.m_58904_(), blockEntity.m_58899_().m_7494_());
            ItemStack stack = blockEntity.m_8020_(((ItemBox) b).getSlot());

            Vector3d translation = new Vector3d(((ItemBox) b).getRenderTranslation(stack)[0], ((ItemBox) b).getRenderTranslation(stack)[1], ((ItemBox) b).getRenderTranslation(stack)[2]);
            // Example, where relativeRotation leaves the vector as it is: (0.5, 0.25, 0.5) becomes
            // (8, 4, 8), then (0, -4, 0) about the centre, back to (8, 4, 8), and finally (0.5,
            // 0.25, 0.5) in block units.
            translation.mul(16);
            translation.add(blockMiddleOffset);

            translation = DirectionHelper.getRotatedVec(translation, relativeRotation);

            // Negating turns the -8 offset into +8, which undoes the centring after the rotation.
            blockMiddleOffset.mul(-1);
            translation.add(blockMiddleOffset);
            translation.mul(0.0625);

            Quaternionf relativeQuat = ((ItemBox) b).getRenderRotation();
            // Adds the block's turn to the box's own rotation, so the item faces the same way its
            // rotated position does.
            relativeQuat.mul(Axis.f_252436_.m_252977_(DirectionHelper.getRotationDegrees(relativeRotation)));
            super.renderItem(stack, new double[]{translation.x, translation.y, translation.z}, relativeQuat , matrixStackIn, bufferIn, partialTicks, combinedOverlayIn, lightLevel, ((ItemBox) b).getRenderScale());
        }
    }
}
