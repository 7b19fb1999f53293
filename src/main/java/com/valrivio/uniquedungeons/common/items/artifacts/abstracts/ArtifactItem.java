package com.valrivio.uniquedungeons.common.items.artifacts.abstracts;

import java.util.Collection;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Marks an artifact: it has lore lines for its tooltip and one item that repairs it.
 */
public interface ArtifactItem {
    /**
     * The lines the artifact shows in its tooltip, built for a given stack and level.
     */
    Collection<Component> generateInfoLoreText(ItemStack stack, Level level);

    /**
     * The one item that repairs the artifact.
     */
    Item getRepairItem();
}
