/*
 * Redirects part of the damage a living entity takes to another entity bound to a worn
 * AbstractBoundSoulArmor piece. On each LivingHurtEvent, each such piece supplies
 * DamageFaktorTupel entries, and an entry whose source matches the hit gives a factor that depends
 * on whether the full BoundSoulSet is worn. The piece's tag names the bound entity, which is
 * looked up in the ServerLevel and dealt the amount times the factor. The wearer keeps the amount
 * times one minus the factor.
 */
package com.valrivio.uniquedungeons.network.eventhandling;

import com.valrivio.uniquedungeons.common.items.artifacts.armorset.ArmorSetUtil;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor.AbstractBoundSoulArmor;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor.BoundSoulSet;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor.DamageFaktorTupel;

import java.util.Collection;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DamageEventHandler {

    @SubscribeEvent
    public static void damage(LivingHurtEvent event) {
        LivingEntity damageTarget = event.getEntity();
        if(event.getEntity() instanceof LivingEntity) {
            // Walks the stacks from m_6168_ and skips any whose item is not an
            // AbstractBoundSoulArmor.
            Iterable<ItemStack> armorSlots = damageTarget.m_6168_();
            for(ItemStack stack : armorSlots) {
                if(stack.m_41720_() instanceof AbstractBoundSoulArmor) {
                    Collection<DamageFaktorTupel> blocking = ((AbstractBoundSoulArmor) stack.m_41720_()).blocking(damageTarget);
                    // fullSet is computed for each piece and decides which factor getFactor
                    // returns for every tuple of that piece.
                    boolean fullSet = ArmorSetUtil.playerWearingFullSet(damageTarget, BoundSoulSet.getInstance());
                    for(DamageFaktorTupel factorTupel : blocking) {
                        // Only tuples whose getSource passes m_276093_ against the event's source
                        // redirect anything. Several matching tuples or pieces each act in turn.
                        if(event.getSource().m_276093_(factorTupel.getSource())) {
                            if(stack.m_41783_() != null && stack.m_41783_().m_128441_(AbstractBoundSoulArmor.BOUND_SOUL_KEY)) {
                                // A stack with no tag, or with no BOUND_SOUL_KEY entry, redirects
                                // nothing. The string read under that key is passed to m_8791_,
                                // and a null result also skips the tuple.
                                LivingEntity newTarget = (LivingEntity) ((ServerLevel) damageTarget.m_9236_()).m_8791_(stack.m_41783_().m_128342_(AbstractBoundSoulArmor.BOUND_SOUL_KEY));
                                if(newTarget != null) {
                                    // Skip redirecting when the bound target wears the same piece, to avoid a damage loop
                                    boolean damageLoopFlag = false;
                                    Iterable<ItemStack> targetArmorSlots = newTarget.m_6168_();
                                    for(ItemStack compareStack : targetArmorSlots) {
                                        Item compareItem = compareStack.m_41720_();
                                        if(compareItem.equals(stack.m_41720_())) {
                                            damageLoopFlag = true;
                                        }
                                    }
                                    if(!damageLoopFlag) {
                                        if(event.getSource() != null) {
                                            // Sources equal to m_268989_() are passed to m_142535_
                                            // with a 1.0F multiplier, as the fall distance that
                                            // deals the share: the share plus the 3 blocks that
                                            // fall safely. All other sources go to m_6469_ unchanged.
                                            if (event.getSource().equals(event.getEntity().m_269291_().m_268989_())) {
                                                newTarget.m_142535_(event.getAmount() * factorTupel.getFactor(fullSet) + 3.0F, 1.0F, event.getEntity().m_269291_().m_268989_());
                                            } else {
                                                newTarget.m_6469_(event.getSource(), event.getAmount() * factorTupel.getFactor(fullSet));
                                            }
                                            // Each step rereads getAmount, so the cuts compound.
                                            // With 10 damage and a factor of 0.25, the bound
                                            // entity takes 2.5 (or a fall of 5.5) and 7.5 remains.
                                            // A second matching 0.25 tuple then sends 1.875 and
                                            // leaves 5.625.
                                            event.setAmount(event.getAmount() * (1 - factorTupel.getFactor(fullSet)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
