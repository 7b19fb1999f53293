package com.valrivio.uniquedungeons.common.stackCooldowns;

import net.minecraft.world.item.ItemStack;

/**
 * Wraps a stack so that equality follows cooldown IDs instead of stack identity.
 */
public class StackWrapper {
    private final ItemStack stack;

    public StackWrapper (ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack resolve () {
        return this.stack;
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal only when both items implement StackCooldownItem and their
        // cooldown IDs are equal. Any other pairing, including a wrapper compared with itself
        // holding a plain item, is unequal.
        if (o instanceof StackWrapper other) {
            if (this.stack.m_41720_() instanceof StackCooldownItem stackCooldownA && other.stack.m_41720_() instanceof StackCooldownItem stackCooldownB) {
                return stackCooldownA.getCooldownID(this.stack).equals(stackCooldownB.getCooldownID(other.stack));
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows equals: wrappers of StackCooldownItems hash by their cooldown ID; any other
        // wrapper equals nothing, so it keeps the identity hash.
        return this.stack.m_41720_() instanceof StackCooldownItem stackCooldown ? stackCooldown.getCooldownID(this.stack).hashCode() : super.hashCode();
    }
}
