// Stand-in for the host class net.minecraft.tags.DamageTypeTags (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public interface DamageTypeTags {
    /** IS_PROJECTILE */
    TagKey<DamageType> f_268524_ = TagKey.builtIn(DamageTypes.REGISTRY, "is_projectile", "arrow", "trident", "mob_projectile", "fireball", "wither_skull", "thrown");
}
