// Stand-in for the host class net.minecraft.world.item.enchantment.Enchantment (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public abstract class Enchantment {
    private final ResourceLocation id;

    protected Enchantment(ResourceLocation id) {
        this.id = id;
    }

    /** The id the enchantment is saved under in a stack's tag. */
    public ResourceLocation getId() {
        return id;
    }
}
