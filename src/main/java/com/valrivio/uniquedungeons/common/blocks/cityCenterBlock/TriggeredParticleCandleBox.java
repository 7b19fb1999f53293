/*
 * While its candle is unlit, the box spawns offParticle at the top centre of its shape, turned to
 * the block's facing, and plays a sound there on some calls. The parent's particles and sound are
 * then added whether the candle is lit or not. The two constructors mirror the parent's, one
 * taking a separate candle AABB, and only add offParticle.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterBlock;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.InteractionBoxEntityBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.candleBoxBlock.CandleBoxBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.CandleBox;
import com.valrivio.interaction_boxes.utils.DirectionHelper;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3d;

public class TriggeredParticleCandleBox extends CandleBox {
    // Emits an extra particle (and occasional sound) while the candle is not lit

    private final SimpleParticleType offParticle;

    public TriggeredParticleCandleBox(VoxelShape shape, int candleIndex, Function<Level, Object> litModel,
                                      Function<Level, Object> unlitModel, SimpleParticleType fireType,
                                      SimpleParticleType fireBaseType, SimpleParticleType offParticle) {
        super(shape, candleIndex, litModel, unlitModel, fireType, fireBaseType);

        this.offParticle = offParticle;
    }

    /**
     * Passes the separate candleShape through to the parent unchanged.
     */
    public TriggeredParticleCandleBox(VoxelShape shape, AABB candleShape, int candleIndex, Function<Level, Object> litModel,
                                      Function<Level, Object> unlitModel, SimpleParticleType fireType,
                                      SimpleParticleType fireBaseType, SimpleParticleType offParticle) {
        super(shape, candleShape, candleIndex, litModel, unlitModel, fireType, fireBaseType);
        this.offParticle = offParticle;
    }

    @Override
    public void addParticlesAndSound(Level level, BlockState state, BlockPos pos, RandomSource random) {
        if (!((CandleBoxBlock)state.m_60734_()).isCandleLit(state, getCandleIndex())) {
            // Drawn before the point is computed and used only for the sound test below, where a
            // roll under 0.17 plays the sound.
            float roll = random.m_188501_();
            // Top centre of the candle box
            Vector3d translation = new Vector3d(
                    getMin(Direction.Axis.X) + getLength(Direction.Axis.X) / 2,
                    getMin(Direction.Axis.Y) + getLength(Direction.Axis.Y),
                    getMin(Direction.Axis.Z) + getLength(Direction.Axis.Z) / 2
            );

            // Box coordinates are stored for a north-facing block, so the point is rotated from
            // north to the block's actual facing.
            Rotation relativeRotation = DirectionHelper.getRotation(
                    state.m_61143_(InteractionBoxEntityBlock.FACING), Direction.SOUTH);

            // Moves the block centre (8,8,8) in pixel space to the origin so that the rotation
            // turns the point around that centre; it is negated later to move the point back. A
            // box centred at x 0.25 gives 4 px, shifted to -4; a half turn makes it 4, and
            // shifting back gives 12 px, which is 0.75 blocks.
            Vector3d blockMiddleOffset = new Vector3d(-8,-8,-8);

            // Box coordinates are in block units, so multiplying by 16 gives pixels.
            translation.mul(16);

            translation.add(blockMiddleOffset);

            // Rotate around the block centre
            translation = DirectionHelper.getRotatedVec(translation, relativeRotation);

            blockMiddleOffset.mul(-1);

            translation.add(blockMiddleOffset);

            // Scale from 16*16*16 pixel space back to 1*1*1 block space
            translation.mul(0.0625);

            level.m_7106_(offParticle, pos.m_123341_() + translation.x(), pos.m_123342_() +
                    translation.y(), pos.m_123343_() + translation.z, 0, 0.05, 0);

            if (roll < 0.17F) {
                // The volume argument is 1.0 plus a second draw and the pitch is 0.3 plus 0.7
                // times a third, so repeated sounds vary.
                level.m_7785_(
                        pos.m_123341_() + translation.x(),
                        pos.m_123342_() + translation.y(),
                        pos.m_123343_() + translation.z,
                        SoundEvents.f_144096_,
                        SoundSource.BLOCKS,
                        1.0F + random.m_188501_(),
                        random.m_188501_() * 0.7F + 0.3F,
                        false
                );
            }

        }

        // Runs for lit and unlit candles alike, so the extra effect adds to the parent's rather
        // than replacing it.
        super.addParticlesAndSound(level, state, pos, random);
    }
}
