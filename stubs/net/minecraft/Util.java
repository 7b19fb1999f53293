// Stand-in for the host class net.minecraft.Util (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    /** make: the object after the initializer ran on it. */
    public static <T> T m_137469_(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
