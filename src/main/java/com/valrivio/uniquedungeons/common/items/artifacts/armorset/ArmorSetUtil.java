/*
 * Checks whether an entity's armor slots all hold pieces of one set.
 */
package com.valrivio.uniquedungeons.common.items.artifacts.armorset;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ArmorSetUtil {
    /**
     * Whether every armor slot holds a piece of the set.
     */
    public static boolean playerWearingFullSet(LivingEntity entity, ArmorSet set) {
        for (ItemStack stack : entity.m_6168_()) {
            // An empty slot fails. Sets are compared by identity, so the set must be the very same
            // instance.
            if (!(stack.m_41720_() instanceof ArmorSetItem piece) || piece.getSet() != set) {
                return false;
            }
        }
        // Also reached when the entity has no armor slots at all.
        return true;
    }
}
