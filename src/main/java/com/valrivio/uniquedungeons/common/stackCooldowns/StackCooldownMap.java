package com.valrivio.uniquedungeons.common.stackCooldowns;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The stack cooldowns of each player, on either side, made when first asked for and counted
 * down after each tick of their player.
 */
@Mod.EventBusSubscriber(modid = "uniquedungeons")
public class StackCooldownMap {
    /**
     * Weak keys let a player that nothing else holds drop out with its cooldowns instead of being
     * kept alive by this map.
     */
    private static final Map<Player, StackCooldowns> COOLDOWNS = new WeakHashMap<>();

    /**
     * Null for no player.
     */
    public static synchronized StackCooldowns getCooldowns(Player player) {
        // Synchronized because ticks on either side reach this one static map.
        if (player == null) return null;
        return COOLDOWNS.computeIfAbsent(player, StackCooldowns::new);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase counts, so each cooldown loses one tick per player tick, not two.
        if (event.phase == TickEvent.Phase.END) getCooldowns(event.player).tick();
    }
}
