// Stand-in for the host class net.minecraft.client.model.geom.builders.CubeDeformation (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.model.geom.builders;

/** How much a cube grows (or shrinks) on every side. */
public class CubeDeformation {
    final float growX, growY, growZ;

    public CubeDeformation(float grow) {
        this(grow, grow, grow);
    }

    public CubeDeformation(float x, float y, float z) {
        this.growX = x;
        this.growY = y;
        this.growZ = z;
    }
}
