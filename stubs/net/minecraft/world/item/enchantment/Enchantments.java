// Stand-in for the host class net.minecraft.world.item.enchantment.Enchantments (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    /** POWER_ARROWS */
    public static final Enchantment f_44988_ = create("power");
    /** PUNCH_ARROWS */
    public static final Enchantment f_44989_ = create("punch");
    /** FLAMING_ARROWS */
    public static final Enchantment f_44990_ = create("flame");
    /** INFINITY_ARROWS */
    public static final Enchantment f_44952_ = create("infinity");

    private static Enchantment create(String name) {
        return new Enchantment(new ResourceLocation(name)) {
        };
    }
}
