// Stand-in for the host class net.minecraft.world.level.block.state.properties.BlockSetType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block.state.properties;

/** A material set of doors, buttons and plates. */
public record BlockSetType(String name) {
    /** STONE */
    public static final BlockSetType f_271479_ = new BlockSetType("stone");
}
