/*
 * Builds merchant trades that sell maps leading to the nearest structure in a tag. getOffer
 * searches near the trader and makes a map centred on the match's x and z. It marks the match with
 * a target-X decoration, names the map, and wraps it in an offer. The two factory methods fix the
 * tag, a price of 25, one use, 100 experience and the map name.
 */
package com.valrivio.uniquedungeons.common.structures.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

/**
 * Creates merchant offers that sell explorer maps leading to the nearest structure of a given tag.
 */
public abstract class UDExplorerMapListingUtil {
    /**
     * These ids carry no namespace, so they resolve to the minecraft namespace.
     */
    private final static TagKey<Structure> DESERT_DUNGEON = TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("on_desert_dungeon_maps"));
    private final static  TagKey<Structure> CITY_SNOW = TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("on_city_snow_maps"));



    private static final MapDecoration.Type destinationType = MapDecoration.Type.TARGET_X;

    @Nullable
    public static MerchantOffer getOffer(Entity pTrader, RandomSource pRandom, TagKey<Structure> destination, int emeraldCost, int maxUses, int villagerXp, String displayName) {
        // An offer can only be built on a server level. Otherwise the result is null, and the
        // factory methods pass that null on to their callers.
        if (!(pTrader.m_9236_() instanceof ServerLevel)) {
            return null;
        } else {
            ServerLevel serverlevel = (ServerLevel) pTrader.m_9236_();
            // The search starts at the trader's block position, with 100 passed as the search
            // radius.
            BlockPos blockpos = serverlevel.m_215011_(destination, pTrader.m_20183_(), 100, true);
            if (blockpos != null) {
            // Only the x and z of the match set the map's centre, so its height has no effect.
            ItemStack itemstack = MapItem.m_42886_(serverlevel, blockpos.m_123341_(), blockpos.m_123343_(), (byte) 1, true, true);
            MapItem.m_42850_(serverlevel, itemstack);
            // The decoration is added after the map is filled, at the exact structure position.
            MapItemSavedData.m_77925_(itemstack, blockpos, "+", destinationType);
            itemstack.m_41714_(Component.m_237115_(displayName));
            // With maxUses of 1 from the factories, the trade sells once. The price multiplier is
            // 0.2.
            return new MerchantOffer(new ItemStack(Items.f_42616_, emeraldCost), itemstack, maxUses, villagerXp, 0.2F);
        } else {
            // When no structure of the tag is found, there is no offer.
            return null;
        }
        }
    }

    /**
     * Desert variant: it costs 25, can be used once and gives 100 experience.
     */
    public static MerchantOffer createDesertDungeonMapOffer(Entity pTrader, RandomSource pRandom){
        return getOffer(pTrader, pRandom, DESERT_DUNGEON, 25, 1, 100, "Strange Desert Ruin Map");
    }

    public static MerchantOffer createCitySnowMapOffer(Entity pTrader, RandomSource pRandom){
        return getOffer(pTrader, pRandom, CITY_SNOW, 25, 1, 100, "Ruined City Map");
    }
}
