// Stand-in for the host class net.minecraft.world.item.Tier (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item;

public interface Tier {
    /** getUses */
    int m_6609_();

    /** getAttackDamageBonus */
    float m_6631_();
}
