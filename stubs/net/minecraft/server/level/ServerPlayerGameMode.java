// Stand-in for the host class net.minecraft.server.level.ServerPlayerGameMode (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** What a player's right click does on the server. */
public class ServerPlayerGameMode {
    /** player */
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
    }

    /** useItemOn: the block's use first; if that does nothing, the item's use on the block. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.m_8055_(hit.m_82425_());
        // Always tries the block first. The game's useItemOn skips the block when a sneaking
        // player holds an item.
        InteractionResult result = state.m_60734_().m_6227_(state, level, hit.m_82425_(), player, hand, hit);
        if (result.m_19077_()) return result;
        if (!stack.m_41619_()) {
            UseOnContext context = new UseOnContext(player, hand, hit);
            if (player.m_150110_().f_35937_) {
                int count = stack.m_41613_();
                result = stack.m_41720_().m_6225_(context);
                stack.m_41764_(count);
                return result;
            }
            return stack.m_41720_().m_6225_(context);
        }
        return InteractionResult.PASS;
    }

    /** useItem: the item's use in the air; its resulting stack goes back in the hand. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> holder = stack.m_41720_().m_7203_(level, player, hand);
        ItemStack result = holder.m_19095_();
        if (result != stack) player.m_21008_(hand, result);
        return holder.m_19089_();
    }
}
