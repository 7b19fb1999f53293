/*
 * Declares the Forge config for the snowy city structure: one static block fills a single shared
 * builder with one category of commented, defaulted entries, closes that category and builds the
 * result into SPEC. Each entry is kept as a public static handle that generation code can read.
 * Two plain boolean constants sit beside them and are fixed in code, not configurable.
 */
package com.valrivio.uniquedungeons.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CitySnowGenerationConfig {
    /**
     * This field must be declared above the static block because static initializers run in
     * textual order and the block calls into this builder.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * SPEC is assigned only at the end of the static block, so it holds every entry defined
     * between push and pop.
     */
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Integer> TERRAIN_SLOPE;
    public static final ForgeConfigSpec.ConfigValue<Integer> MIN_CENTER_HEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Integer> BUILDING_SCAN_RADIUS_SPACING_FACTOR;
    public static final ForgeConfigSpec.ConfigValue<Integer> BUILDING_SCAN_RADIAL_SPACING_FACTOR;
    public static final ForgeConfigSpec.ConfigValue<Integer> BUILDING_SCAN_DENSITY;
    public static final ForgeConfigSpec.ConfigValue<Integer> RECURSIVE_GEN_DEPTH;
    public static final ForgeConfigSpec.ConfigValue<Integer> ANGLE_LIMIT_PER_RECURSION;
    public static final ForgeConfigSpec.ConfigValue<Integer> ANGLE_LIMIT_FIXED;
    /**
     * These two are compile-time constants, not config entries, so they never appear in SPEC and
     * changing them means editing the code.
     */
    public static final boolean USE_HEIGHT_IN_MEM = true;
    public static final boolean USE_HEIGHT_IN_MEM_ESTIMATION = true;
    /**
     * Per the entry descriptions, the default for carrying an estimate over (0.6) is higher than
     * the default for using it (0.3). An estimate can therefore clear the use threshold without
     * clearing the carryover one.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> Y_IN_MEM_EST_CARRYOVER_NEEDED_CONFIDENCE;
    public static final ForgeConfigSpec.ConfigValue<Double> Y_IN_MEM_EST_USE_NEEDED_CONFIDENCE;
    public static final ForgeConfigSpec.ConfigValue<Integer> Y_IN_MEM_EST_RING_COUNT;
    public static final ForgeConfigSpec.ConfigValue<Integer> Y_EST_RECURSION_DEPTH;

    static {
        // push opens a category named by this whole sentence. Every define until the matching pop
        // lands inside it, so push and pop must stay paired around all the entries.
        BUILDER.push("Configs for Snowy City dungeon of UniqueDungeons, gen biomes configurable in biome tag #has_city_snow");

        // define infers the entry type from the default, so the literal 5 makes this an Integer
        // entry. No range is given, so any integer is accepted. Users see the key string in the
        // config file, not the Java field name.
        TERRAIN_SLOPE = BUILDER.comment("max terrain slope in blocks that allows for a valid generation point, \n increasing this will make more locations viable and therefor reduce the distance between instances, \n increasing this will make treasure maps load faster,\n increasing this will cause the center building of the city look more out of place, with noticeable cutoffs at the edges")
        .define("Terrain slope", 5);
        MIN_CENTER_HEIGHT = BUILDER.comment("\n Blocks above sea level of a valid generation point, \n reducing this will make more locations viable and therefor reduce the distance between instances, \n reducing this will make treasure maps load faster, \n reducing this will cause cities to generate in more boring places where the gen algorithm can't take advantage of the topography")
        .define("Min center height", 100);
        BUILDING_SCAN_RADIUS_SPACING_FACTOR = BUILDER.comment("\n Distance between buildings on the axis between center and edge of a city, \n note that space between buildings can be filled in higher iterations when angle limit allows back gen,\n increasing this will make cities larger in diameter with the same rough amount of buildings per city")
        .define("Building radius spacing factor", 25);
        BUILDING_SCAN_RADIAL_SPACING_FACTOR = BUILDER.comment("\n Distance between buildings of a city orthogonal to the axis from center to edge, \n note that space between buildings can be filled in higher iterations when angle limit allows back gen,\n increasing this will make cities less dense on average,\n increasing this will slightly lower generation time")
        .define("Building radial spacing factor", 35);
        BUILDING_SCAN_DENSITY = BUILDER.comment("\n Density of gen scan for viable spaces, \n increasing this will severely increase generation time,\n increasing this will make cities denser on avarage, \n increasing this will raise the average building count per city")
        .define("Building scan density", 90);
        RECURSIVE_GEN_DEPTH = BUILDER.comment("\n number of recursions for gen, \n increasing this by 1 will make the overall city diameter larger by about 1 building without making the city less dense,\n increasing this will make city gen slower")
        .define("Recursive gen depth", 3);
        // Both angle entries are described as applied on each side of the center-to-edge axis, so
        // the effective span is twice the value. For example, the fixed default of 20 covers 40 in
        // total.
        ANGLE_LIMIT_PER_RECURSION = BUILDER.comment("\n Backgen angle limitation increase per recursion added to fixed value, \n this value is effectively doubled as it is applied for each side of the center to edge axis\n high values allow for filling gaps between buildings in later generation iterations\n low values will make cities less dense and more stringy\n increasing this will make generation slower")
        .define("Angle limit per recursion", 15);
        ANGLE_LIMIT_FIXED = BUILDER.comment("\n Backgen angle limitation applied as a fixed value for each iteration, \n this value is effectively doubled as it is applied for each side of the center to edge axis\n high values allow for filling gaps between buildings in later generation iterations\n low values will make cities less dense and more stringy\n increasing this will make generation slower")
        .define("fixed angle limit", 20);
        // The default 0.6 is a double literal, which matches the Double field. A default of 1
        // instead of 1.0 would infer Integer and would not compile against this field.
        Y_IN_MEM_EST_CARRYOVER_NEEDED_CONFIDENCE = BUILDER.comment("\n if estimated heights should be kept in mem and treated as real heights, and how much neighbor estimation confidence needed to do so\n higher values mean a worse but faster approximation of the world surface and result in faster gen, but more out of place buildings")
        .define("y est carryover confidence", 0.6);
        Y_IN_MEM_EST_USE_NEEDED_CONFIDENCE = BUILDER.comment("\n if estimated heights should be used to place buildings, and how much neighbor estimation confidence needed to do so\n higher values mean a worse but faster approximation of the world surface and result in faster gen, but more out of place buildings")
        .define("y est use confidence", 0.3);
        Y_IN_MEM_EST_RING_COUNT = BUILDER.comment("\n how far away on x and z a gen pos with an estimated y is allowed to be from a gen pos with calculated y\n higher values means more values are used to estimate a y cord, meaning the estimation gets slower\n we recommend you don't change this value")
        .define("y est dist from real y", 5);
        Y_EST_RECURSION_DEPTH = BUILDER.comment("\n how many recursions of estimation are allowed to estimate a y cord\n higher values mean it is more likely a estimation in the confidence interval is found, but estimation gets slower\n we recommend you don't change this value")
        .define("y est recursion depth", 1);

        // pop closes the category opened by push. build must come after it, since the spec is
        // built from whatever the builder holds at that moment.
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
