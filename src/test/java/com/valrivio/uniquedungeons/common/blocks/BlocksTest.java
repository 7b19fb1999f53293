/*
 * Places the mod's blocks in a fresh server level from TestHost and checks what they do to
 * entities, to players' clicks, to changes in neighbouring blocks and over ticks. The blocks
 * covered are spikes, quick sand, the ice cone, the blocks that need support, the empty urn, the
 * flame thrower and fading lava. Most tests set a block through place, then either tick the level
 * or call the block's m_7892_ directly with a chosen entity. The field initialisers give each test
 * its own level.
 */
package com.valrivio.uniquedungeons.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.common.blocks.abstracts.AbstractWaterloggableBlock;
import com.valrivio.uniquedungeons.common.blocks.emptyUrn.EmptyUrnBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.flamethrower.FlameThrower;
import com.valrivio.uniquedungeons.common.fluids.FadingLava;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.FluidInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

class BlocksTest {
    private final ServerLevel level = TestHost.level();
    private final BlockPos ground = new BlockPos(0, 64, 0);
    /**
     * Tested blocks mostly go at on, which is derived from ground with m_7494_; ground holds the
     * stone beneath them.
     */
    private final BlockPos on = ground.m_7494_();

    /**
     * The state returned is read back from the level with m_8055_ after it is set, not the default
     * state that was passed in.
     */
    private BlockState place(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
        return level.m_8055_(pos);
    }

    /** An entity that only counts what hurts it. */
    private static final class Target extends Entity {
        /**
         * This adds up every amount passed to m_6469_. The override never calls super, so repeated
         * hits only add to this sum.
         */
        float damage;

        Target(Level level) {
            super(EntityType.f_20548_, level);
        }

        @Override
        public boolean m_6469_(DamageSource source, float amount) {
            damage += amount;
            return true;
        }
    }

    @Test
    void spikesHurtWhatStepsOnThemAndWhatMovesThroughThemFastOnTheServerOnly() {
        // The player and the dropped stack both start at on's y plus 1.0. After five ticks,
        // m_21223_ must read 10.0 and the item must still report m_6084_.
        place(ground, BlockInit.DARK_ANTIQUE_STONE.get());
        BlockState spikes = place(on, BlockInit.IRON_SPIKES.get());
        ServerPlayer player = TestHost.player(level, 0.5, on.m_123342_() + 1.0, 0.5);
        ItemEntity dropped = new ItemEntity(level, 0.5, on.m_123342_() + 1.0, 0.5, new ItemStack(Items.f_42616_));
        level.m_7967_(dropped);
        TestHost.tick(level, 5);
        assertEquals(10.0f, player.m_21223_());
        assertTrue(dropped.m_6084_());

        // Called directly, the spikes deal 3.0 to a Target moving at 0.5 along x and nothing at
        // 0.05, which pins the speed rule between those two values.
        Target fast = new Target(level);
        fast.m_20334_(0.5, 0, 0);
        spikes.m_60734_().m_7892_(spikes, level, on, fast);
        assertEquals(3.0f, fast.damage, 1.0E-5);

        Target slow = new Target(level);
        slow.m_20334_(0.05, 0, 0);
        spikes.m_60734_().m_7892_(spikes, level, on, slow);
        assertEquals(0.0f, slow.damage);

        // This Level is built with true, and m_46791_ is overridden to NORMAL. Difficulty is
        // therefore ruled out as the reason the same fast Target takes no damage here.
        Level client = new Level(true, 0L) {
            @Override
            public Difficulty m_46791_() {
                return Difficulty.NORMAL;
            }
        };
        Target onClient = new Target(client);
        onClient.m_20334_(0.5, 0, 0);
        spikes.m_60734_().m_7892_(spikes, client, on, onClient);
        assertEquals(0.0f, onClient.damage);
    }

    @Test
    void quickSandHurtsWhatIsBelowItsTopAndSlowsIt() {
        BlockState sand = place(on, BlockInit.QUICK_SAND.get());
        // The player stands one block below on's y. A single m_7892_ call must leave m_21223_ at
        // 19.0 and the stuck multiplier at (0.25, 0.05f, 0.25). Because 0.05f is widened from
        // float, the expected y is 0.05000000074505806, not 0.05.
        ServerPlayer player = TestHost.player(level, 0.5, on.m_123342_() - 1.0, 0.5);
        sand.m_60734_().m_7892_(sand, level, on, player);
        assertEquals(19.0f, player.m_21223_());
        assertEquals(new Vec3(0.25, 0.05f, 0.25), player.getStuckSpeedMultiplier());

        ItemEntity item = new ItemEntity(level, 0.5, on.m_123342_() - 1.0, 0.5, new ItemStack(Items.f_42616_));
        sand.m_60734_().m_7892_(sand, level, on, item);
        // The item entity gets the same call, but its f_19864_ must stay false.
        assertFalse(item.f_19864_);
    }

    @Test
    void iceConeFreezesMeltsWithFlintAndSteelAndFallsWithoutHold() {
        BlockPos ceiling = new BlockPos(0, 70, 0);
        place(ceiling, BlockInit.DARK_ANTIQUE_STONE.get());
        BlockPos conePos = ceiling.m_7495_();
        BlockState cone = place(conePos, BlockInit.ICE_CONE.get());

        // Touching the cone must set m_146888_ to 40, the stuck multiplier to 0.9 on all three
        // axes, and m_21223_ to 19.0.
        ServerPlayer player = TestHost.player(level, 0.5, conePos.m_123342_(), 0.5);
        cone.m_60734_().m_7892_(cone, level, conePos, player);
        assertEquals(40, player.m_146888_());
        assertEquals(new Vec3(0.9, 0.9, 0.9), player.getStuckSpeedMultiplier());
        assertEquals(19.0f, player.m_21223_());

        // An unrelated item gives CONSUME, and assertSame proves the level still holds the very
        // same state object.
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, new ItemStack(GeneralItemInit.CRYSTAL_SHARD.get()));
        assertEquals(InteractionResult.CONSUME, TestHost.use(player, conePos));
        assertSame(cone, level.m_8055_(conePos));

        // With flint and steel in the main hand and f_42590_ in the off hand, the click must
        // succeed and leave the position m_60795_. The flint's m_41773_ must be 1, the off hand
        // empty, and an f_42589_ stack present in the f_35974_ list.
        ItemStack flint = new ItemStack(Items.f_42409_);
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, flint);
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.OFFHAND, new ItemStack(Items.f_42590_));
        assertEquals(InteractionResult.SUCCESS, TestHost.use(player, conePos));
        assertTrue(level.m_8055_(conePos).m_60795_());
        assertEquals(1, flint.m_41773_());
        assertTrue(player.m_21206_().m_41619_());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42589_)));

        // A new cone under the stone must last three ticks. Once the ceiling is set to air, two
        // ticks are enough for its spot to be m_60795_ and for a FallingBlockEntity to exist.
        place(conePos, BlockInit.ICE_CONE.get());
        TestHost.tick(level, 3);
        assertFalse(level.m_8055_(conePos).m_60795_());
        level.m_46597_(ceiling, Blocks.f_50016_.m_49966_());
        TestHost.tick(level, 2);
        assertTrue(level.m_8055_(conePos).m_60795_());
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof FallingBlockEntity));
    }

    @Test
    void supportedBlocksGoWithTheirSupportAndTakeWaterWhenPlacedInIt() {
        // Each block is placed on stone and must be gone as soon as the stone below becomes air.
        // Both positions are placed again on every pass because the previous pass cleared them.
        for (Block block : new Block[]{BlockInit.URN.get(), BlockInit.ROOTED_GROUND.get(), BlockInit.IRON_SPIKES.get()}) {
            place(ground, BlockInit.DARK_ANTIQUE_STONE.get());
            place(on, block);
            assertTrue(level.m_8055_(on).m_60713_(block));
            level.m_46597_(ground, Blocks.f_50016_.m_49966_());
            assertTrue(level.m_8055_(on).m_60795_(), block + " stays without support");
        }

        // The position on is filled with f_49990_ and the urn item is used on it. The urn that
        // lands there must have WATERLOGGED set, and its fluid type must be Fluids.f_76193_.
        place(ground, BlockInit.DARK_ANTIQUE_STONE.get());
        level.m_46597_(on, Blocks.f_49990_.m_49966_());
        ServerPlayer player = TestHost.player(level, 0.5, on.m_123342_() + 2.0, 0.5);
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, new ItemStack(GeneralItemInit.URN.get()));
        TestHost.use(player, on);
        BlockState placed = level.m_8055_(on);
        assertTrue(placed.m_60713_(BlockInit.URN.get()));
        assertTrue(placed.m_61143_(AbstractWaterloggableBlock.WATERLOGGED));
        assertSame(Fluids.f_76193_, level.m_6425_(on).m_76152_());
    }

    @Test
    void emptyUrnOpensAChestMenuKeepsItsItemsAndDropsThemWhenBroken() {
        place(ground, BlockInit.DARK_ANTIQUE_STONE.get());
        BlockState urn = place(on, BlockInit.EMPTY_URN.get());
        // The block entity must exist straight after place, and a plain click must return CONSUME
        // and open a ChestMenu whose container has 27 slots.
        EmptyUrnBlockEntity be = assertInstanceOf(EmptyUrnBlockEntity.class, level.m_7702_(on));

        ServerPlayer player = TestHost.player(level, 0.5, on.m_123342_() + 1.0, 0.5);
        assertEquals(InteractionResult.CONSUME, TestHost.use(player, on));
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.f_36096_);
        assertEquals(27, menu.m_39261_().m_6643_());

        // For a save round trip, slot 5 gets a stack of 3. The tag from m_187481_ is loaded into a
        // new block entity with m_155241_, and slot 5 must still hold 3.
        be.m_6836_(5, new ItemStack(Items.f_42616_, 3));
        BlockEntity loaded = BlockEntity.m_155241_(on, urn, be.m_187481_());
        assertEquals(3, ((EmptyUrnBlockEntity) loaded).m_8020_(5).m_41613_());

        // Changing only WATERLOGGED must drop nothing; the drop of the stack of 3 must appear only
        // after m_46961_.
        level.m_46597_(on, urn.m_61124_(AbstractWaterloggableBlock.WATERLOGGED, true));
        assertTrue(level.getAllEntities().stream().noneMatch(e -> e instanceof ItemEntity));
        level.m_46961_(on, false);
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41613_() == 3));
    }

    @Test
    void flameThrowerFollowsItsPowerAndBurnsWhatIsInFront() {
        BlockPos thrower = on;
        // The thrower faces EAST, and the power block goes at the thrower's m_7494_. That block
        // answers true from m_7899_ and 15 from m_6378_ for every side, and POWERED must be set
        // with no tick in between.
        level.m_46597_(thrower, BlockInit.FLAME_THROWER.get().m_49966_().m_61124_(FlameThrower.FACING, Direction.EAST));
        Block power = new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public boolean m_7899_(BlockState state) {
                return true;
            }

            @Override
            public int m_6378_(BlockState state, BlockGetter getter, BlockPos pos, Direction direction) {
                return 15;
            }
        };
        BlockPos powerPos = thrower.m_7494_();
        level.m_46597_(powerPos, power.m_49966_());
        assertTrue(level.m_8055_(thrower).m_61143_(FlameThrower.POWERED));

        // The player stands at x 2.5, two blocks east of the thrower's centre at x 0.5, with
        // m_20242_(true). A single level tick must set m_6060_ and bring m_21223_ below 20.0.
        ServerPlayer player = TestHost.player(level, 2.5, thrower.m_123342_(), 0.5);
        player.m_20242_(true);
        level.tick();
        assertTrue(player.m_6060_());
        assertTrue(player.m_21223_() < 20.0f);

        // Clearing the power block must clear POWERED at once, again with no tick.
        level.m_46597_(powerPos, Blocks.f_50016_.m_49966_());
        assertFalse(level.m_8055_(thrower).m_61143_(FlameThrower.POWERED));
    }

    @Test
    void placedFadingLavaIsGoneAfterItsDelay() {
        // FADE_DELAY - 1 ticks leave the fluid block in place, and one more tick removes it. For
        // example, a delay of 40 keeps it through 39 ticks and clears it on the 40th.
        place(on, FluidInit.FADING_LAVA_BLOCK.get());
        TestHost.tick(level, FadingLava.FADE_DELAY - 1);
        assertTrue(level.m_8055_(on).m_60713_(FluidInit.FADING_LAVA_BLOCK.get()));
        TestHost.tick(level, 1);
        assertTrue(level.m_8055_(on).m_60795_());
    }
}
