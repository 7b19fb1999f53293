/*
 * Registers a source fluid and a flowing fluid that share one Properties object, plus a liquid
 * block for them in BlockInit.BLOCKS. Fields refer to fields declared later, which works because
 * those references sit inside suppliers that are evaluated after class initialization.
 */
package com.valrivio.uniquedungeons.core.init;

import com.valrivio.uniquedungeons.common.fluids.FadingLava;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FluidInit {

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "uniquedungeons");

    /**
     * FADING_LAVA_PROPERTIES is declared below; this supplier reads it only when the register
     * creates the fluid, by which time the field has been assigned.
     */
    public static final RegistryObject<FlowingFluid> FADING_LAVA = FLUIDS.register("fading_lava", () -> new ForgeFlowingFluid.Source(FluidInit.FADING_LAVA_PROPERTIES));
    public static final RegistryObject<FlowingFluid> FADING_LAVA_FLOWING = FLUIDS.register("fading_lava_flowing", () -> new ForgeFlowingFluid.Flowing(FluidInit.FADING_LAVA_PROPERTIES));

    /**
     * Losing two levels per block, flow from a level-8 source goes 6, 4, then 2, so it spreads
     * three blocks on flat ground. A tickRate of 30 means one update every 30 ticks (1.5 seconds).
     * The final block setting uses a lambda, so FADING_LAVA_BLOCK, assigned further down, is read
     * only when asked for.
     */
    public static final ForgeFlowingFluid.Properties FADING_LAVA_PROPERTIES =
            new ForgeFlowingFluid.Properties(() -> Fluids.f_76195_.getFluidType(), FADING_LAVA, FADING_LAVA_FLOWING)
                    .block(FluidInit.FADING_LAVA_BLOCK)
                    .slopeFindDistance(2)
                    .levelDecreasePerBlock(2)
                    .tickRate(30)
                    .bucket(() -> Items.f_42448_)
                    .block(() -> FluidInit.FADING_LAVA_BLOCK.get());

    /**
     * Registered through BlockInit.BLOCKS, not FLUIDS; the supplier calls FADING_LAVA.get(), so
     * the source fluid must be registered before this block is created.
     */
    public static final RegistryObject<LiquidBlock> FADING_LAVA_BLOCK = BlockInit.BLOCKS.register("fading_lava_block", () ->
            new FadingLava(FADING_LAVA.get(), BlockBehaviour.Properties.m_60926_(Blocks.f_49991_)));


}
