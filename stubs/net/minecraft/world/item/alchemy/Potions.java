// Stand-in for the host class net.minecraft.world.item.alchemy.Potions (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Potions {
    /** EMPTY */
    public static final Potion f_43598_ = register("empty", new Potion());
    /** HARMING */
    public static final Potion f_43582_ = register("harming", new Potion(new MobEffectInstance(MobEffects.f_19602_, 1)));
    /** WEAKNESS */
    public static final Potion f_43593_ = register("weakness", new Potion(new MobEffectInstance(MobEffects.f_19613_, 1800)));

    private static Potion register(String name, Potion potion) {
        return ((ForgeRegistry<Potion>) ForgeRegistries.POTIONS).register(new ResourceLocation(name), potion);
    }
}
