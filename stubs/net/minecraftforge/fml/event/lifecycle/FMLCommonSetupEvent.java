// Stand-in for the host class net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus once the registries are filled. */
public class FMLCommonSetupEvent extends Event {
    /** enqueueWork: the stand-in runs the work at once. */
    public void enqueueWork(Runnable work) {
        // Forge queues the work instead, to run on the main thread once the parallel setup is
        // done.
        work.run();
    }
}
