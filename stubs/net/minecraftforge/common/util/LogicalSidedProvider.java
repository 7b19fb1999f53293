// Stand-in for the host class net.minecraftforge.common.util.LogicalSidedProvider (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LogicalSidedProvider<T> {
    /** The side's work queue: the running server on the server side; there is no client. */
    public static final LogicalSidedProvider<Object> WORKQUEUE = new LogicalSidedProvider<>(side -> side == LogicalSide.SERVER ? ServerLifecycleHooks.getCurrentServer() : null);

    private final Function<LogicalSide, T> provider;

    private LogicalSidedProvider(Function<LogicalSide, T> provider) {
        this.provider = provider;
    }

    public T get(LogicalSide side) {
        return provider.apply(side);
    }
}
