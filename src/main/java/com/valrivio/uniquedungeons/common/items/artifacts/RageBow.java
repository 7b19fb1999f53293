/*
 * Defines a bow that speeds up its draw using a counter kept in each stack's tag under STACK_KEY,
 * and that fires by itself once fully drawn. On every inventory tick while the player is drawing
 * this stack in the selected slot, the draw time and the counter are turned into a power value. At
 * full power the server spawns a RageBowArrow, and both sides restart the draw so that holding use
 * keeps firing. addStack raises the counter. removeStacks sets it back to 0 when a cooldown ends,
 * when the stack is dropped, and when the tooltip finds no counter. getCooldownID gives each stack
 * a lasting random ID for the cooldown system.
 */
package com.valrivio.uniquedungeons.common.items.artifacts;

import com.valrivio.uniquedungeons.common.entities.RageBowArrow;
import com.valrivio.uniquedungeons.common.items.artifacts.abstracts.ArtifactItemBow;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldownItem;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackWrapper;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class RageBow extends ArtifactItemBow implements StackCooldownItem {

    public RageBow(Properties properties) {
        super(properties);
    }

    @Override
    public Collection<Component> generateInfoLoreText(ItemStack stack, Level level) {
        Collection<Component> components = new ArrayList<>();

        CompoundTag nbtTagCompound = stack.m_41783_();

        // Building the tooltip writes to the stack. A tag that lacks the counter is given one set
        // to 0 first, so the count shown below always comes from a key that is present.
        if(nbtTagCompound == null || !nbtTagCompound.m_128441_(RageBow.STACK_KEY)) {
            removeStacks(stack);
            nbtTagCompound = stack.m_41783_();
        }
        // removeStacks always stores a tag on the stack, so the tag read again here cannot be
        // null.
        assert nbtTagCompound != null;

        components.add(Component.m_237115_("lore.item.uniquedungeons.rage_blade.stacks").m_130940_(ChatFormatting.GOLD)
        .m_7220_(Component.m_237113_("" + nbtTagCompound.m_128451_(RageBow.STACK_KEY)).m_130940_(ChatFormatting.GOLD)));

        // The lore text and the repair item are shown only while shift is held; otherwise only a
        // hint line appears.
        if(!Screen.m_96638_()) {
            components.add(Component.m_237115_("lore.item.uniquedungeons.shift_for_more").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            components.add(Component.m_237115_("lore.item.uniquedungeons.rage_bow.lore").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_("lore.item.uniquedungeons.repair").m_130940_(ChatFormatting.WHITE).m_7220_(getRepairItem().m_7626_(getRepairItem().m_7968_())));
        }
        return components;
    }

    @Override
    public Item getRepairItem() {
        return Items.f_42419_;
    }

    public static final String STACK_KEY = "uniquedungeons.stacks";

    /**
     * Runs each tick for this stack while it is in an entity's inventory. The auto-fire logic
     * below is only reached for a player, and super runs in every case.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player pl) {
            // Only the exact registered RAGE_BOW item fires here, not any other item that shares
            // this class.
            if (stack.m_41720_().equals(ArtifactInit.RAGE_BOW.get())) {

                // The identity check makes sure the item being drawn is this very stack object and
                // not some other held stack.
                if (isSelected && pl.m_6117_() && pl.m_21211_() == stack) {
                    int useTime = this.m_8105_(stack);
                    int useRemaining = pl.m_21212_();
                    // Gives the number of ticks drawn so far. It is clamped so a remaining count
                    // larger than the duration never yields a negative charge.
                    int chargeTime = Math.max(useTime - useRemaining, 0);
                    float power = getPowerForTime(stack, chargeTime);

                    ItemStack ammoStack = pl.m_6298_(stack);
                    // The arrow fires automatically once the charge reaches full power, while the
                    // player is still holding use and has ammo (creative always has). It does not
                    // wait for release.
                    if (power >= 1.0D && !ammoStack.m_41619_()) {
                        if (!level.f_46443_) {
                            // Ammo counts as infinite when the player's ability flag is set or
                            // when the arrow item itself reports infinity for this bow.
                            boolean infinite = pl.m_150110_().f_35937_ || ammoStack.m_41720_() instanceof ArrowItem arrow && arrow.isInfinite(ammoStack, stack, pl);
                            AbstractArrow abstractarrow = new RageBowArrow(level, pl, stack);
                            abstractarrow = this.customArrow(abstractarrow);
                            // Power is capped at 1.0 and this branch needs power >= 1.0, so every
                            // shot leaves at speed 3.0 with inaccuracy 1.0.
                            abstractarrow.m_37251_(pl, pl.m_146909_(), pl.m_146908_(), 0.0F, power * 3.0F, 1.0F);
                            abstractarrow.m_36762_(true);
                            int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
                            if (powerLevel > 0) {
                                // Each enchantment level adds 0.5 to the base damage, plus a flat
                                // 0.5; for example, level 2 adds 1.5.
                                abstractarrow.m_36781_(abstractarrow.m_36789_() + powerLevel * 0.5 + 0.5);
                            }

                            int punch = EnchantmentHelper.m_44843_(Enchantments.f_44989_, stack);
                            if (punch > 0) {
                                abstractarrow.m_36735_(punch);
                            }

                            if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, stack) > 0) {
                                // Sets the arrow alight for 100 seconds whenever this enchantment
                                // is present at any level.
                                abstractarrow.m_20254_(100);
                            }

                            // Each shot costs 1 durability, and a break is broadcast for the
                            // player's used hand.
                            stack.m_41622_(1, pl, (user) -> user.m_21190_(pl.m_7655_()));
                            // When no ammo is used up, pickup is limited to creative, so arrows
                            // that cost nothing cannot be collected as new items.
                            if (infinite || pl.m_150110_().f_35937_ && (ammoStack.m_150930_(Items.f_42737_) || ammoStack.m_150930_(Items.f_42738_))) {
                                abstractarrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                            }

                            level.m_7967_(abstractarrow);
                            // The pitch is 1 divided by a random value between 1.2 and 1.6, plus
                            // 0.5 because power is 1.0 here. That gives a pitch of about 1.125 to
                            // 1.33.
                            level.m_6263_(null, pl.m_20185_(), pl.m_20186_(), pl.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.5F);
                            if (!infinite && !pl.m_150110_().f_35937_) {
                                // One arrow is taken per shot. An ammo stack that becomes empty is
                                // then removed from the inventory.
                                ammoStack.m_41774_(1);
                                if (ammoStack.m_41619_()) {
                                    pl.m_150109_().m_36057_(ammoStack);
                                }
                            }

                            pl.m_36246_(Stats.f_12982_.m_12902_(this));
                        }

                        // These calls run on both client and server, so both sides stop the
                        // current draw and start drawing again in the main hand. Held use then
                        // keeps firing repeatedly while the ammo lasts.
                        pl.m_5810_();
                        pl.m_6672_(InteractionHand.MAIN_HAND);
                    }
                }
            }
        }
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    /**
     * Adds one to the stored counter. A stack with no tag, or with a tag that lacks the key,
     * starts at 1. There is no upper limit, and each extra stack shortens the draw needed for full
     * power.
     */
    public static void addStack(ItemStack stack) {
        CompoundTag nbtTagCompound = stack.m_41783_();

        if(nbtTagCompound != null && nbtTagCompound.m_128441_(STACK_KEY)) {
            int stacks = nbtTagCompound.m_128451_(STACK_KEY);
            stacks++;
            nbtTagCompound.m_128473_(STACK_KEY);
            nbtTagCompound.m_128405_(STACK_KEY, stacks);
            stack.m_41751_(nbtTagCompound);
            return;
        }
        if(nbtTagCompound == null) nbtTagCompound = new CompoundTag();
        nbtTagCompound.m_128405_(STACK_KEY, 1);
        stack.m_41751_(nbtTagCompound);
    }

    /**
     * Returns 0 when the stack has no tag or the key is missing, so callers never have to check
     * for absence.
     */
    public static int getStacks(ItemStack stack) {
        CompoundTag nbtTagCompound = stack.m_41783_();

        if(nbtTagCompound != null && nbtTagCompound.m_128441_(STACK_KEY)) {
            return nbtTagCompound.m_128451_(STACK_KEY);
        } else {
            return 0;
        }
    }

    /**
     * Writes 0 instead of deleting the key, so the key stays present afterwards. A stack with no
     * tag gets a new tag holding only the 0.
     */
    public void removeStacks(ItemStack stack) {
        CompoundTag nbtTagCompound = stack.m_41783_();

        if(nbtTagCompound != null && nbtTagCompound.m_128441_(STACK_KEY)) {
            nbtTagCompound.m_128473_(STACK_KEY);
            nbtTagCompound.m_128405_(STACK_KEY, 0);
            stack.m_41751_(nbtTagCompound);
            return;
        }
        if(nbtTagCompound == null) nbtTagCompound = new CompoundTag();
        nbtTagCompound.m_128405_(STACK_KEY, 0);
        stack.m_41751_(nbtTagCompound);
    }

    /**
     * Works out power as (s² + s·stacks) / 3, where s is the charge in seconds at 20 ticks per
     * second. With 0 stacks, 20 ticks gives 1/3 and 35 ticks is the first value to reach 1.0
     * (1.75² / 3 ≈ 1.02). With 2 stacks, 20 ticks gives (1 + 2) / 3 = 1.0.
     */
    public static float getPowerForTime(ItemStack stack, int charge)  {
        float f = charge / 20.0F;
        f = (f * f + f * getStacks(stack)) / 3.0F;
        // Power is clamped at 1.0, so extra stacks or extra draw time only make full power come
        // sooner; they never push it past 1.0.
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    /**
     * Returns the stack's cooldown ID. On the first call it creates a random UUID and stores it in
     * the tag, so later calls on the same stack return the same ID.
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

    @Override
    public void onCooldownEnd(Player player, ItemStack stack) {
        // Goes through the player's main inventory list and sets the counter to 0 on every
        // cooldown item whose StackWrapper equals the one built from the given stack.
        for(ItemStack s: player.m_150109_().f_35974_) {
            if((s.m_41720_() instanceof StackCooldownItem && new StackWrapper(stack).equals(new StackWrapper(s)))) {
                this.removeStacks(s);
            }
        }
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        // The counter is set to 0 before the stack leaves the player, so a dropped bow never
        // carries its build-up to whoever picks it up.
        this.removeStacks(item);
        return super.onDroppedByPlayer(item, player);
    }
}
