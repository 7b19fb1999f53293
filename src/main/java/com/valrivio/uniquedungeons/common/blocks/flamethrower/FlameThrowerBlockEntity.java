/*
 * Each server tick, while the block state's POWERED is true, sets on fire and hurts every living
 * entity inside the REACH blocks in line ahead along FACING.
 */
package com.valrivio.uniquedungeons.common.blocks.flamethrower;

import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * While its block is powered, burns the living entities in the blocks in front of it.
 */
public class FlameThrowerBlockEntity extends BlockEntity {
    /**
     * How many blocks in front of the thrower the flames reach.
     */
    public static final int REACH = 3;

    public FlameThrowerBlockEntity(BlockPos pPos, BlockState pState) {
        super(BlockEntityInit.FLAME_THROWER.get(), pPos, pState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FlameThrowerBlockEntity blockEntity) {
        // Client ticks and unpowered states do nothing, so the burning happens on the server
        // alone.
        if (level.f_46443_ || !state.m_61143_(FlameThrower.POWERED)) {
            return;
        }
        Direction facing = state.m_61143_(FlameThrower.FACING);
        BlockPos first = pos.m_121945_(facing);
        BlockPos last = pos.m_121955_(facing.m_122436_().m_142393_(REACH));
        // The box is the first block in front, stretched by the gap to the last: facing east from
        // (0,0,0), first is (1,0,0) and last is (3,0,0), so x spans 1 to 4 and covers three
        // blocks.
        AABB area = new AABB(first).m_82369_(new Vec3(last.m_123341_() - first.m_123341_(), last.m_123342_() - first.m_123342_(), last.m_123343_() - first.m_123343_()));
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, area)) {
            entity.m_20254_(5);
            entity.m_6469_(level.m_269111_().m_269387_(), 1.0F);
        }
    }
}
