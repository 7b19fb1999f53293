package com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor;

import com.valrivio.uniquedungeons.common.items.artifacts.abstracts.ArtifactItem;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.ArmorSet;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.ArmorSetItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * A piece of the Bound Soul set. Used on a living entity it binds that entity's soul (its UUID in
 * the stack), used on a block it lets it go; while worn, damage of the types in blocking is
 * shared with the bound entity.
 */
public abstract class AbstractBoundSoulArmor extends ArmorItem implements ArtifactItem, ArmorSetItem {
    /**
     * The NBT key that holds the bound entity's UUID.
     */
    public static final String BOUND_SOUL_KEY = "uniquedungeons.bound_soul";

    protected AbstractBoundSoulArmor(ArmorMaterial pMaterial, ArmorItem.Type pType, Item.Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    /**
     * A new list each call, which pieces add their own lines to.
     */
    @Override
    public Collection<Component> generateInfoLoreText(ItemStack stack, Level level) {
        ArrayList<Component> components = new ArrayList<>();
        // Without shift, only the hint line shows; with shift, the lore and the repair line show.
        if (!Screen.m_96638_()) {
            components.add(Component.m_237115_("lore.item.uniquedungeons.shift_for_more").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            components.add(Component.m_237115_("lore.item.uniquedungeons.bound_soul.lore").m_130940_(ChatFormatting.GRAY));
            // The repair line ends with the repair item's name.
            components.add(Component.m_237115_("lore.item.uniquedungeons.repair").m_130940_(ChatFormatting.WHITE).m_7220_(getRepairItem().m_7626_(getRepairItem().m_7968_())));
        }
        return components;
    }

    @Override
    public Item getRepairItem() {
        return Items.f_42649_;
    }

    @Override
    public ArmorSet getSet() {
        // Every piece returns the same instance, which the full-set check needs.
        return BoundSoulSet.getInstance();
    }

    /**
     * The damage shares this piece forwards; a new list each call, which pieces add to.
     */
    public Collection<DamageFaktorTupel> blocking(LivingEntity wearer) {
        // Empty by default, so a piece that adds nothing shares no damage.
        return new ArrayList<>();
    }

    /**
     * Lets the bound soul go; false when none was bound.
     */
    public boolean removeBoundSoul(UseOnContext context) {
        CompoundTag tag = context.m_43722_().m_41783_();
        // With no tag or no key there is nothing to let go, and the use on a block fails.
        if (tag == null || !tag.m_128441_(BOUND_SOUL_KEY)) return false;
        tag.m_128473_(BOUND_SOUL_KEY);
        return true;
    }

    /**
     * Binds the target's soul to the stack.
     */
    public boolean setBoundSoul(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Creates the tag if needed. Binding again overwrites the UUID held before.
        stack.m_41784_().m_128362_(BOUND_SOUL_KEY, target.m_20148_());
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Using it on a block only ever releases the soul; it never binds one.
        return removeBoundSoul(context) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Succeeds whenever setBoundSoul returns true, which it always does here.
        return setBoundSoul(stack, player, target, hand) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
    }

    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.addAll(generateInfoLoreText(pStack, pLevel));
        // Lore lines come before the base tooltip.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Only the repair item counts. The material's repair ingredient is not consulted.
        return pRepairCandidate.m_150930_(getRepairItem());
    }
}
