/*
 * Defines a single armor material constant whose stats are stored in fields and returned through
 * the ArmorMaterial interface methods. Per-piece protection comes from a map passed to the
 * constant. Per-piece durability multiplies a shared static table by the constant's durability
 * factor. The repair ingredient comes from a supplier, so it is produced only when requested.
 */
package com.valrivio.uniquedungeons.core.init;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterialInit implements ArmorMaterial {
    /**
     * The lambda fills the new EnumMap with one protection value per piece. The arguments after it
     * are, in constructor order, enchantability 30, equip sound, toughness 1.0 and a supplier for
     * the repair ingredient.
     */
    BOUND_SOUL("bound_soul", 30, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (enumMap) -> {
        enumMap.put(ArmorItem.Type.BOOTS, 3);
        enumMap.put(ArmorItem.Type.LEGGINGS, 6);
        enumMap.put(ArmorItem.Type.CHESTPLATE, 7);
        enumMap.put(ArmorItem.Type.HELMET, 2);
    }), 30, SoundEvents.f_11678_, 1.0f, () -> Ingredient.m_43929_(Items.f_42649_));
    /**
     * Every constant shares this table, and each value is multiplied by a constant's durability,
     * so it fixes the ratio between pieces (chestplate 16, helmet 11). Enum constants are built
     * before this static field is initialized, so the constructor must not read it.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (enumMap) -> {
        enumMap.put(ArmorItem.Type.BOOTS, 13);
        enumMap.put(ArmorItem.Type.LEGGINGS, 15);
        enumMap.put(ArmorItem.Type.CHESTPLATE, 16);
        enumMap.put(ArmorItem.Type.HELMET, 11);
    });
    private final String name;
    private final int durability;
    private final EnumMap<ArmorItem.Type, Integer> protectionFunctionForType;
    private final int enchantability;
    private final SoundEvent equipSound;
    private final float toughness;
    private final Supplier<Ingredient> repairMaterial;

    ArmorMaterialInit(String pName, int pDurability, EnumMap<ArmorItem.Type, Integer> pProtectionFunctionForType, int pEnchantability, SoundEvent pEquipSound, float pToughness, Supplier<Ingredient> pRepairMaterial) {
        this.name = pName;
        this.durability = pDurability;
        this.protectionFunctionForType = pProtectionFunctionForType;
        this.enchantability = pEnchantability;
        this.equipSound = pEquipSound;
        this.toughness = pToughness;
        this.repairMaterial = pRepairMaterial;
    }

    /**
     * Multiplies the shared per-piece base by durability. A chestplate gives 16 * 30 = 480 and
     * boots give 13 * 30 = 390. A type missing from the table makes get return null, and the
     * unboxing then throws NullPointerException.
     */
    public int m_266425_(ArmorItem.Type pType) {
        return HEALTH_FUNCTION_FOR_TYPE.get(pType) * this.durability;
    }

    /**
     * Reads the constant's own map, so BOUND_SOUL returns 7 for a chestplate and 2 for a helmet.
     * The same null-unboxing rule applies to an unmapped type.
     */
    public int m_7366_(ArmorItem.Type pSlot) {
        return this.protectionFunctionForType.get(pSlot);
    }

    public int m_6646_() {
        return this.enchantability;
    }

    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    /**
     * The supplier runs on each call, so building the ingredient is deferred until it is asked for
     * rather than done during enum construction.
     */
    public Ingredient m_6230_() {
        return this.repairMaterial.get();
    }

    /**
     * Prefixes the namespace, giving uniquedungeons:bound_soul for the one constant.
     */
    public String m_6082_() {
        return "uniquedungeons:" + this.name;
    }

    public float m_6651_() {
        return this.toughness;
    }

    /**
     * Always returns 0.0f. Unlike toughness, it has no field or constructor argument behind it.
     */
    public float m_6649_() {
        return 0.0f;
    }
}
