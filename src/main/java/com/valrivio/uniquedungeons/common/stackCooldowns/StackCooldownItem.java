package com.valrivio.uniquedungeons.common.stackCooldowns;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Implemented by items whose stacks share cooldowns by ID rather than by item type.
 */
public interface StackCooldownItem {
    /**
     * The NBT key used to hold cooldown IDs.
     */
    String COOLDOWN_KEY = "uniquedungeons.stackCooldownID";

    /**
     * Determines which stacks share a cooldown.
     * Stacks whose items return equal IDs are treated as 'the same' for cooldown purposes.
     * @param stack {@link ItemStack} passed in for determining value. Contents of stack can be queried as need be.
     * @return {@link String} Which represents the cooldown ID value.
     */
    String getCooldownID(ItemStack stack);

    /**
     * Called when a cooldown on an item has run out.
     * Many physical stacks that are considered the same share one cooldown.
     * @param user {@link Player} The player who 'used' the item, or equipped it, or for example, threw it.
     * @param stack {@link ItemStack} The most recently tracked stack.
     */
    void onCooldownEnd(Player user, ItemStack stack);
}
