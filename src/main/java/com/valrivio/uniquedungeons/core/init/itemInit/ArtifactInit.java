/*
 * Declares the artifact items in their own DeferredRegister on the item registry. It shares the
 * "uniquedungeons" namespace with GeneralItemInit's register, so both feed one item registry and a
 * name used here must not also be used there. Vanilla sword, bow and shield items cover most
 * entries; custom classes cover the hammer, the rage bow and the leggings, and boundSoul()
 * supplies the other three bound-soul pieces. lookUp() then finds an artifact by its registered
 * name among this register's entries.
 */
package com.valrivio.uniquedungeons.core.init.itemInit;

import com.valrivio.uniquedungeons.common.items.artifacts.RageBow;
import com.valrivio.uniquedungeons.common.items.artifacts.ShockwaveKnuebbel;
import com.valrivio.uniquedungeons.common.items.artifacts.abstracts.ArtifactItem;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor.AbstractBoundSoulArmor;
import com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor.BoundSoulLeggins;
import com.valrivio.uniquedungeons.core.init.ArmorMaterialInit;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the artifacts; the names without a class of their own use the plainest vanilla item
 * that fits them.
 */
public class ArtifactInit {
    public static final DeferredRegister<Item> ARTIFACTS = DeferredRegister.create(ForgeRegistries.ITEMS, "uniquedungeons");

    /**
     * Both swords take Tiers.DIAMOND with 3 and -2.4f, the same numbers vanilla swords pass, and
     * the same arguments as each other.
     */
    public static final RegistryObject<Item> BLOOD_SWORD = ARTIFACTS.register("blood_sword", () -> new SwordItem(Tiers.DIAMOND, 3, -2.4f, new Item.Properties()));
    public static final RegistryObject<Item> RAGE_BLADE = ARTIFACTS.register("rage_blade", () -> new SwordItem(Tiers.DIAMOND, 3, -2.4f, new Item.Properties()));
    /**
     * The hammer the knuebbel block hands out is the knuebbel, which makes the shock wave.
     */
    public static final RegistryObject<Item> SHOCKWAVE_HAMMER = ARTIFACTS.register("shockwave_hammer", () -> new ShockwaveKnuebbel(new Item.Properties()));
    public static final RegistryObject<Item> SONIC_BOW = ARTIFACTS.register("sonic_bow", () -> new BowItem(new Item.Properties().m_41503_(384)));
    /**
     * RageBow receives the same properties as the sonic bow, so anything that sets the two apart
     * lies in RageBow itself.
     */
    public static final RegistryObject<Item> RAGE_BOW = ARTIFACTS.register("rage_bow", () -> new RageBow(new Item.Properties().m_41503_(384)));
    public static final RegistryObject<Item> AMETHYST_SHIELD = ARTIFACTS.register("amethyst_shield", () -> new ShieldItem(new Item.Properties().m_41503_(336)));
    public static final RegistryObject<Item> REFLECTING_SHIELD = ARTIFACTS.register("reflecting_shield", () -> new ShieldItem(new Item.Properties().m_41503_(336)));
    /**
     * Boots, chestplate and helmet go through boundSoul(); the leggings have their own class,
     * BoundSoulLeggins, and take only the properties.
     */
    public static final RegistryObject<Item> BOUND_SOUL_BOOTS = ARTIFACTS.register("bound_soul_boots", () -> boundSoul(ArmorItem.Type.BOOTS));
    public static final RegistryObject<Item> BOUND_SOUL_LEGGINGS = ARTIFACTS.register("bound_soul_leggings", () -> new BoundSoulLeggins(new Item.Properties()));
    public static final RegistryObject<Item> BOUND_SOUL_CHESTPLATE = ARTIFACTS.register("bound_soul_chestplate", () -> boundSoul(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> BOUND_SOUL_HELMET = ARTIFACTS.register("bound_soul_helmet", () -> boundSoul(ArmorItem.Type.HELMET));
    public static final RegistryObject<Item> UNIVERSAL_INGREDIENT = ARTIFACTS.register("universal_ingredient", () -> new Item(new Item.Properties()));

    /**
     * Builds AbstractBoundSoulArmor as an anonymous subclass with no overrides. Each call makes a
     * new item with ArmorMaterialInit.BOUND_SOUL and the given slot type.
     */
    private static Item boundSoul(ArmorItem.Type type) {
        return new AbstractBoundSoulArmor(ArmorMaterialInit.BOUND_SOUL, type, new Item.Properties()) {
        };
    }

    /**
     * The artifact registered under the name, or null when no artifact has it.
     */
    public static ArtifactItem lookUp(String name) {
        // Walks this register's entries in order and returns the first one whose id matches by
        // m_135815_ and whose item is an ArtifactItem. Because of the &&, get() runs only for a
        // matching name, and it needs items to be registered already. A matching name backed by a
        // vanilla item is passed over: lookUp("blood_sword") finds the SwordItem, rejects it and
        // ends in null.
        for (RegistryObject<Item> artifact : ARTIFACTS.getEntries()) {
            if (artifact.getId().m_135815_().equals(name) && artifact.get() instanceof ArtifactItem item) return item;
        }
        // Reached for an empty or unknown name, and for a name whose item is not an ArtifactItem.
        return null;
    }
}
