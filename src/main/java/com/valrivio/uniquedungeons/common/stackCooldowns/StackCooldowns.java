package com.valrivio.uniquedungeons.common.stackCooldowns;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

/**
 * One player's cooldowns, kept per stack cooldown ID rather than per item: stacks whose items
 * give the same ID share one cooldown.
 */
public class StackCooldowns {
    /**
     * lastStack is the stack most recently started and the one told when the cooldown ends.
     */
    private static final class Cooldown {
        final StackWrapper key;
        ItemStack lastStack;
        int ticksLeft;

        Cooldown(StackWrapper key, ItemStack lastStack, int ticksLeft) {
            this.key = key;
            this.lastStack = lastStack;
            this.ticksLeft = ticksLeft;
        }
    }

    private final Player player;
    private final List<Cooldown> cooldowns = new ArrayList<>();

    public StackCooldowns(Player player) {
        this.player = player;
    }

    /**
     * Matches by the wrapper's equals, which decides which stacks share one entry.
     */
    private Cooldown find(StackWrapper key) {
        for (Cooldown c : cooldowns) {
            if (c.key.equals(key)) return c;
        }
        return null;
    }

    public boolean isOnCooldown(ItemStack stack) {
        return find(new StackWrapper(stack)) != null;
    }

    /**
     * Starts (or restarts) the stack's cooldown. On the server the client is told the same,
     * unless this cooldown came from the server already.
     */
    public void addCooldown(ItemStack stack, int ticks, boolean fromServer) {
        // The item gives the stack its ID now, so the copy sent to the client carries the same one.
        if (stack.m_41720_() instanceof StackCooldownItem item) item.getCooldownID(stack);
        StackWrapper key = new StackWrapper(stack);
        Cooldown c = find(key);
        // Restarting replaces the ticks left, even when more were left than asked for now, and the
        // newest stack takes over the end notice.
        if (c == null) cooldowns.add(new Cooldown(key, stack, ticks));
        else {
            c.lastStack = stack;
            c.ticksLeft = ticks;
        }
        // Cooldowns received from the server are not sent back, and a client player never sends.
        if (!fromServer && player instanceof ServerPlayer serverPlayer) {
            // The packet carries a copy, so the stack kept here is not the one handed to the
            // network.
            StackCooldownUtils.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientboundStackCooldownPacket(stack.m_41777_(), ticks));
        }
    }

    /**
     * Counts every cooldown down; an ended one tells its item.
     */
    public void tick() {
        Iterator<Cooldown> it = cooldowns.iterator();
        // Ended cooldowns are told only after the loop. An onCooldownEnd that starts a new
        // cooldown then adds to the list without disturbing the iteration.
        List<Cooldown> ended = new ArrayList<>();
        while (it.hasNext()) {
            Cooldown c = it.next();
            // A cooldown of 1 tick ends at the next tick, and one of 0 or fewer ticks ends then as
            // well.
            if (--c.ticksLeft <= 0) {
                it.remove();
                ended.add(c);
            }
        }
        for (Cooldown c : ended) {
            if (c.lastStack.m_41720_() instanceof StackCooldownItem item) item.onCooldownEnd(player, c.lastStack);
        }
    }
}
