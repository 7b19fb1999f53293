// Stand-in for the host class net.minecraft.world.level.block.PressurePlateBlock (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Gives a full signal while entities (or, for MOBS, living ones) stand on it; checked every 20 ticks. */
public class PressurePlateBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    private static final VoxelShape SHAPE = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 1.0, 15.0);
    private final Sensitivity sensitivity;

    public PressurePlateBlock(Sensitivity sensitivity, BlockBehaviour.Properties properties, BlockSetType type) {
        // Collision is always removed here, and the BlockSetType is ignored, so the plate makes no
        // press or release sounds.
        super(properties.m_60910_());
        this.sensitivity = sensitivity;
        m_49959_(m_49966_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.f_46443_ && !state.m_61143_(POWERED)) checkPressed(level, pos, state);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(POWERED)) checkPressed(level, pos, state);
    }

    private void checkPressed(Level level, BlockPos pos, BlockState state) {
        AABB area = new AABB(pos.m_123341_() + 0.125, pos.m_123342_(), pos.m_123343_() + 0.125, pos.m_123341_() + 0.875, pos.m_123342_() + 0.25, pos.m_123343_() + 0.875);
        // Spectators and entities that ignore block triggers count here, unlike the game, which
        // leaves them out.
        boolean pressed = !level.m_6249_(null, area, e -> sensitivity == Sensitivity.EVERYTHING || e instanceof LivingEntity).isEmpty();
        // Flag 3 updates only the plate's own neighbours, while the game also updates those of the
        // block below.
        if (pressed != state.m_61143_(POWERED)) level.m_7731_(pos, state.m_61124_(POWERED, pressed), 3);
        if (pressed) level.m_186460_(pos, this, 20);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    public enum Sensitivity {
        EVERYTHING, MOBS
    }
}
