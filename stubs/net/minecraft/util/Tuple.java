// Stand-in for the host class net.minecraft.util.Tuple (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.util;

public class Tuple<A, B> {
    private A a;
    private B b;

    public Tuple(A a, B b) {
        this.a = a;
        this.b = b;
    }

    /** getA */
    public A m_14418_() {
        return a;
    }

    /** getB */
    public B m_14419_() {
        return b;
    }
}
