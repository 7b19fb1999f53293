// Stand-in for the host class net.minecraft.client.gui.screens.Screen (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    private static boolean shiftDown;

    /** hasShiftDown: the state of the shift key, which the host's keyboard sets. */
    public static boolean m_96638_() {
        return shiftDown;
    }

    /**
     * Not in Minecraft, whose hasShiftDown reads both shift keys from the window instead.
     */
    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }
}
