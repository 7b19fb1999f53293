/*
 * Client handler for the block-outline render event. When the camera's entity is a player aiming
 * at a MultiHighlightBlock, that block draws its own highlight, and the default outline is
 * cancelled only if drawHighlight returns true.
 */
package com.valrivio.uniquedungeons.client.render;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.MultiHighlightBlock;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RenderHighlightEvent;

public class ClientRenderEventHandler {
	
	public static void onHighlightBlockEvent(RenderHighlightEvent event) {
		Camera camera = event.getCamera();
        PoseStack poseStack = event.getPoseStack();
		Entity viewPoint = camera.m_90592_();
        Level world = viewPoint.m_9236_();

        // Entity hits and misses give a null selection here, so the handler leaves the event
        // untouched for anything but a block target.
        BlockHitResult blockRayTraceResult = event.getTarget() instanceof BlockHitResult ? (BlockHitResult) event.getTarget() : null;
        BlockPos selection = blockRayTraceResult != null ? blockRayTraceResult.m_82425_() : null;
		BlockPos looking = selection != null ? new BlockPos(selection) : null;

		if(looking != null && viewPoint instanceof Player) {
			Player player = (Player)viewPoint;
			
			BlockState lookingState = world.m_8055_(looking);
			Block lookingBlock = lookingState.m_60734_();
			
			if(lookingBlock instanceof MultiHighlightBlock) {
				MultiHighlightBlock multiHiBlockAt = (MultiHighlightBlock)lookingBlock;
				// The camera position goes along with the buffers and pose stack. If drawHighlight
				// returns false, the vanilla outline still renders.
				if(multiHiBlockAt.drawHighlight(world, looking, player, blockRayTraceResult, poseStack, event.getMultiBufferSource(), camera.m_90583_()))
					event.setCanceled(true);
			}
		}
	}
}
