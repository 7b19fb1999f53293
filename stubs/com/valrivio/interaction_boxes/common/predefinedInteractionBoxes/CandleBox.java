// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxes;

import java.util.function.Function;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.candleBoxBlock.CandleBoxBlock;
import com.valrivio.interaction_boxes.utils.DirectionHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3d;

/** A candle of a CandleBoxBlock: a click lights it or puts it out; while lit it flickers. */
public class CandleBox extends InteractionBox {
    private final int candleIndex;
    private final Function<Level, Object> litModel;
    private final Function<Level, Object> unlitModel;
    private final SimpleParticleType fireType;
    private final SimpleParticleType fireBaseType;

    public CandleBox(VoxelShape shape, int candleIndex, Function<Level, Object> litModel, Function<Level, Object> unlitModel, SimpleParticleType fireType, SimpleParticleType fireBaseType) {
        this(shape, shape.m_83215_(), candleIndex, litModel, unlitModel, fireType, fireBaseType);
    }

    public CandleBox(VoxelShape shape, AABB candleShape, int candleIndex, Function<Level, Object> litModel, Function<Level, Object> unlitModel, SimpleParticleType fireType, SimpleParticleType fireBaseType) {
        super(shape, candleShape);
        this.candleIndex = candleIndex;
        this.litModel = litModel;
        this.unlitModel = unlitModel;
        this.fireType = fireType;
        this.fireBaseType = fireBaseType;
    }

    public int getCandleIndex() {
        return candleIndex;
    }

    /** Lights the candle, or puts it out when lit, through the block's candle state. */
    @Override
    public InteractionResult clicked(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(state.m_60734_() instanceof CandleBoxBlock candles)) return InteractionResult.PASS;
        boolean lit = candles.isCandleLit(state, candleIndex);
        level.m_7731_(pos, lit ? candles.extinguishCandle(state, candleIndex) : candles.lightCandle(state, candleIndex), 3);
        level.m_5594_(null, pos, SoundEvents.f_144096_, SoundSource.BLOCKS, 1.0F, 1.0F);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** A click that counts only when the condition holds for this candle. */
    public InteractionResult clickedConditional(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, Function<CandleBox, Boolean> condition) {
        return condition.apply(this) ? clicked(state, level, pos, player, hand, hit) : InteractionResult.PASS;
    }

    @Override
    public void addParticlesAndSound(Level level, BlockState state, BlockPos pos, RandomSource random) {
        if (state.m_60734_() instanceof CandleBoxBlock candles && candles.isCandleLit(state, candleIndex)) {
            // The top middle of the box, from the block's middle, turned with the block's facing.
            Vector3d top = DirectionHelper.getRotatedVec(new Vector3d((getMin(Direction.Axis.X) + getMax(Direction.Axis.X)) / 2 - 0.5, getMax(Direction.Axis.Y), (getMin(Direction.Axis.Z) + getMax(Direction.Axis.Z)) / 2 - 0.5),
                    DirectionHelper.getRotation(state.m_61143_(BlockStateProperties.f_61374_), Direction.SOUTH));
            double x = pos.m_123341_() + 0.5 + top.x, y = pos.m_123342_() + top.y, z = pos.m_123343_() + 0.5 + top.z;
            level.m_7106_(fireType, x, y, z, 0, 0, 0);
            level.m_7106_(fireBaseType, x, y, z, 0, 0, 0);
        }
    }
}
