/*
 * Leggings of the bound-soul armor set, built on AbstractBoundSoulArmor. Using the item on a block
 * tries to remove a bound soul, and using it on an entity tries to bind one. Both return SUCCESS
 * or FAIL depending on those helpers. Stacks whose tag holds BOUND_SOUL_KEY make m_5812_ return
 * true. The superclass's damage list is extended with three damage types plus a null-type entry
 * whose factor depends on whether the full set is worn.
 */
package com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor;

import com.valrivio.uniquedungeons.common.items.artifacts.armorset.ArmorSet;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.ArmorSetItem;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.ArmorSetUtil;
import com.valrivio.uniquedungeons.core.init.ArmorMaterialInit;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class BoundSoulLeggins extends AbstractBoundSoulArmor implements ArmorSetItem {
    public BoundSoulLeggins(Properties pProperties) {
        super(ArmorMaterialInit.BOUND_SOUL, ArmorItem.Type.LEGGINGS, pProperties);
    }
    @Override
    public Collection<Component> generateInfoLoreText(ItemStack stack, Level level) {
        // Assumes the superclass returns an ArrayList with at least one entry. The extra line goes
        // just before the last entry, so with three entries it lands at index 2.
        ArrayList<Component> components = (ArrayList<Component>) super.generateInfoLoreText(stack, level);
        if(Screen.m_96638_())
            components.add(components.size() - 1,
                    Component.m_237115_("lore.item.uniquedungeons.bound_soul.leggins").m_130940_(ChatFormatting.GRAY));
        return components;
    }

    @Nonnull
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // The result rests only on whether removeBoundSoul reports success.
        if(removeBoundSoul(context)) return InteractionResult.SUCCESS;
        return InteractionResult.FAIL;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target,InteractionHand hand) {
        if(setBoundSoul(stack, player, target, hand)) return InteractionResult.SUCCESS;
        return InteractionResult.FAIL;
    }

    @Override
    public boolean m_5812_(ItemStack pStack) { return pStack.m_41783_() != null && pStack.m_41783_().m_128441_(BOUND_SOUL_KEY); }

    @Override
    public Collection<DamageFaktorTupel> blocking(LivingEntity wearer) {
        Collection<DamageFaktorTupel> sources = super.blocking(wearer);
        sources.add(new DamageFaktorTupel(DamageTypes.f_268546_, 1f));
        sources.add(new DamageFaktorTupel(DamageTypes.f_268631_, 1f));
        sources.add(new DamageFaktorTupel(DamageTypes.f_268468_, 1f));
        // The factor is 0 when ArmorSetUtil reports the wearer in the full set, and 0.5 otherwise.
        sources.add(new DamageFaktorTupel(null, ArmorSetUtil.playerWearingFullSet(wearer, getSet()) ? 0f : 0.5f));
        return sources;
    }

    @Override
    public ArmorSet getSet() {
        return BoundSoulSet.getInstance();
    }
}
