// Stand-in for the host class net.minecraft.world.level.block.Block (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create();
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** box: a box given in sixteenths of a block. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** canSupportRigidBlock: the top face below is full. */
    public static boolean m_49936_(BlockGetter level, BlockPos pos) {
        return level.m_8055_(pos).m_60783_(level, pos, Direction.UP);
    }

    /** canSupportCenter: the face holds the middle of the block. */
    public static boolean m_49863_(LevelReader level, BlockPos pos, Direction face) {
        BlockState state = level.m_8055_(pos);
        return face != Direction.DOWN || !state.m_60795_() ? state.m_60734_().supportsCenter(state, level, pos, face) : false;
    }

    /** Whether the shape reaches the given face over its whole area. */
    public boolean isFaceSturdy(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        // Unlike the game, which compares the combined face of the whole shape, this checks one
        // box at a time, so a face that only several boxes cover together does not count as sturdy
        // here.
        return covers(state.m_60812_(level, pos), face, 0, 1);
    }

    boolean supportsCenter(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return covers(state.m_60812_(level, pos), face, 7.0 / 16.0, 9.0 / 16.0);
    }

    private static boolean covers(VoxelShape shape, Direction face, double lo, double hi) {
        Direction.Axis axis = face.m_122434_();
        boolean positive = face.m_122436_().m_123341_() + face.m_122436_().m_123342_() + face.m_122436_().m_123343_() > 0;
        for (AABB b : shape.m_83299_()) {
            boolean touches = positive ? b.m_82374_(axis) >= 1.0 : b.m_82340_(axis) <= 0.0;
            if (!touches) continue;
            boolean spans = true;
            for (Direction.Axis other : Direction.Axis.values()) {
                if (other != axis && (b.m_82340_(other) > lo || b.m_82374_(other) < hi)) spans = false;
            }
            if (spans) return true;
        }
        return false;
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** stepOn */
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    /** animateTick */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** playerWillDestroy */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /** destroy */
    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {
    }

    /** asItem */
    @Override
    public Item m_5456_() {
        return Item.f_41373_.getOrDefault(this, Items.f_41852_);
    }

    @Override
    public String toString() {
        return "Block{" + net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
