// Stand-in for the host class net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

/** The client's copy of the level. */
public class ClientLevel extends Level {
    public ClientLevel() {
        super(true, 0L);
    }

    /**
     * Always NORMAL here, while Minecraft reports the joined level's difficulty.
     */
    @Override
    public Difficulty m_46791_() {
        return Difficulty.NORMAL;
    }
}
