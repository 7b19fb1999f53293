/*
 * Adds a lock to an item-box block. The player can place a held item into one lock slot. The block
 * counts as locked when that slot's item matches the item in the slot of the lock box linked to
 * it. The interaction method either fills the lock slot or hands the interaction to ItemBoxBlock,
 * and then syncs the LOCKED block-state property with the locked() check. LOCKED drives m_6378_,
 * which returns 15 when locked and 0 otherwise, while m_6782_ returns 0, 7 or 14 depending on
 * whether the lock slot is filled and locked.
 */
package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.LockingItemBoxBlock;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlock;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.SelectionBox;
import com.valrivio.uniquedungeons.common.blocks.lockPedestal.LockPedestalBlockEntity;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/*
    This Abstract class is meant to be used with a ItemBoxBlockEntity but
    with the additional Functionality of an locking Mechanism.
 */
public abstract class LockingItemBoxBlock extends ItemBoxBlock {

    /**
     * Registered in the state definition below and set to false on placement. In this class only
     * the interaction method updates it, so it can lag behind slot contents changed by other
     * means.
     */
    public static final BooleanProperty LOCKED = BlockStateProperties.f_61448_;

    protected LockingItemBoxBlock(Properties pProperties) {super(pProperties);}

    /**
     * Must return a LockItemBox, because the interaction method and locked() cast it to one and
     * other methods cast it to ItemBox.
     */
    public abstract SelectionBox getLockItemBox();


    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        InteractionResult superResult = null;
        // Only main-hand interactions can fill the lock slot; off-hand ones go straight to
        // ItemBoxBlock's handling.
        if (pHand.equals(InteractionHand.MAIN_HAND)) {
            Item interactionItem = pPlayer.m_21205_().m_41720_();

            ArrayList<SelectionBox> box = new ArrayList<>();
            box.add(getLockItemBox());
            // The hit is tested against the lock box alone, so hits on other boxes give null here
            // and are left to the superclass.
            LockItemBox selection = (LockItemBox) getPlayerSelection(box, getBlockEntityType(), pLevel, pPos, pPlayer, pHit);
            if(selection != null) {
                ItemBoxBlockEntity bEntity = (ItemBoxBlockEntity) pLevel.m_7702_(pPos);
                // Fills the lock slot only when the lock box accepts the held item and the slot is
                // empty (null or Items.f_41852_), so an occupied lock is not overwritten here.
                if(selection.puttable(interactionItem) && (bEntity.getItemType(selection.getSlot()) == null || bEntity.getItemType(selection.getSlot()).equals(Items.f_41852_))) {
                    bEntity.m_6836_(selection.getSlot(), pPlayer.m_21205_().m_41777_());
                    // Reports a change with identical old and new states, since only the block
                    // entity's contents changed.
                    pLevel.m_7260_(pPos, pState, pState, 3);
                    // A non-null result skips the superclass handling below.
                    superResult = InteractionResult.CONSUME;
                }
            }
        }
        if(superResult == null) {
            superResult = super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }

        // Runs after both paths and reads the state again, because the superclass may have changed
        // it. The state is written only when LOCKED differs from locked().
        if(locked(pLevel, pPos) != pLevel.m_8055_(pPos).m_61143_(LOCKED)) {
            pLevel.m_46597_(pPos, pLevel.m_8055_(pPos).m_61124_(LOCKED, locked(pLevel, pPos)));
        }

        return superResult;
    }

    // Locked when the lock slot holds the same item as the linked lock box, ignoring damage and count
    private boolean locked(Level pLevel, BlockPos pPos) {
        ItemBoxBlockEntity bEntity = (ItemBoxBlockEntity) pLevel.m_7702_(pPos);
        ItemStack lockItem = bEntity.m_8020_(((LockItemBox) getLockItemBox()).getSlot());
        // If either slot is null or holds Items.f_41852_, the result is false.
        if(lockItem != null && !lockItem.m_41720_().equals(Items.f_41852_)) {
            ItemStack compareItem = bEntity.m_8020_(((LockItemBox)getLockItemBox()).getLockBox().getSlot());
            if (compareItem != null && !compareItem.m_41720_().equals(Items.f_41852_)) {
                ItemStack compareItemNoDamage = compareItem.m_41777_();
                // Example: a lock stack of count 1 with damage 12 and a lock-box stack of count 3
                // with damage 0 both become damage 0 and count 1, so damage and count cannot make
                // the comparison fail.
                compareItemNoDamage.m_41721_(0);
                compareItemNoDamage.m_41764_(1);
                ItemStack lockItemNoDamage = lockItem.m_41777_();
                lockItemNoDamage.m_41721_(0);
                lockItemNoDamage.m_41764_(1);
                return ItemStack.m_41728_(compareItemNoDamage, lockItemNoDamage);
            }
        }
        return false;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // LOCKED must be part of the definition, otherwise reading or setting it on this block's
        // states fails.
        pBuilder.m_61104_(LOCKED);
        super.m_7926_(pBuilder);

    }
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Newly placed blocks start unlocked, and the state is only re-evaluated on the next
        // interaction.
        return super.m_5573_(pContext).m_61124_(LOCKED, false);
    }

    @Override
    public int m_6378_(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection) {
        // Gives the same output on every side: 15 while LOCKED is true, 0 otherwise.
        return pState.m_61143_(LOCKED) ? 15 : 0;
    }

    @Override
    public boolean m_7899_(BlockState pState) {return true;}

    @Override
    public int m_6782_(BlockState pBlockState, Level pLevel, BlockPos pPos) {
        BlockEntity blockentity = pLevel.m_7702_(pPos);
        // Only a LockPedestalBlockEntity produces output; any other entity, or none, gives 0.
        if(blockentity instanceof LockPedestalBlockEntity) {
            // Example: a filled lock slot gives 7 when LOCKED is true and 14 when it is false, and
            // an empty lock slot gives 0 whatever LOCKED says.
            return !((ItemBoxBlockEntity) blockentity).getItemType(((ItemBox) getLockItemBox()).getSlot()).equals(Items.f_41852_) && ((ItemBoxBlockEntity) blockentity).getItemType(((ItemBox) getLockItemBox()).getSlot()) != null ? (pBlockState.m_61143_(LOCKED) ? 7 : 14) : 0;
        }
        else return 0;
    }

    @Override
    public boolean m_7278_(BlockState pState) {
        return true;
    }


}
