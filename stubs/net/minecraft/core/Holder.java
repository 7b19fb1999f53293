// Stand-in for the host class net.minecraft.core.Holder (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    /** value */
    T m_203334_();

    @Override
    default T get() {
        return m_203334_();
    }

    /** direct */
    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }
}
