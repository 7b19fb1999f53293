// Stand-in for the host class net.minecraft.world.DifficultyInstance (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base) {
        this.base = base;
    }

    /** getDifficulty */
    public Difficulty m_19048_() {
        return base;
    }
}
