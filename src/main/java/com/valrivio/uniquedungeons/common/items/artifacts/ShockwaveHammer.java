/*
 * Defines a diamond-tier artifact sword whose tooltip lore depends on Screen.m_96638_(). When it
 * returns false, only the shift_for_more hint is shown. Otherwise the hammer's lore line and a
 * repair line naming the repair item are shown.
 */
package com.valrivio.uniquedungeons.common.items.artifacts;

import com.valrivio.uniquedungeons.common.items.artifacts.abstracts.ArtifactItemSword;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

public class ShockwaveHammer extends ArtifactItemSword {
	public ShockwaveHammer(Properties pProperties) {
		super(Tiers.DIAMOND, 1, 1f, pProperties);
	}

	@Override
	public Collection<Component> generateInfoLoreText(ItemStack pStack, Level level) {
		Collection<Component> comps = new ArrayList<>();
		pStack.m_41783_();

		if(!Screen.m_96638_()){
			comps.add(Component.m_237115_("lore.item.uniquedungeons.shift_for_more").m_130940_(ChatFormatting.DARK_GRAY));
		}else {
			comps.add(Component.m_237115_("lore.item.uniquedungeons.shockwave_hammer.lore").m_130940_(ChatFormatting.GRAY));
			// The repair line appends the name of getRepairItem() taken from its default stack, so
			// changing getRepairItem() also changes this tooltip text.
			comps.add(Component.m_237115_("lore.item.uniquedungeons.repair").m_130940_(ChatFormatting.WHITE).m_7220_(getRepairItem().m_7626_(getRepairItem().m_7968_())));
		}

		return comps;
	}

	@Override
	public Item getRepairItem() {
		return Items.f_42679_;
	}
}
