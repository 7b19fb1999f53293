// Stand-in for the host class net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    /** getLevel */
    ServerLevel m_6018_();
}
