// Stand-in for the host class net.minecraftforge.registries.RegisterEvent (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus once per registry, in the host's registry order. */
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }

    /**
     * No register method here, unlike Forge.
     */
    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }
}
