// Stand-in for the host class net.minecraft.world.BossEvent (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/** A boss bar: a name, a colour, a style and how full it is. */
public abstract class BossEvent {
    private Component name;
    private float progress;
    private final BossBarColor color;
    private final BossBarOverlay overlay;

    /**
     * Unlike Minecraft, this stub gives the bar no UUID.
     */
    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
        this.progress = 1.0F;
    }

    /** getName */
    public Component m_18861_() {
        return name;
    }

    /** setName */
    public void m_6456_(Component name) {
        this.name = name;
    }

    /** getProgress */
    public float m_142717_() {
        return progress;
    }

    /** setProgress */
    public void m_142711_(float progress) {
        this.progress = progress;
    }

    public enum BossBarColor {
        BLUE, RED
    }

    public enum BossBarOverlay {
        NOTCHED_10
    }
}
