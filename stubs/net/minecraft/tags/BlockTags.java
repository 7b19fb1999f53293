// Stand-in for the host class net.minecraft.tags.BlockTags (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockTags {
    /** FIRE */
    public static final TagKey<Block> f_13076_ = TagKey.builtIn(ForgeRegistries.Keys.BLOCKS, "fire", "fire", "soul_fire");

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.m_203882_(ForgeRegistries.Keys.BLOCKS, name);
    }
}
