/*
 * Defines a melee artifact that, when used on a block, spawns a horizontal shockwave fanning 30
 * degrees to either side of the player's facing, centered above the clicked block. Each use then
 * puts the stack on a 100-tick cooldown and costs 20 durability. The cooldown is keyed by a random
 * ID that getCooldownID stores in the stack's tag, so it follows that stack and not the item type.
 * The tooltip shows the lore and the repair item only while shift is held.
 */
package com.valrivio.uniquedungeons.common.items.artifacts;

import com.valrivio.tbsfbsp.common.entities.hitShockWave.XZHitShockWave;
import com.valrivio.uniquedungeons.common.items.artifacts.abstracts.ArtifactItemSword;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldownItem;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldownMap;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldowns;
import com.valrivio.uniquedungeons.core.init.SoundInit;
import com.valrivio.uniquedungeons.util.DirectionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ShockwaveKnuebbel extends ArtifactItemSword implements StackCooldownItem {

    public ShockwaveKnuebbel(Properties properties) {
        super(Tiers.DIAMOND, 1, 1.0f, properties);
    }

    @Override
    public Collection<Component> generateInfoLoreText(ItemStack stack, Level level) {
        Collection<Component> components = new ArrayList<>();

        stack.m_41783_();

        if(!Screen.m_96638_()) {
            components.add(Component.m_237115_("lore.item.uniquedungeons.shift_for_more").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            components.add(Component.m_237115_("lore.item.uniquedungeons.shockwave_hammer.lore").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_("lore.item.uniquedungeons.repair").m_130940_(ChatFormatting.WHITE).m_7220_(getRepairItem().m_7626_(getRepairItem().m_7968_())));
        }
        return components;
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, Player player) {
        return super.onBlockStartBreak(itemstack, pos, player);
    }

    public static final String STACK_KEY = "uniquedungeons.ability";

    /**
     * Fires the shockwave when the player uses the item on a block. It returns SUCCESS only when a
     * wave is spawned on the server, and PASS on the client or while this stack is on cooldown.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        BlockPos pos = context.m_8083_();
        ItemStack item = context.m_43722_();

        if(!context.m_43725_().f_46443_ && !StackCooldownMap.getCooldowns(player).isOnCooldown(context.m_43722_())) {
            // The vertical part of the look vector is dropped so the wave spreads flat.
            // Normalizing afterwards gives the direction unit length however steeply the player
            // looks.
            Vec3 lookDirec = new Vec3(player.m_20154_().f_82479_, 0 , player.m_20154_().f_82481_);

            lookDirec = DirectionHelper.rotateVec3dInXZPlainSpace(lookDirec, 0);
            lookDirec = lookDirec.m_82541_();
            // The two directions, rotated +30 and -30 degrees from the facing, bound a 60-degree
            // fan. The damage source is a player attack by the user.
            XZHitShockWave wave = new XZHitShockWave(player,player.m_9236_(),
                    player.m_269291_().m_269325_(),
                    DirectionHelper.rotateVec3dInXZPlainSpace(lookDirec, 30),
                    DirectionHelper.rotateVec3dInXZPlainSpace(lookDirec, -30),
                    2, 20, true);

            //Centered
            wave.m_20219_(pos.m_7494_().m_252807_());
            // Each wave deals 5 damage.
            wave.setDamage(5);

            player.m_9236_().m_7967_(wave);

            StackCooldowns cooldowns = StackCooldownMap.getCooldowns(player);

            // 100 ticks is 5 seconds at the standard 20 ticks per second. Until then the check in
            // useOn returns PASS for this stack.
            if(cooldowns != null)
                cooldowns.addCooldown(context.m_43722_(), 100, false);

            // A silent player makes no sound. Otherwise the sound plays at the wave's center,
            // using the player's sound source.
            if(!player.m_20067_()) {
                player.m_9236_().m_6263_(null, pos.m_7494_().m_252807_().f_82479_, pos.m_7494_().m_252807_().f_82480_, pos.m_7494_().m_252807_().f_82481_,
                        SoundInit.LOG_HIT.get(), player.m_5720_(), 1, 1);
            }

            // Each shockwave costs 20 durability, far more than an ordinary hit, and a break is
            // broadcast for the hand that used it.
            item.m_41622_(20, player, (user) -> user.m_21190_(context.m_43724_()));
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }

    @Override
    public Item getRepairItem() {
        return Items.f_41912_;
    }

    /**
     * Creates a random UUID once and stores it in the tag, so every later call returns the same ID
     * and the cooldown follows this exact stack.
     */
    @Override
    public String getCooldownID(ItemStack stack) {
        String id = "";
        CompoundTag nbtTagCompound = stack.m_41783_();

        if(nbtTagCompound != null && nbtTagCompound.m_128441_(COOLDOWN_KEY)) {
            id = nbtTagCompound.m_128461_(COOLDOWN_KEY);
            return id;
        }
        if(nbtTagCompound == null) nbtTagCompound = new CompoundTag();
        id = UUID.randomUUID().toString();

        nbtTagCompound.m_128359_(COOLDOWN_KEY, id);

        stack.m_41751_(nbtTagCompound);
        return id;
    }

    /**
     * Nothing is reset when the cooldown ends; the cooldown check in useOn is the only thing that
     * limits reuse.
     */
    @Override
    public void onCooldownEnd(Player player, ItemStack stack) {}
}
