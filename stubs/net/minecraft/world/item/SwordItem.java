// Stand-in for the host class net.minecraft.world.item.SwordItem (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
        // attackSpeed goes unused; the game builds an attack speed modifier from it.
        this.attackDamage = attackDamage + tier.m_6631_();
    }

    /** getDamage */
    public float m_43299_() {
        return attackDamage;
    }
}
