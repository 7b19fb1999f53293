/*
 * Holds the lectern's one-slot inventory and its link to a city center block entity, and turns
 * pings from that center into lock changes and note-to-artifact swaps. The center calls back
 * through linkFunction with one of three flags, to clear the slot, read the note's artifact or ask
 * whether an artifact sits in the slot. When pinged, getUpdatePinged asks the center whether this
 * lectern is lit, to set LOCKED, and whether all are lit, to replace the note with its artifact.
 * The link's position is stored as a string in save and sync tags and rebuilt on load.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterLectern;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.inventoryBoxBlock.InventoryBoxBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.BlockEntityLink;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.LinkingBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.PlaceholderBlockEntityLink;
import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CityCenterBlockEntity;
import com.valrivio.uniquedungeons.common.items.Note;
import com.valrivio.uniquedungeons.common.items.artifacts.abstracts.ArtifactItem;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;
import com.valrivio.uniquedungeons.util.BlockPosHelper;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class CityCenterLecternBlockEntity extends InventoryBoxBlockEntity<ItemStackHandler> implements LinkingBlockEntity {

    /**
     * Current link to a center, null when unlinked. A PlaceholderBlockEntityLink counts as empty,
     * so testLink and acceptLink let a new link replace it.
     */
    private BlockEntityLink centerLink = null;

    /**
     * Flags accepted by linkFunction. Any other value yields no function.
     */
    public static final int FORCE_DELETE_ITEM = 0;

    public static final int GET_ARTIFACT_FROM_NOTE = 1;

    public static final int HOLDS_REALIZED_ARTIFACT = 2;
    
    public CityCenterLecternBlockEntity(BlockPos pos, BlockState state) {
        // The inventory has exactly one slot, and every read in this class uses slot 0.
        super(BlockEntityInit.CITY_CENTER_LECTERN.get(), pos, state, defaultInventory(1));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {

        // Written only when a link exists and its position serializes to a non-null string.
        // Otherwise the key is absent from the save.
        if(centerLink != null) {
            String s = BlockPosHelper.posToStringForNBTSerialize(centerLink.getLinkedPos(this));
            if (s != null) tag.m_128365_("linkedCenter", StringTag.m_129297_(s));
        }

        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {

        String s = tag.m_128461_("linkedCenter");
        // The link is rebuilt from this position and the stored one even when the key was never
        // written. What that yields depends on createLinkFromPackagePos.
        centerLink = BlockEntityLink.createLinkFromPackagePos(m_58899_(), BlockPosHelper.stringToPosForNBTDeserialize(s));

        super.m_142466_(tag);
    }

    /**
     * Returns the registered artifact named by the note in slot 0. If the slot holds no note, the
     * note names nothing or the name is unknown, it returns the empty item. The argument is
     * ignored and exists only to fit Function<Object, Object>.
     */
    private Item getArtifactFromNote(Object o) {

        Item i = m_8020_(0).m_41720_();

        if (i instanceof Note) {

            String artifactString = ((Note)i).getArtifact(m_8020_(0));

            if (artifactString != null && !artifactString.equals("")) {
                ArtifactItem artifact = ArtifactInit.lookUp(artifactString);
                if (artifact != null) return (Item) artifact;
            }
        }

        return Items.f_41852_;
    }

    /**
     * True only when slot 0 already holds an ArtifactItem, as after a note was swapped for its
     * artifact. The argument is ignored.
     */
    public boolean holdsRealizedArtifact(Object o) {

        Item i = m_8020_(0).m_41720_();

        if (i instanceof ArtifactItem) return true;

        return false;
    }

    @Override
    public BlockEntityType<?> getLinkType() {
        // Links from this lectern target city center block entities.
        return BlockEntityInit.CITY_CENTER.get();
    }

    /**
     * Function for the FORCE_DELETE_ITEM flag, whose argument must be a Level. It empties slot 0
     * and sends a block update so clients see the change, then returns true. It returns false if
     * the slot was already empty.
     */
    private final Function<Object, Object> linkFunctionForceDelete = level -> {
        Item i = m_8020_(0).m_41720_();

        if (!i.equals(Items.f_41852_)) {
            removeItem(0);

            ((Level)level).m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);

            return true;
        }
        return false;
    };

    @Override
    public Function<Object, Object> linkFunction(Level level, int flag) {

        // Client-side calls get no function, so callers must handle null.
        if (level.m_5776_()) return null;

        Function<Object, Object> f = null;

        switch (flag) {
            case FORCE_DELETE_ITEM:
                f = linkFunctionForceDelete;
                break;
            case GET_ARTIFACT_FROM_NOTE:
                f = this::getArtifactFromNote;
                break;
            case HOLDS_REALIZED_ARTIFACT:
                f = this::holdsRealizedArtifact;
                break;
            default:
                break;
        }
        return f;
    }

    protected void callLinkFunction(Object o, int flag) {
        // Does nothing when unlinked. The inventory box uses this to send CASH_OUT to the center.
        if (centerLink != null) centerLink.callLinkFunction(this, m_58904_(), o, flag);
    }

    @Override
    public boolean testLink(BlockEntityLink link) {

        // Returns false on the client. With no level set yet, the check falls through to the link
        // tests.
        if(f_58857_ != null && f_58857_.m_5776_()) return false;

        // An empty or placeholder link slot accepts any non-null link without storing it;
        // acceptLink does the storing.
        if(link != null && (centerLink == null || centerLink instanceof PlaceholderBlockEntityLink)) {
            return true;
        }

        // A link equal to the stored one replaces it with the new instance and triggers a block
        // update.
        if(link.equals(centerLink)) {
            centerLink = link;

            f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void acceptLink(BlockEntityLink link) {

        if(f_58857_ != null && f_58857_.m_5776_()) return;

        // Stores a verified link only when no real link is held. An equal link also replaces the
        // stored instance.
        if (link.getVarified() && (centerLink == null || centerLink instanceof PlaceholderBlockEntityLink) && link != null) {
            centerLink = link;
        }

        if (link.equals(centerLink)) {
            centerLink = link;
        }
    }

    @Override
    public void clearLink(BlockEntityLink link) {

        if(f_58857_ != null && f_58857_.m_5776_()) return;

        // Clears only when the given link matches the stored one. Other links are ignored.
        if(centerLink != null && centerLink.equals(link)) {
            centerLink = null;
        }

    }

    @Override
    public void clearAllLinks() {

        if(f_58857_ != null && f_58857_.m_5776_()) return;

        if(centerLink != null) {
            // Delegates to the link's own clear and leaves the field as it is.
            centerLink.clear();
        }

    }

    @Override
    public void getUpdatePinged(BlockEntityLink link, Level level) {

        if (level.m_5776_()) {
            return;
        }

        // The center reports whether this lectern's candle is lit, and that report decides the lock.
        boolean newLockState = (boolean)link.callLinkFunction(this, level, m_58899_(), CityCenterBlockEntity.GET_LIT);

        level.m_8055_(m_58899_());

        // Reads the current state so the comparison uses what is in the world now.
        BlockState state = level.m_8055_(m_58899_());

        // Starts equal to the new value, so no state write happens when the position holds either
        // of the two excluded blocks.
        boolean oldLockState = newLockState;

        // Only read the lock property if the lectern block is still present
        if (!state.m_60713_(Blocks.f_50016_) && !state.m_60713_(Blocks.f_50626_)) {
            oldLockState = state.m_61143_(CityCenterLectern.LOCKED);
        }

        if (newLockState != oldLockState) {
            // Writes only on a real change. For example, a true report for an unlocked lectern
            // locks it, which blocks item moves through the box.
            level.m_46597_(m_58899_(),
                    level.m_8055_(m_58899_()).m_61124_(CityCenterLectern.LOCKED, newLockState));
        }

        // Second query to the center. When it reports true, the note is swapped for its artifact.
        boolean allLit = (boolean)link.callLinkFunction(this, level, m_58899_(), CityCenterBlockEntity.GET_LIT_ALL);

        if(allLit) {
            // A note naming a known artifact yields one default stack of it. Anything else yields
            // the empty item and leaves the slot untouched.
            ItemStack s = getArtifactFromNote(0).m_7968_();

            if (s.m_41720_() != Items.f_41852_) {
                removeItem(0);
                m_6836_(0, s);

                level.m_46597_(m_58899_(), level.m_8055_(m_58899_()));
            }

            // Pings back with flag 1 through the stored link, not the passed one, whether or not a
            // swap happened.
            centerLink.updatePing(1, this, level);
        }

        // Marks the block entity changed so the new slot contents and state are saved.
        m_6596_();
    }

    @Override
    public void pingLinked(int flag, Level level) {

        if (level.m_5776_()) return;

        // Forwards the flag unchanged. Unlinked lecterns drop the ping.
        if (centerLink != null) centerLink.updatePing(flag, this, level);

    }

    public boolean m_7013_(int pIndex, ItemStack pStack) {
        // Refuses every stack for every slot wherever a caller consults this check.
        return false;
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();

        // Uses the same key as the save tag, and adds it to the client sync tag only when the
        // linked position is known.
        if(centerLink != null && centerLink.getLinkedPos(this) != null) {
            tag.m_128365_("linkedCenter",
                    StringTag.m_129297_(
                            BlockPosHelper.posToStringForNBTSerialize(centerLink.getLinkedPos(this))));
        }

        return tag;
    }
}
