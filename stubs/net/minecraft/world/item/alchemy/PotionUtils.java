// Stand-in for the host class net.minecraft.world.item.alchemy.PotionUtils (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** The potion of a stack is kept in its tag under "Potion". */
public class PotionUtils {
    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = ForgeRegistries.POTIONS.getKey(potion);
        if (potion == Potions.f_43598_) stack.m_41784_().m_128473_("Potion");
        else stack.m_41784_().m_128359_("Potion", String.valueOf(id));
        return stack;
    }

    /** getPotion */
    public static Potion m_43579_(ItemStack stack) {
        if (stack.m_41783_() == null) return Potions.f_43598_;
        Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion")));
        return potion == null ? Potions.f_43598_ : potion;
    }

    /** getMobEffects */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        // Unlike the game, effects under CustomPotionEffects are not added.
        return m_43579_(stack).m_43488_();
    }
}
