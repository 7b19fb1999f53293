package com.valrivio.uniquedungeons.common.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A note whose stack names an artifact; the name is looked up in ArtifactInit.
 */
public class Note extends Item {
    /**
     * The NBT key of the artifact's name.
     */
    public static final String ARTIFACT_KEY = "uniquedungeons.artifact";

    public Note(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * The artifact the stack names, or null when it names none.
     */
    public String getArtifact(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag, or a tag without the key, names no artifact, so the result is null.
        return tag != null && tag.m_128441_(ARTIFACT_KEY) ? tag.m_128461_(ARTIFACT_KEY) : null;
    }
}
