// Stand-in for the host class net.minecraft.server.MinecraftServer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The server: one overworld, a difficulty and the loot tables. */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final LootDataManager lootData = new LootDataManager();
    private Difficulty difficulty = Difficulty.NORMAL;

    public MinecraftServer(long seed) {
        this.overworld = new ServerLevel(this, seed);
        ServerLifecycleHooks.setCurrentServer(this);
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** getLootData */
    public LootDataManager m_278653_() {
        return lootData;
    }

    /** getWorldData().getDifficulty() */
    public Difficulty m_129910_() {
        return difficulty;
    }

    /** setDifficulty */
    public void m_7835_(Difficulty difficulty, boolean forced) {
        // Ignores forced and any difficulty lock, unlike the game's setDifficulty.
        this.difficulty = difficulty;
    }
}
