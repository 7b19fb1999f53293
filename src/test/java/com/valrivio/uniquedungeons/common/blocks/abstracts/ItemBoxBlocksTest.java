/*
 * Tests blocks whose top face is split into boxes, where the box a click hits decides what the
 * click does. Clicks go through TestHost.use at chosen points on the block. The pedestal tests
 * cover taking an item, refusing one and giving it back, and a one-time fill from a loot table.
 * The lock pedestal tests cover locking, signal values and the renderer's placements and turns.
 * The brick lever and the highlight handler are checked on the faces and points that matter to
 * them. Each test gets its own level, position and player.
 */
package com.valrivio.uniquedungeons.common.blocks.abstracts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.client.render.ClientRenderEventHandler;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.LockingItemBoxBlock.LockingItemBoxBlock;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.MultiHighlightBlock;
import com.valrivio.uniquedungeons.common.blocks.cityCenterLectern.CityCenterLectern;
import com.valrivio.uniquedungeons.common.blocks.lockPedestal.LockPedestalRenderer;
import com.valrivio.uniquedungeons.common.blocks.pedestal.PedestalBlockEntity;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.leverBoxBlock.LeverBoxBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderHighlightEvent;

class ItemBoxBlocksTest {
    private final ServerLevel level = TestHost.level();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * The player starts at y 66, above pos at y 64.
     */
    private final ServerPlayer player = TestHost.player(level, 0.5, 66, 0.5);

    /**
     * FACING is set on the default state, so the box layout turns with the block.
     */
    private BlockState place(Block block, Direction facing) {
        level.m_46597_(pos, block.m_49966_().m_61124_(MultiHighlightBlock.FACING, facing));
        return level.m_8055_(pos);
    }

    /**
     * x and z are fractions measured from the block's minimum corner, and y is the top face at pos
     * y + 1.0, so (0.5, 0.5) is the middle of the top.
     */
    private InteractionResult clickTop(double x, double z, ItemStack held) {
        player.m_8061_(EquipmentSlot.MAINHAND, held);
        return TestHost.use(player, pos, new Vec3(pos.m_123341_() + x, pos.m_123342_() + 1.0, pos.m_123343_() + z), Direction.UP, InteractionHand.MAIN_HAND);
    }

    @Test
    void pedestalTakesOneItemGivesItBackAndRefusesBlockItemsAndSecondItems() {
        place(BlockInit.PEDESTAL.get(), Direction.SOUTH);
        PedestalBlockEntity be = (PedestalBlockEntity) level.m_7702_(pos);

        ItemStack blockItem = new ItemStack(GeneralItemInit.DARK_ANTIQUE_STONE.get(), 4);
        // A stack of 4 block items leaves slot 0 empty. A stack of 4 f_42616_ puts exactly one in
        // and leaves 3 in hand, and a second click with those 3 changes nothing while the slot is
        // taken.
        clickTop(0.5, 0.5, blockItem);
        assertTrue(be.m_8020_(0).m_41619_());

        ItemStack emeralds = new ItemStack(Items.f_42616_, 4);
        clickTop(0.5, 0.5, emeralds);
        assertEquals(1, be.m_8020_(0).m_41613_());
        assertEquals(3, emeralds.m_41613_());

        clickTop(0.5, 0.5, emeralds);
        assertEquals(1, be.m_8020_(0).m_41613_());
        assertEquals(3, emeralds.m_41613_());

        // A click at (0.05, 0.05) with an empty hand still gives CONSUME but leaves the item in
        // place. Only the centre click takes the item out, and it appears as an ItemEntity in the
        // level.
        assertEquals(InteractionResult.CONSUME, clickTop(0.05, 0.05, ItemStack.f_41583_));
        assertFalse(be.m_8020_(0).m_41619_());

        clickTop(0.5, 0.5, ItemStack.f_41583_);
        assertTrue(be.m_8020_(0).m_41619_());
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(Items.f_42616_)));
    }

    @Test
    void pedestalFillsOnceFromTheLootTableInItsTag() {
        BlockState state = place(BlockInit.PEDESTAL.get(), Direction.SOUTH);
        // The saved tag gets a LootTable entry naming uniquedungeons:pedestal_test and is loaded
        // into a new block entity. Slot 0 then holds 3 and the saved tag no longer has the key, so
        // the fill cannot happen twice.
        CompoundTag tag = ((BlockEntity) level.m_7702_(pos)).m_187481_();
        tag.m_128359_("LootTable", "uniquedungeons:pedestal_test");
        PedestalBlockEntity loaded = (PedestalBlockEntity) BlockEntity.m_155241_(pos, state, tag);
        assertEquals(3, loaded.m_8020_(0).m_41613_());
        assertFalse(loaded.m_187481_().m_128441_("LootTable"));
    }

    @Test
    void lockPedestalLocksWhenTheKeyMatchesAndSignalsIt() {
        place(BlockInit.LOCK_PEDESTAL.get(), Direction.EAST);
        ItemStack key = new ItemStack(Items.f_42616_, 2);
        // With FACING EAST, a click at z 0.75 with a stack of 2 leaves the count at 2. The block
        // stays unlocked, and m_6782_ reads 14.
        clickTop(0.5, 0.75, key);
        assertEquals(2, key.m_41613_());
        BlockState state = level.m_8055_(pos);
        assertFalse(state.m_61143_(LockingItemBoxBlock.LOCKED));
        assertEquals(14, state.m_60734_().m_6782_(state, level, pos));

        ItemStack damaged = new ItemStack(Items.f_42616_);
        // A single stack given m_41721_(5) and clicked at z 0.25 must lock the block. Every one of
        // the six directions must then read 15 from m_60746_, and m_6782_ must drop to 7.
        damaged.m_41721_(5);
        clickTop(0.5, 0.25, damaged);
        state = level.m_8055_(pos);
        assertTrue(state.m_61143_(LockingItemBoxBlock.LOCKED));
        for (Direction d : Direction.values()) assertEquals(15, state.m_60746_(level, pos, d));
        assertEquals(7, state.m_60734_().m_6782_(state, level, pos));

        // Emptying z 0.25 and putting the different item f_42419_ there must unlock the block and
        // bring m_6782_ back to 14.
        clickTop(0.5, 0.25, ItemStack.f_41583_);
        clickTop(0.5, 0.25, new ItemStack(Items.f_42419_));
        state = level.m_8055_(pos);
        assertFalse(state.m_61143_(LockingItemBoxBlock.LOCKED));
        assertEquals(14, state.m_60734_().m_6782_(state, level, pos));

        // After an empty-hand click at z 0.75, m_6782_ still reads 14, and exactly one ItemEntity
        // must be in the level.
        clickTop(0.5, 0.75, ItemStack.f_41583_);
        state = level.m_8055_(pos);
        assertEquals(14, state.m_60734_().m_6782_(state, level, pos));
        assertEquals(1, level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).count());
    }

    @Test
    void lockPedestalDrawsItemAndKeyOnceEachOnTheirBoxesTurnedWithTheBlock() {
        place(BlockInit.LOCK_PEDESTAL.get(), Direction.EAST);
        clickTop(0.5, 0.75, new ItemStack(Items.f_42616_));
        clickTop(0.5, 0.25, new ItemStack(Items.f_42419_));
        List<Vector3f> places = new ArrayList<>();
        List<Quaternionf> turns = new ArrayList<>();
        // The stub records every translation passed to m_85837_ and every quaternion passed to
        // m_252781_. Each quaternion is copied, so a later change to the passed object leaves the
        // recorded turn as it was.
        PoseStack poses = new PoseStack() {
            @Override
            public void m_85837_(double x, double y, double z) {
                places.add(new Vector3f((float) x, (float) y, (float) z));
            }

            @Override
            public void m_252781_(Quaternionf rotation) {
                turns.add(new Quaternionf(rotation));
            }
        };
        // The renderer is called once with this stub and an empty buffer source. Exactly two
        // recorded turns means one draw each for the item and the key, and the recorded places
        // keep that draw order.
        new LockPedestalRenderer().m_6922_((ItemBoxBlockEntity<?>) level.m_7702_(pos), 0, poses, new MultiBufferSource() {
        }, 0, 0);
        assertEquals(2, turns.size());

        // First the item, on the item box, lying face up; then the key, on the lock box, standing.
        // Both turn a quarter clockwise, as the block does.
        assertEquals(0.25, places.get(0).z, 1.0E-6);
        // The first turn must carry (0,0,1) to (0,1,0), so the item lies face up, and (1,0,0) to
        // (0,0,1), which carries east onto south.
        assertVector(0, 1, 0, turns.get(0).transform(new Vector3f(0, 0, 1)));
        assertVector(0, 0, 1, turns.get(0).transform(new Vector3f(1, 0, 0)));
        assertEquals(0.75, places.get(1).z, 1.0E-6);
        // The second turn leaves (0,1,0) where it is, so the key stays upright, and again carries
        // (1,0,0) to (0,0,1).
        assertVector(0, 1, 0, turns.get(1).transform(new Vector3f(0, 1, 0)));
        assertVector(0, 0, 1, turns.get(1).transform(new Vector3f(1, 0, 0)));
    }

    private static void assertVector(float x, float y, float z, Vector3f actual) {
        // Passes when the distance is below 1.0E-5, and prints the actual vector on failure.
        assertTrue(actual.distance(x, y, z) < 1.0E-5f, actual.toString());
    }

    @Test
    void brickLeverTogglesOnlyFromItsLeverBoxOnTheFaceTowardsItsPlacer() {
        level.m_46597_(pos.m_7495_(), BlockInit.DARK_ANTIQUE_STONE.get().m_49966_());
        // Yaw 90 looks west, so the lever faces east, towards the player.
        player.m_146922_(90);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(GeneralItemInit.DEEPSLATE_BRICKS_LEVER.get()));
        // The lever item is used on the top of the stone below pos, with the hit point given by
        // Vec3.m_82512_(pos).
        TestHost.use(player, pos.m_7495_(), Vec3.m_82512_(pos), Direction.UP, InteractionHand.MAIN_HAND);
        player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        // A click on the WEST face at z 0.35 must not toggle the lever. The click on the EAST face
        // at z 0.65 turns POWERED on, and the same click again turns it off.
        TestHost.use(player, pos, new Vec3(0.0, 64.6, 0.35), Direction.WEST, InteractionHand.MAIN_HAND);
        assertFalse(level.m_8055_(pos).m_61143_(LeverBoxBlock.POWERED));

        TestHost.use(player, pos, new Vec3(1.0, 64.6, 0.65), Direction.EAST, InteractionHand.MAIN_HAND);
        BlockState state = level.m_8055_(pos);
        assertTrue(state.m_61143_(LeverBoxBlock.POWERED));
        // While powered, m_60746_ towards UP reads 15.
        assertEquals(15, state.m_60746_(level, pos, Direction.UP));

        TestHost.use(player, pos, new Vec3(1.0, 64.6, 0.65), Direction.EAST, InteractionHand.MAIN_HAND);
        assertFalse(level.m_8055_(pos).m_61143_(LeverBoxBlock.POWERED));
    }

    /** Whether the highlight event was canceled; the outline's colour goes to colours. */
    private boolean highlight(Vec3 at, Direction face, List<float[]> colours) {
        // The consumer overrides only m_85950_, so each entry in colours is one call, holding the
        // RGBA values exactly as they were given.
        Camera camera = new Camera();
        camera.follow(player);
        RenderHighlightEvent event = new RenderHighlightEvent(camera, new BlockHitResult(at, face, pos, false), new PoseStack(), new MultiBufferSource() {
            @Override
            public VertexConsumer m_6299_(RenderType type) {
                return new VertexConsumer() {
                    @Override
                    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
                        colours.add(new float[]{red, green, blue, alpha});
                        return this;
                    }
                };
            }
        });
        ClientRenderEventHandler.onHighlightBlockEvent(event);
        return event.isCanceled();
    }

    @Test
    void highlightOfABoxTakesItsColourAndKeepsTheGameOutlineOnlyWhereTheBlockAsks() {
        List<float[]> colours = new ArrayList<>();
        place(BlockInit.PEDESTAL.get(), Direction.EAST);
        // On a pedestal facing EAST, the centre point cancels the event and the corner point at
        // (0.05, 0.05) does not. Together the two calls record one colour.
        assertTrue(highlight(new Vec3(0.5, 65.0, 0.5), Direction.UP, colours));
        assertFalse(highlight(new Vec3(0.05, 65.0, 0.05), Direction.UP, colours));
        assertEquals(1, colours.size());

        level.m_46597_(pos, BlockInit.CITY_CENTER_LECTERN.get().m_49966_().m_61124_(CityCenterLectern.LOCKED, true));
        // A locked CityCenterLectern hit at 13.5/16 above pos leaves the event uncanceled and
        // records (1, 1, 0, 1) as the second entry.
        assertFalse(highlight(new Vec3(0.5, 64 + 13.5 / 16, 0.5), Direction.UP, colours));
        assertArrayEquals(new float[]{1, 1, 0, 1}, colours.get(1));

        place(BlockInit.DEEPSLATE_BRICKS_LEVER.get(), Direction.NORTH);
        // On the lever facing NORTH, the north-face point at x 0.65 leaves the event uncanceled
        // and adds exactly one colour, making three in all.
        assertFalse(highlight(new Vec3(0.65, 64.6, 0.0), Direction.NORTH, colours));
        assertEquals(3, colours.size());
    }
}
