// Stand-in for the host class net.minecraft.world.level.material.Fluids (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = register("empty", new Fluid() {
        @Override
        public int m_6718_(LevelReader level) {
            return 0;
        }

        @Override
        protected BlockState m_5804_(FluidState state) {
            return Blocks.f_50016_.m_49966_();
        }

        @Override
        public FluidType getFluidType() {
            return FluidType.EMPTY;
        }
    });
    /** FLOWING_WATER */
    public static final FlowingFluid f_76192_ = register("flowing_water", new Vanilla(false, 5, FluidType.WATER));
    /** WATER */
    public static final FlowingFluid f_76193_ = register("water", new Vanilla(true, 5, FluidType.WATER));
    /** FLOWING_LAVA */
    public static final FlowingFluid f_76194_ = register("flowing_lava", new Vanilla(false, 30, FluidType.LAVA));
    /** LAVA */
    public static final FlowingFluid f_76195_ = register("lava", new Vanilla(true, 30, FluidType.LAVA));

    private static <T extends Fluid> T register(String name, T fluid) {
        return ((ForgeRegistry<Fluid>) ForgeRegistries.FLUIDS).register(new ResourceLocation(name), fluid);
    }

    /** Water and lava: a source and a flowing fluid sharing a type. */
    private static final class Vanilla extends FlowingFluid {
        private final boolean source;
        private final int tickDelay;
        private final FluidType type;

        Vanilla(boolean source, int tickDelay, FluidType type) {
            this.source = source;
            this.tickDelay = tickDelay;
            this.type = type;
        }

        @Override
        protected boolean isSourceFluid() {
            return source;
        }

        @Override
        public Fluid m_5615_() {
            return type == FluidType.WATER ? f_76192_ : f_76194_;
        }

        @Override
        public Fluid m_5613_() {
            return type == FluidType.WATER ? f_76193_ : f_76195_;
        }

        @Override
        public int m_6718_(LevelReader level) {
            // The level is ignored, so lava always waits 30 ticks; the game's lava waits 10 in an
            // ultra-warm dimension.
            return tickDelay;
        }

        @Override
        protected BlockState m_5804_(FluidState state) {
            // The fluid state is ignored and the block's default state is returned; the game sets
            // the block's level from the fluid's amount.
            return (type == FluidType.WATER ? Blocks.f_49990_ : Blocks.f_49991_).m_49966_();
        }

        @Override
        public FluidType getFluidType() {
            return type;
        }
    }
}
