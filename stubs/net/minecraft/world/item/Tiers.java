// Stand-in for the host class net.minecraft.world.item.Tiers (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    DIAMOND(1561, 3.0F);

    private final int uses;
    private final float damage;

    Tiers(int uses, float damage) {
        this.uses = uses;
        this.damage = damage;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6631_() {
        return damage;
    }
}
