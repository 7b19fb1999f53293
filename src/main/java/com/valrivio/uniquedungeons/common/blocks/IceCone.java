/*
 * Defines a block that turns into a falling entity and can be melted with a main-hand item.
 * Placement (m_6807_) and every neighbour update (m_7417_) pass the position, this block and the
 * delay from getDelayAfterPlace to pLevel.m_186460_. m_213897_ then calls iceConeBreak once the
 * space above passes isFree and the height is at or above pLevel.m_141937_(). Breaking without the
 * matching tool also goes through iceConeBreak, which spawns the FallingBlockEntity and applies
 * falling(). m_48792_ and m_6786_ only play sounds, and m_48792_ also passes pPos to m_7471_.
 */
package com.valrivio.uniquedungeons.common.blocks;

import com.valrivio.uniquedungeons.common.blocks.abstracts.AbstractWaterloggableBlock;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class IceCone extends AbstractWaterloggableBlock implements Fallable {
    /**
     * Box from 2 to 14 on both horizontal axes and from 5 to 16 vertically, in the 0–16 units
     * Block.m_49796_ takes, so the shape touches only the top face; m_5940_ returns it for every
     * state.
     */
    private final VoxelShape SHAPE = Block.m_49796_(2.0D, 5.0D, 2.0D, 14.0D, 16.0D, 14.0D);

    public IceCone(Properties properties) {
        super(properties);
    }

    /**
     * Makes the same call with the same delay as m_7417_, so placement and neighbour changes start
     * the same follow-up.
     */
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        pLevel.m_186460_(pPos, this, this.getDelayAfterPlace());
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        // Raises the m_146888_ value to 40 only when it is lower, so a larger value is never cut
        // back.
        if (entity.m_146888_() < 40) {
            entity.m_146917_(40);
        }
        entity.m_7601_(state, new Vec3(0.9D, 0.9D, 0.9D));
        // Deals 1 damage on every call while the entity is inside, on both sides.
        entity.m_6469_(level.m_269111_().m_269109_(), 1.0F);
        entity.m_146924_(true);
        // The block removal and the m_146868_(false) reset run only where level.f_46443_ is false,
        // while m_146924_(true) above runs on both sides.
        if (!level.f_46443_) {
            // The block is removed only if m_6060_ and m_142265_ both hold and either
            // GameRules.f_46132_ is on or the entity is a Player, so players ignore the rule.
            if (entity.m_6060_() && (level.m_46469_().m_46207_(GameRules.f_46132_) || entity instanceof Player) && entity.m_142265_(level, pos)) {
                level.m_46961_(pos, false);
            }
            entity.m_146868_(false);
        }
    }

    /**
     * If either check fails the block stays put, and nothing here schedules another try.
     */
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (isFree(pLevel.m_8055_(pPos.m_7494_()))&& pPos.m_123342_() >= pLevel.m_141937_()) {
            iceConeBreak(pLevel, pPos, pState);
        }
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        return this.SHAPE;
    }

    /**
     * Called from iceConeBreak right after the entity is created, passing 1.0F and 6 to m_149656_.
     */
    protected void falling(FallingBlockEntity pFallingEntity) {
        pFallingEntity.m_149656_(1.0F, 6);
    }

    /**
     * A player whose main-hand item fails m_41735_ for this state and who fails m_7500_ turns the
     * block into a falling entity; super is not called here.
     */
    public void m_5707_(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer) {
        if (!pPlayer.m_21205_().m_41735_(pState) && !pPlayer.m_7500_()) {
            iceConeBreak(pLevel, pPos, pState);
        }
    }

    /**
     * The sound plays at volume 5 before pPos is passed with true to m_7471_.
     */
    public void m_48792_(Level pLevel, BlockPos pPos, BlockState pState, BlockState pReplaceableState, FallingBlockEntity pFallingBlock) {
        pLevel.m_6263_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 5.0F, 1.0F);
        pLevel.m_7471_(pPos, true);
    }

    public void m_6786_(LevelAccessor pLevel, BlockPos pPos, BlockState pState) {
        pLevel.m_247517_(null, pPos, SoundEvents.f_144242_, SoundSource.PLAYERS);
    }

    /**
     * Plays a sound at volume 5, creates the entity from pState with FallingBlockEntity.m_201971_,
     * clears f_31943_, then hands the entity to falling().
     */
    public void iceConeBreak(Level pLevel, BlockPos pPos, BlockState pState) {
        pLevel.m_6263_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), SoundEvents.f_144242_, SoundSource.PLAYERS, 5.0F, 1.0F);
        FallingBlockEntity fallingblockentity = FallingBlockEntity.m_201971_(pLevel, pPos, pState);
        fallingblockentity.f_31943_ = false;
        this.falling(fallingblockentity);
    }

    /**
     * True when any one of four checks holds: m_60795_, membership in BlockTags.f_13076_,
     * m_278721_ or m_247087_; used for the space above in m_213897_ and below in m_214162_.
     */
    public static boolean isFree(BlockState pState) {
        return pState.m_60795_() || pState.m_204336_(BlockTags.f_13076_) || pState.m_278721_() || pState.m_247087_();
    }

    /**
     * Returns 2, and both scheduling calls read this value, so a subclass that overrides it
     * changes both at once.
     */
    protected int getDelayAfterPlace() {
        return 2;
    }

    /**
     * Adds a particle built from ParticleTypes.f_123814_ and this state only when m_188503_(16)
     * returns 0 and the block below passes isFree.
     */
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        if (pRandom.m_188503_(16) == 0) {
            BlockPos blockpos = pPos.m_7495_();
            if (isFree(pLevel.m_8055_(blockpos))) {
                ParticleUtils.m_272037_(pLevel, pPos, pRandom, new BlockParticleOption(ParticleTypes.f_123814_, pState));
            }
        }
    }

    /**
     * Gives the same fixed value for every state and position.
     */
    public int getDustColor(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 11261429;
    }

    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        pLevel.m_186460_(pCurrentPos, this, this.getDelayAfterPlace());
        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Seed 1 gives the same number sequence on every click, so the ten particles land in the
        // same spots each time.
        Random random = new Random(1L);
        // Melting the cone with the item in the main hand; a matching item in the off hand gets swapped for its filled form
        if (pPlayer.m_21205_().m_150930_(Items.f_42409_)){
            // The main hand item takes one damage and breaks at its maximum.
            if (!pPlayer.m_7500_()) pPlayer.m_21205_().m_41622_(1, pPlayer, p -> p.m_21190_(InteractionHand.MAIN_HAND));
            // The block is removed, with false as the second argument, before the sound and
            // particles.
            pLevel.m_7471_(pPos, false);
            pLevel.m_6263_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 0.1F, 1.0F);
            // Each coordinate is the block corner plus 0.1 plus nextDouble(0.8), which falls in
            // [0.1, 0.9), so particles stay inside the block; a draw of 0.4 at x 10 gives 10.5.
            for(int i = 0; i<10; i++) {
                pLevel.m_7106_(ParticleTypes.f_123744_,
                        pPos.m_123341_() + 0.1 + random.nextDouble(0.8),
                        pPos.m_123342_() + 0.1 + random.nextDouble(0.8),
                        pPos.m_123343_() + 0.1 + random.nextDouble(0.8),
                        0.0D, 0.0D, 0.0D);
            }
            // Takes only one off-hand item per click, gives the new stack through m_36356_ and
            // plays a sound at volume 0.5.
            if (pPlayer.m_21206_().m_150930_(Items.f_42590_)) {
                pPlayer.m_21206_().m_41774_(1);
                pPlayer.m_36356_(Items.f_42589_.m_7968_());
                pLevel.m_6263_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 0.5F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        }else {
            // Any other main-hand item gets CONSUME and leaves the block as it is.
            return InteractionResult.CONSUME;
        }
    }
}
