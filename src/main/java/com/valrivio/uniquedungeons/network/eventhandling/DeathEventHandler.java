/*
 * Subscribes an empty handler to LivingDeathEvent, so it does nothing with each death event.
 */
package com.valrivio.uniquedungeons.network.eventhandling;

import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeathEventHandler {

    @SubscribeEvent
    public static void death(LivingDeathEvent event) {
    }
}
