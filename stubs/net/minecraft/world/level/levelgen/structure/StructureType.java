// Stand-in for the host class net.minecraft.world.level.levelgen.structure.StructureType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

@FunctionalInterface
public interface StructureType<S extends Structure> {
    /** codec */
    Codec<S> m_226884_();
}
