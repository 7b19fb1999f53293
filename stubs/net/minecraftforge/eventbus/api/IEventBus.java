// Stand-in for the host class net.minecraftforge.eventbus.api.IEventBus (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A class: its static @SubscribeEvent methods; an object: its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Returns whether the event was canceled. */
    boolean post(Event event);
}
