// Stand-in for the host class net.minecraft.world.entity.monster.RangedAttackMob (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    /** performRangedAttack */
    void m_6504_(LivingEntity target, float velocity);
}
