/*
 * Defines a waterloggable spike block that needs the block below for support and damages every
 * entity except type EntityType.f_20461_. Standing on top costs a flat 10 per call. Moving inside
 * costs speed times damageModifier plus 1, on the server side only. A failed support check on a
 * DOWN update swaps the block for Blocks.f_50016_'s default state.
 */
package com.valrivio.uniquedungeons.common.blocks;

import com.valrivio.uniquedungeons.common.blocks.abstracts.AbstractWaterloggableBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SpikesBlock extends AbstractWaterloggableBlock {
    private final VoxelShape SHAPE;
    /**
     * Multiplies speed into damage in m_7892_, and only the constructor sets it.
     */
    private float damageModifier;

    public SpikesBlock(Properties properties, float damageModifier) {
        super(properties);
        this.SHAPE = Block.m_49796_(1.0,0.0,1.0,15.0,12.0,15.0);
        this.damageModifier = damageModifier;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        return this.SHAPE;
    }

    public void m_141947_(Level world, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(world, pos, state, entity);
        // Standing on top deals a fixed 10 damage, no matter how fast the entity moves, and leaves
        // out the same entity type as moving through the spikes.
        if (!entity.m_6095_().equals(EntityType.f_20461_)) entity.m_6469_(world.m_269111_().m_269325_(), 10.0f);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        // Damage from moving through the spikes is dealt only where level.f_46443_ is false.
        if (!entity.m_6095_().equals(EntityType.f_20461_) && !level.f_46443_) {
            // Damage scales with how fast the entity moves through the spikes
            float movementTotal = (float) entity.m_20184_().m_82553_();
            // Below a speed of 0.07 nothing is dealt; speed 0.2 with a modifier of 10 gives 0.2 ×
            // 10 + 1 = 3 damage.
            if (movementTotal >= 0.07f) {
                entity.m_6469_(level.m_269111_().m_269325_(), (movementTotal * damageModifier) + 1.0f);
            }
        }
    }

    /**
     * Same support rule as RootedGround, checked only on updates from the DOWN side.
     */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return direction == Direction.DOWN && !m_7898_(state, level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        return m_49936_(pLevel, pPos.m_7495_());
    }
}
