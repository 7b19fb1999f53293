// Stand-in for the host class net.minecraftforge.network.NetworkRegistry (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // The version arguments are ignored; Forge checks them against the other side when
        // connecting.
        return new SimpleChannel(name);
    }
}
