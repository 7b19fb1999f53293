// Stand-in for the host class net.minecraft.world.item.enchantment.EnchantmentHelper (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** getItemEnchantmentLevel: the level saved in the stack's tag, or 0. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_() || stack.m_41783_() == null) return 0;
        ListTag list = stack.m_41783_().m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            // The game parses the id and clamps the level to 0 to 255.
            if (e.m_128461_("id").equals(enchantment.getId().toString())) return e.m_128451_("lvl");
        }
        return 0;
    }

    /** doPostHurtEffects: no armor enchantment of the stand-in reacts to hits. */
    public static void m_44823_(LivingEntity target, Entity attacker) {
    }

    /** doPostDamageEffects: no weapon enchantment of the stand-in reacts to hits. */
    public static void m_44896_(LivingEntity attacker, Entity target) {
    }
}
