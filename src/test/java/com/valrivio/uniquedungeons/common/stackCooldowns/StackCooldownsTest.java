/*
 * Checks that a cooldown the shockwave hammer starts on a server player can also be read through
 * the client player's cooldown map. It also checks that a copy of the used stack is the same
 * cooldown key, and that the server cooldown ends on the 100th player tick. The client player must
 * be assigned before the hammer is used so the cooldown has a client-side player to reach.
 */
package com.valrivio.uniquedungeons.common.stackCooldowns;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

class StackCooldownsTest {
    @Test
    void aServerCooldownReachesTheClientAndEndsAfterItsTicks() {
        ServerLevel level = TestHost.level();
        level.m_46597_(new BlockPos(0, 64, 0), BlockInit.DARK_ANTIQUE_STONE.get().m_49966_());
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        LocalPlayer client = new LocalPlayer(new ClientLevel());
        Minecraft.m_91087_().f_91074_ = client;
        ItemStack hammer = new ItemStack(ArtifactInit.SHOCKWAVE_HAMMER.get());
        player.m_8061_(EquipmentSlot.MAINHAND, hammer);
        // The hammer is used on the stone block placed at 0,64,0, which starts its cooldown.
        TestHost.use(player, new BlockPos(0, 64, 0));
        // The copy is taken after the use, so it carries whatever the use wrote to the stack. Two
        // StackWrappers of the original and the copy must be equal and hash alike for the set
        // lookup to find one.
        ItemStack sameHammer = hammer.m_41777_();
        assertTrue(StackCooldownMap.getCooldowns(client).isOnCooldown(sameHammer));
        assertTrue(new HashSet<>(Set.of(new StackWrapper(hammer))).contains(new StackWrapper(sameHammer)));

        // After 99 ticks the copy is still cooling down. A freshly made hammer is not, so
        // cooldowns follow the stack and not just the item type. The 100th tick ends the cooldown.
        for (int i = 0; i < 99; i++) player.m_8119_();
        assertTrue(StackCooldownMap.getCooldowns(player).isOnCooldown(sameHammer));
        assertFalse(StackCooldownMap.getCooldowns(player).isOnCooldown(new ItemStack(ArtifactInit.SHOCKWAVE_HAMMER.get())));
        player.m_8119_();
        assertFalse(StackCooldownMap.getCooldowns(player).isOnCooldown(sameHammer));
    }
}
