// Stand-in for the host class net.minecraft.world.item.crafting.RecipeType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
}
