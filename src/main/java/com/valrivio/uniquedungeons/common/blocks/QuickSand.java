/*
 * Defines a waterloggable block that passes entities inside it and on top the same (0.25, 0.05,
 * 0.25) vector through m_7601_. It also damages non-item entities whose eye height sits below the
 * block's top.
 */
package com.valrivio.uniquedungeons.common.blocks;

import com.valrivio.uniquedungeons.common.blocks.abstracts.AbstractWaterloggableBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class QuickSand extends AbstractWaterloggableBlock {
    public QuickSand(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Damages entities whose eyes are below the top of the block
        if (entity.m_20186_() + entity.m_20236_(entity.m_20089_()) < pos.m_123342_() + 1 && !(entity instanceof ItemEntity)) {
            // With the block at Y 64 and an entity at Y 63 with an eye offset of 1.62, 64.62 < 65,
            // so the entity takes 1 damage on each call.
            entity.m_6469_(level.m_269111_().m_269063_(), 1.0F);
        }
        // Runs for every entity, item entities included.
        entity.m_7601_(state, new Vec3(0.25D, 0.05F, 0.25D));
    }

    @Override
    public void m_141947_(Level world, BlockPos pos, BlockState state, Entity entity) {
        entity.m_7601_(world.m_8055_(pos), new Vec3(0.25D, 0.05F, 0.25D));
    }
}
