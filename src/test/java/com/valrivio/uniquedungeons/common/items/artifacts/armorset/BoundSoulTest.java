/*
 * Checks the bound soul armor: using a piece on a player stores that player's UUID in the stack
 * under BOUND_SOUL_KEY, and using it on a block removes the UUID. Worn pieces then pass some of
 * the wearer's damage, or all of it for the full set, to the bound player. The two players stand
 * eight blocks apart, and bindAndWear must run before any damage is dealt, because binding only
 * happens while the stack is in the main hand.
 */
package com.valrivio.uniquedungeons.common.items.artifacts.armorset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor.AbstractBoundSoulArmor;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor.BoundSoulSet;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

class BoundSoulTest {
    private final ServerLevel level = TestHost.level();
    private final ServerPlayer wearer = TestHost.player(level, 0.5, 65, 0.5);
    private final ServerPlayer bound = TestHost.player(level, 8.5, 65, 0.5);
    private final ItemStack leggings = new ItemStack(ArtifactInit.BOUND_SOUL_LEGGINGS.get());

    /**
     * Binds the leggings while they are held, then moves that same stack object to the legs slot,
     * so the stored UUID is worn.
     */
    private void bindAndWear() {
        wearer.m_8061_(EquipmentSlot.MAINHAND, leggings);
        wearer.m_36157_(bound, InteractionHand.MAIN_HAND);
        wearer.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        wearer.m_8061_(EquipmentSlot.LEGS, leggings);
    }

    @Test
    void usingAPieceOnAnEntityBindsItAndOnABlockReleasesIt() {
        wearer.m_8061_(EquipmentSlot.MAINHAND, leggings);
        wearer.m_36157_(bound, InteractionHand.MAIN_HAND);
        assertEquals(bound.m_20148_(), leggings.m_41783_().m_128342_(AbstractBoundSoulArmor.BOUND_SOUL_KEY));

        TestHost.use(wearer, new BlockPos(0, 64, 0));
        assertFalse(leggings.m_41783_().m_128441_(AbstractBoundSoulArmor.BOUND_SOUL_KEY));
    }

    @Test
    void leggingsShareListedDamageWithTheBoundEntityButNotOtherDamage() {
        bindAndWear();
        // A 10 point hit of this kind is split: wearer and bound player each drop from 20 to 15.
        wearer.m_6469_(level.m_269111_().m_269233_(), 10.0F);
        assertEquals(15.0F, wearer.m_21223_());
        assertEquals(15.0F, bound.m_21223_());

        // Twenty ticks pass before the next hit so that the wearer takes it in full. This kind of
        // damage is not shared: the wearer drops 10 to 5 and the bound player stays at 15.
        TestHost.tick(level, 20);
        wearer.m_6469_(level.m_269111_().m_269325_(), 10.0F);
        assertEquals(5.0F, wearer.m_21223_());
        assertEquals(15.0F, bound.m_21223_());
    }

    @Test
    void theFullSetSendsAllAndABoundEntityInTheSamePieceTakesNone() {
        bindAndWear();
        wearer.m_8061_(EquipmentSlot.HEAD, new ItemStack(ArtifactInit.BOUND_SOUL_HELMET.get()));
        wearer.m_8061_(EquipmentSlot.CHEST, new ItemStack(ArtifactInit.BOUND_SOUL_CHESTPLATE.get()));
        wearer.m_8061_(EquipmentSlot.FEET, new ItemStack(ArtifactInit.BOUND_SOUL_BOOTS.get()));
        assertTrue(ArmorSetUtil.playerWearingFullSet(wearer, BoundSoulSet.getInstance()));
        // With all four pieces worn, the whole 10 goes to the bound player (20 to 10) and the
        // wearer keeps 20.
        wearer.m_6469_(level.m_269111_().m_269233_(), 10.0F);
        assertEquals(20.0F, wearer.m_21223_());
        assertEquals(10.0F, bound.m_21223_());

        // Once the bound player wears leggings from the same set, a 10 point hit stays with the
        // wearer (20 to 10) and none is passed on.
        bound.m_8061_(EquipmentSlot.LEGS, new ItemStack(ArtifactInit.BOUND_SOUL_LEGGINGS.get()));
        TestHost.tick(level, 20);
        wearer.m_6469_(level.m_269111_().m_269233_(), 10.0F);
        assertEquals(10.0F, wearer.m_21223_());
        assertEquals(10.0F, bound.m_21223_());
    }
}
