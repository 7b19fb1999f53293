/*
 * Gives an arrow item that turns its ammo into an IceArrow entity and shows one of two tooltip
 * lines. m_6394_ hands its level, ammo stack and shooter to createArrow, which builds the IceArrow
 * from the level and shooter only.
 */
package com.valrivio.uniquedungeons.common.items;

import com.valrivio.uniquedungeons.common.entities.IceArrow;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class IceArrowItem extends ArrowItem {

    public IceArrowItem(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * The stack is not used, so the ammo stack's data never reaches the arrow.
     */
    public IceArrow createArrow(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        return new IceArrow(pLevel, pShooter);
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // When Screen.m_96638_() is false, only the dark-gray shift_for_more line is added. When
        // it is true, only the white ice_arrow lore line is added.
        if(!Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("lore.item.uniquedungeons.shift_for_more").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            pTooltipComponents.add(Component.m_237115_("lore.item.uniquedungeons.ice_arrow.lore").m_130940_(ChatFormatting.WHITE));
        }
        // The parent's entries come after the line added here, so this line always sits first
        // among what this method adds.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Goes through createArrow rather than building the entity here, so overriding createArrow
     * changes the arrow produced.
     */
    @Override
    public AbstractArrow m_6394_(@NotNull Level pLevel, @NotNull ItemStack pAmmo, @NotNull LivingEntity pShooter) {
        return this.createArrow(pLevel, pAmmo, pShooter);
    }
}
