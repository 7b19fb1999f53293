// Stand-in for the host class net.minecraft.nbt.Tag (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;

    /** getId: the NBT type number. */
    byte m_7060_();

    /** copy */
    Tag m_6426_();

    /** getAsString */
    String m_7916_();
}
