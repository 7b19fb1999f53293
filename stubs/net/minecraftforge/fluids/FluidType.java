// Stand-in for the host class net.minecraftforge.fluids.FluidType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.fluids;

public class FluidType {
    public static final FluidType EMPTY = new FluidType("empty");
    public static final FluidType WATER = new FluidType("water");
    public static final FluidType LAVA = new FluidType("lava");

    private final String descriptionId;

    public FluidType(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }
}
