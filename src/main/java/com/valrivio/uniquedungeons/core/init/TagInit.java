/*
 * Creates block tag keys under the uniquedungeons namespace through a shared helper; a key only
 * names a tag, and its members come from data files.
 */
package com.valrivio.uniquedungeons.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class TagInit {


    public static class BlockTagInit {

        public static final TagKey<Block> BIG_BOB_DESTROY_BLACKLIST = createTag("big_bob_destroy_blacklist");

        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(new ResourceLocation("uniquedungeons", name));
        }
    }
}
