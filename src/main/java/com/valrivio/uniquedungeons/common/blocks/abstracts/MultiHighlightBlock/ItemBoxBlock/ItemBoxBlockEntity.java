/*
 * Block entity behind item boxes: a slot inventory built by a factory and exposed as a vanilla
 * Container, where each slot is filled one item at a time. ItemBoxBlock reads slots with
 * getItemType, fills them with setItem and empties them with removeItem, and the renderer reads
 * the same slots to draw their contents. The inventory and any pending loot table go to NBT both
 * for saving and for the client update tag, so clients get the same slot contents. A loot table
 * read from NBT is rolled into the inventory on the server and then cleared.
 */
package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public abstract class ItemBoxBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends BlockEntity implements Container {

    public static final String LOOT_TABLE_TAG = "LootTable";
    public static final String LOOT_TABLE_SEED_TAG = "LootTableSeed";
    
    
    /**
     * Builds the inventory from the block entity under construction. The call runs inside the
     * constructor, so subclass fields are not yet assigned when it runs.
     */
    public interface InventoryFactory<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>>
    {
        C create(ItemBoxBlockEntity<C> self);
    }
    /**
     * Gives a plain ItemStackHandler with the given slot count and ignores the block entity passed
     * in.
     */
    public static InventoryFactory<ItemStackHandler> defaultInventory(int slots)
    {
        return self -> new ItemStackHandler(slots);
    }
    
    @Nullable
    protected ResourceLocation lootTable;
    /**
     * Seed for the loot roll. Zero is never written to NBT, and a missing tag reads back as zero.
     */
    protected long lootTableSeed;
    protected C inventory;
    
    public ItemBoxBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryFactory<C> inventoryFactory)
    {
        super(type, pos, state);
        this.inventory = inventoryFactory.create(this);
    }
    
    /**
     * Returns null when slot exceeds the slot count. Callers compare the result against air to
     * tell whether a slot is empty.
     */
    public Item getItemType(int slot) {
    	if(slot > this.inventory.getSlots()) {
    		return null;
    	}
    	return this.inventory.getStackInSlot(slot).m_41720_();
    }
    
	public ItemStack m_8020_(int slot) {
		if(slot > this.inventory.getSlots()) {
			return null;
		}
		return this.inventory.getStackInSlot(slot);
	}

	/**
	 * Extracts at most one item and marks the entity changed before the slot check. Because
	 * setItem stores single items, this empties a slot filled through it.
	 */
	public ItemStack removeItem(int slot) {
		this.m_6596_();
		if(slot > this.inventory.getSlots()) {
			return null;
		}
		return this.inventory.extractItem(slot, 1, false);
	}

	/**
	 * Fills only a slot whose current item is air. It sets the given stack's own count to 1 before
	 * inserting, so each slot holds one item.
	 */
	public void m_6836_(int slot, ItemStack item) {
		this.m_6596_();
        if(slot <= this.inventory.getSlots() && this.inventory.getStackInSlot(slot).m_41720_().equals(Items.f_41852_)) {
    		item.m_41764_(1);
        	this.inventory.insertItem(slot, item, false);
        }
	}
    
    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        // The "inventory" key must match load and getUpdateTag, so all three change together.
        tag.m_128365_("inventory", this.inventory.serializeNBT());
        this.trySaveLootTable(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        this.inventory.deserializeNBT(tag.m_128469_("inventory"));
        this.tryLoadLootTable(tag);
    }
    
    // Client sync
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // handleUpdateTag feeds the tag into load, so the client runs the same inventory and
        // loot-table reading as a world load.
        if (pkt.m_131708_() != null) {
            handleUpdateTag(pkt.m_131708_());
        }
    }

    /**
     * Holds only the inventory and loot table, without the base block entity data, which is enough
     * for the client to render slot contents.
     */
    @Override
    @NotNull
    public CompoundTag m_5995_()
    {
    	var tag = new CompoundTag();
        tag.m_128365_("inventory", this.inventory.serializeNBT());
        this.trySaveLootTable(tag);
        return tag;
    }
    
    /**
     * Returns true only when a string loot table entry exists. Unpacking starts at once, so a
     * table is rolled as soon as it is read.
     */
    protected boolean tryLoadLootTable(CompoundTag pTag)
    {
        // 8 is the NBT string tag type
        if (pTag.m_128425_(LOOT_TABLE_TAG, 8))
        {
            this.lootTable = new ResourceLocation(pTag.m_128461_(LOOT_TABLE_TAG));
            this.lootTableSeed = pTag.m_128454_(LOOT_TABLE_SEED_TAG);
            this.unpackLootTable();
            return true;
        }
        return false;
    }

    /**
     * Returns false and writes nothing when no table is pending.
     */
    protected boolean trySaveLootTable(CompoundTag pTag)
    {
        if (this.lootTable == null)
        {
            return false;
        }
        pTag.m_128359_(LOOT_TABLE_TAG, this.lootTable.toString());
        if (this.lootTableSeed != 0L)
        {
            pTag.m_128356_(LOOT_TABLE_SEED_TAG, this.lootTableSeed);
        }
        return true;
    }

    /**
     * Does nothing without a pending table, on the client, or when no server is reachable, and in
     * those cases lootTable stays set. Otherwise it clears the id before filling, so the table
     * rolls once. It then fills this Container with the stored seed at the block's position and
     * marks the entity changed so the result is saved.
     */
    public void unpackLootTable()
    {
        if (this.lootTable == null)
        {
            return;
        }
        if (this.f_58857_ != null && this.f_58857_.f_46443_)
        {
            return;
        }
        MinecraftServer server = (MinecraftServer) LogicalSidedProvider.WORKQUEUE.get(LogicalSide.SERVER);
        if (server == null)
        {
            return;
        }
        LootTable loottable = server.m_278653_().m_278676_(this.lootTable);
        this.lootTable = null;
        LootParams.Builder lootParamsBuilder = (new LootParams.Builder(server.m_129783_())).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
        loottable.m_287188_(this, lootParamsBuilder.m_287235_(LootContextParamSets.f_81411_), this.lootTableSeed);
        this.m_6596_();
    }

    @Override
    public void onLoad()
    {
        super.onLoad();
    }

	public int m_6643_() {
		return this.inventory.getSlots();
	}

	public boolean m_7983_() {
		for(int i = 0; i < this.inventory.getSlots(); i++) {
			if(!this.m_8020_(i).m_41619_()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns at most one item, whatever pAmount asks for.
	 */
	public ItemStack m_7407_(int pSlot, int pAmount) {
		return this.removeItem(pSlot);
	}

	public ItemStack m_8016_(int pSlot) {
		return this.removeItem(pSlot);
	}

	public boolean m_6542_(Player pPlayer) {
		return false;
	}

	/**
	 * Removes one item from each slot.
	 */
	public void m_6211_() {
		for(int i = 0; i < this.inventory.getSlots(); i++) {
			this.removeItem(i);
		}
	}

	/**
	 * Packet sent to clients on block updates, carrying getUpdateTag's data.
	 */
	public Packet m_58483_() {
		return this.getUpdatePacket();
	}
    

}
