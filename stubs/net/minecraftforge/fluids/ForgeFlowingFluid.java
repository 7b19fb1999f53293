// Stand-in for the host class net.minecraftforge.fluids.ForgeFlowingFluid (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/** A mod fluid whose type, forms, bucket, block and flow settings come from its properties. */
public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Supplier<? extends FluidType> fluidType;
    private final Supplier<? extends Fluid> flowing;
    private final Supplier<? extends Fluid> still;
    private final Supplier<? extends Item> bucket;
    private final Supplier<? extends LiquidBlock> block;
    private final int slopeFindDistance;
    private final int levelDecreasePerBlock;
    private final int tickRate;

    protected ForgeFlowingFluid(Properties properties) {
        this.fluidType = properties.fluidType;
        this.flowing = properties.flowingFluid;
        this.still = properties.stillFluid;
        this.bucket = properties.bucket;
        this.block = properties.block;
        this.slopeFindDistance = properties.slopeFindDistance;
        this.levelDecreasePerBlock = properties.levelDecreasePerBlock;
        this.tickRate = properties.tickRate;
    }

    @Override
    public FluidType getFluidType() {
        return fluidType.get();
    }

    @Override
    public Fluid m_5615_() {
        return flowing.get();
    }

    @Override
    public Fluid m_5613_() {
        return still.get();
    }

    /** getBucket */
    public Item m_6859_() {
        // A fluid without a bucket gives null in this stub, unlike Forge, which gives Items.AIR.
        return bucket != null ? bucket.get() : null;
    }

    /** getSlopeFindDistance */
    public int m_6719_(LevelReader level) {
        return slopeFindDistance;
    }

    /** getDropOff */
    public int m_6713_(LevelReader level) {
        return levelDecreasePerBlock;
    }

    @Override
    public int m_6718_(LevelReader level) {
        return tickRate;
    }

    @Override
    protected BlockState m_5804_(FluidState state) {
        // The fluid state is ignored: Forge sets the block's LEVEL property from it, while this
        // returns the block's default state.
        return block != null ? block.get().m_49966_() : Blocks.f_50016_.m_49966_();
    }

    /**
     * Unlike Forge's Flowing, this adds no LEVEL property to the fluid's states and reads no
     * amount from one.
     */
    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }
    }

    /**
     * Forge's Source also reports an amount of 8; this one only marks itself a source.
     */
    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }

        @Override
        protected boolean isSourceFluid() {
            return true;
        }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> stillFluid;
        private final Supplier<? extends Fluid> flowingFluid;
        private Supplier<? extends Item> bucket;
        private Supplier<? extends LiquidBlock> block;
        private int slopeFindDistance = 4;
        private int levelDecreasePerBlock = 1;
        private int tickRate = 5;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.stillFluid = still;
            this.flowingFluid = flowing;
        }

        public Properties bucket(Supplier<? extends Item> bucket) {
            this.bucket = bucket;
            return this;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) {
            this.block = block;
            return this;
        }

        public Properties slopeFindDistance(int distance) {
            this.slopeFindDistance = distance;
            return this;
        }

        public Properties levelDecreasePerBlock(int decrease) {
            this.levelDecreasePerBlock = decrease;
            return this;
        }

        public Properties tickRate(int rate) {
            this.tickRate = rate;
            return this;
        }
    }
}
