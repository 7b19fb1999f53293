// Stand-in for the host class net.minecraft.world.level.block.CandleBlock (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CandleBlock extends Block {
    /** LIT */
    public static final BooleanProperty f_152791_ = BlockStateProperties.f_61443_;

    public CandleBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_152791_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only LIT is added here; the game's candle also has candle-count and waterlogged
        // properties.
        builder.m_61104_(f_152791_);
    }
}
