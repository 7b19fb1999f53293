// Stand-in for the host class net.minecraft.world.level.storage.loot.parameters.LootContextParam (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
    private final String name;

    public LootContextParam(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<parameter " + name + ">";
    }
}
