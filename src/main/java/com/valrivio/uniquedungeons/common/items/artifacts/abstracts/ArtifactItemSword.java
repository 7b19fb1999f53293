/*
 * Sword base for artifacts; the subclass supplies the lore lines and the single repair item
 * through ArtifactItem.
 */
package com.valrivio.uniquedungeons.common.items.artifacts.abstracts;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * An artifact sword: its lore lines come first in the tooltip, and only its repair item repairs it.
 */
public abstract class ArtifactItemSword extends SwordItem implements ArtifactItem {
    public ArtifactItemSword(Tier pTier, int pAttackDamage, float pAttackSpeed, Item.Properties pProperties) {
        // Tier, damage and speed go unchanged to SwordItem.
        super(pTier, pAttackDamage, pAttackSpeed, pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Added before super's lines, so the lore lines appear first.
        pTooltipComponents.addAll(generateInfoLoreText(pStack, pLevel));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Matches the candidate's item against getRepairItem only.
        return pRepairCandidate.m_150930_(getRepairItem());
    }
}
