// Stand-in for the host class net.minecraft.world.level.block.Blocks (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The vanilla blocks the mod names, registered under their minecraft ids. */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new AirBlock());
    /** VOID_AIR */
    public static final Block f_50626_ = register("void_air", new AirBlock());
    /** WATER */
    public static final LiquidBlock f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, BlockBehaviour.Properties.m_284310_()));
    /** LAVA */
    public static final LiquidBlock f_49991_ = register("lava", new LiquidBlock(() -> Fluids.f_76195_, BlockBehaviour.Properties.m_284310_()));
    /** WHITE_CANDLE */
    public static final Block f_152483_ = register("white_candle", new CandleBlock(BlockBehaviour.Properties.m_284310_()));
    /** LIGHT_BLUE_CANDLE */
    public static final Block f_152512_ = register("light_blue_candle", new CandleBlock(BlockBehaviour.Properties.m_284310_()));
    /** BARREL */
    public static final Block f_50618_ = register("barrel", new Block(BlockBehaviour.Properties.m_284310_()));
    /** CAULDRON */
    public static final Block f_50256_ = register("cauldron", new Block(BlockBehaviour.Properties.m_284310_()));

    /**
     * Registers into the Forge block registry when the class loads, while the game puts vanilla
     * blocks into its built-in registry; the bare names get the minecraft namespace.
     */
    private static <T extends Block> T register(String name, T block) {
        return ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(name), block);
    }

    /** Nothing: no shape, no collision. */
    private static final class AirBlock extends Block {
        AirBlock() {
            super(BlockBehaviour.Properties.m_284310_().air().m_60910_());
        }

        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.m_83040_();
        }
    }
}
