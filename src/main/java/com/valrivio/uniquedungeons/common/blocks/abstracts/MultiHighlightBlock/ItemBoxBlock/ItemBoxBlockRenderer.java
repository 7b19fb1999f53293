/*
 * Draws the items stored in an ItemBoxBlock's slots on the client. For each selection box whose
 * slot is not air, it converts the box's render translation into a position turned with the
 * block's FACING. It then combines the box's render rotation with the facing angle and draws the
 * stack at the box's scale, lit with light sampled above the block.
 */
package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.MultiHighlightBlock;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.SelectionBox;
import com.valrivio.uniquedungeons.util.DirectionHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import org.joml.Quaternionf;
import org.joml.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

//Renders the items held in item boxes
@OnlyIn(Dist.CLIENT)
public abstract class ItemBoxBlockRenderer implements BlockEntityRenderer<ItemBoxBlockEntity> {

    /**
     * Client instance kept for its item renderer, which renderItem uses.
     */
    private final Minecraft mc = Minecraft.m_91087_();

    //Gets all itemboxes from block at entity
    //Renders each item inside each slot
    @Override
    public void m_6922_(ItemBoxBlockEntity blockEntity, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
    	ItemBoxBlock block = (ItemBoxBlock)blockEntity.m_58900_().m_60734_();
    	BlockState state = blockEntity.m_58900_();
		// Rotation from north to the block's facing; box translations are authored for a
		// north-facing block.
		Rotation relativeRotation = DirectionHelper.getRotation(state.m_61143_(MultiHighlightBlock.FACING), Direction.SOUTH);

		
		// Offset from the block corner to its centre in pixels. Each loop negates it and then
		// negates it back, so it is -8 again for the next box.
		Vector3d blockMiddleOffset = new Vector3d(-8, -8, -8);
        for(SelectionBox b : block.getItemBoxes()) {
            if(!blockEntity.getItemType(((ItemBox)b).getSlot()).equals(Items.f_41852_)) {
                // Light is read at the position above the block entity and packed by
                // getLightLevel.
                int lightLevel = this.getLightLevel(blockEntity.m_58904_(), blockEntity.m_58899_().m_7494_());
				ItemStack stack = blockEntity.m_8020_(((ItemBox)b).getSlot());

	            //The rendertranslation or not, in 16 magnitude
				Vector3d translation = new Vector3d(((ItemBox)b).getRenderTranslation(stack)[0], ((ItemBox)b).getRenderTranslation(stack)[1], ((ItemBox)b).getRenderTranslation(stack)[2]);
				// Worked case: a render translation of (0.25, 0.5, 0.75) becomes (4, 8, 12)
				// pixels, then (-4, 0, 4) after centring. For a rotation that leaves it unchanged,
				// it is (4, 8, 12) after moving back and (0.25, 0.5, 0.75) after dividing by 16,
				// so only the rotation moves points, turning them about the block's centre.
				translation.mul(16);
				
				//Subtract by magnitude 8 (translation is at 0, 0, 0 for south)
				translation.add(blockMiddleOffset);
				
				//Then rotate
				translation = DirectionHelper.getRotatedVec(translation, relativeRotation);
				
				//Then transport to world coordinates
				blockMiddleOffset.mul(-1);
				translation.add(blockMiddleOffset);
				blockMiddleOffset.mul(-1);
				
				//Then transport to get same space size
				translation.mul(1d / 16d);
				
				
				//We apply relative rotation (to south)
	            Quaternionf relativeQuat = ((ItemBox)b).getRenderRotation();
	            
	            //Apparently this works to the item stack
	            relativeQuat.mul(Axis.f_252403_.m_252977_(DirectionHelper.getRotationDegrees(relativeRotation)));

            	// The translation is in block units from the block origin, where the pose stack
            	// passed to a block entity renderer starts.
            	renderItem(stack, new double[] {translation.x, translation.y, translation.z}, relativeQuat, matrixStackIn, bufferIn, partialTicks, combinedOverlayIn, lightLevel, ((ItemBox)b).getRenderScale());
            }
        }
    }
    
    /**
     * Pushes a pose so the translate, rotate and scale apply only to this item, then pops it. The
     * model is resolved for the stack with no level or entity and drawn in the ground display
     * context.
     */
    protected void renderItem(ItemStack stack, double[] translationRatios, Quaternionf rotation, PoseStack matrixStack, MultiBufferSource buffer, float partialTicks, int combinedOverlay, int lightLevel, float scale) {
        matrixStack.m_85836_();
        matrixStack.m_85837_(translationRatios[0], translationRatios[1], translationRatios[2]);
        matrixStack.m_252781_(rotation);
        matrixStack.m_85841_(scale, scale, scale);
        BakedModel model = this.mc.m_91291_().m_174264_(stack, null, null, 1);
        this.mc.m_91291_().m_115143_(stack, ItemDisplayContext.GROUND, true, matrixStack, buffer, lightLevel, combinedOverlay, model);
        matrixStack.m_85849_();
    }

    /**
     * Combines block light and sky light at pos into the packed light value the item renderer
     * takes.
     */
    protected int getLightLevel(Level world, BlockPos pos) {
        int bLight = world.m_45517_(LightLayer.BLOCK, pos);
        int sLight = world.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }
}
