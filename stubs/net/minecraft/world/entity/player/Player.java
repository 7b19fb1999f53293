// Stand-in for the host class net.minecraft.world.entity.player.Player (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** A player: an inventory, abilities (the creative flag among them) and an open menu. */
public abstract class Player extends LivingEntity {
    static {
        DefaultAttributes.put(EntityType.f_20532_, m_36340_().m_22265_());
    }

    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** containerMenu */
    public AbstractContainerMenu f_36096_;
    private int containerCounter;

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** isCreative */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    /** isSpectator */
    public boolean m_5833_() {
        // Always false here; in the game the server and client players report the spectator game
        // mode.
        return false;
    }

    /** addItem: into the inventory, else dropped at the player's feet. */
    public boolean m_36356_(ItemStack stack) {
        boolean added = inventory.m_36054_(stack);
        // The game's addItem only fills the inventory and leaves the rest in the stack; this stub
        // also drops a copy of that rest.
        if (!stack.m_41619_()) m_36176_(stack.m_41777_(), false);
        return added;
    }

    /** drop */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // The game also throws the item forward with a pickup delay; here it starts still.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /** openMenu */
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        this.f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }

    /** awardStat: the stand-in keeps no statistics. */
    public void m_36246_(Stat<?> stat) {
    }

    /** getProjectile: held arrows first, then arrows in the inventory, else an arrow in creative. */
    public ItemStack m_6298_(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof ProjectileWeaponItem)) return ItemStack.f_41583_;
        // The game asks the weapon which projectiles it takes, so a crossbow also takes held
        // fireworks, and searches every slot, not only the main ones.
        if (m_21206_().m_41720_() instanceof ArrowItem) return m_21206_();
        if (m_21205_().m_41720_() instanceof ArrowItem) return m_21205_();
        for (ItemStack stack : inventory.f_35974_) {
            if (stack.m_41720_() instanceof ArrowItem) return stack;
        }
        return abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.f_41583_;
    }

    /** interactOn: the entity first, then the held item on a living entity. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && entity instanceof LivingEntity living) {
            return stack.m_41720_().m_6880_(stack, this, living, hand);
        }
        return InteractionResult.PASS;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return inventory.f_35975_;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        inventory.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
