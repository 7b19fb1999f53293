package com.valrivio.uniquedungeons.common.blocks.cityCenterBlock;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.common.items.Note;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** A city center on flat ground with its eight lecterns, and a player who works them. */
public class CitySite {
    /** The lectern offsets of a north-facing center. */
    static final int[][] OFFSETS = {{-1, -2}, {1, -2}, {2, -1}, {2, 1}, {1, 2}, {-1, 2}, {-2, 1}, {-2, -1}};
    /** Where candle i sits on a north-facing center, beside lectern i: pixels (x, z) from its middle, at height 7. */
    static final double[][] CANDLES = {{-2, -5.6}, {2, -5.6}, {5.6, -2}, {5.6, 2}, {2, 5.6}, {-2, 5.6}, {-5.6, 2}, {-5.6, -2}};

    public final ServerLevel level = TestHost.level();
    public final BlockPos center;
    public final ServerPlayer player;

    public CitySite(BlockPos center) {
        this.center = center;
        // An 81 by 81 floor two levels under the center; mobs spawned 15 to 33 blocks out still
        // land on it.
        for (int x = -40; x <= 40; x++) {
            for (int z = -40; z <= 40; z++) level.m_46597_(center.m_7918_(x, -2, z), BlockInit.DARK_ANTIQUE_STONE.get().m_49966_());
        }
        // The player stands on the floor, at lectern height, six blocks east of the center.
        player = TestHost.player(level, center.m_123341_() + 6.5, center.m_123342_() - 1, center.m_123343_() + 0.5);
    }

    /** The point (x, z) of a north-facing layout, turned clockwise to the facing. */
    static double[] turned(Direction facing, double x, double z) {
        // Each quarter turn is clockwise seen from above: the north front (0, -1) becomes (1, 0)
        // when facing east.
        int turns = switch (facing) {
            case EAST -> 1;
            case SOUTH -> 2;
            case WEST -> 3;
            default -> 0;
        };
        for (int turn = 0; turn < turns; turn++) {
            double t = x;
            x = -z;
            z = t;
        }
        return new double[]{x, z};
    }

    /** Where lectern i of a center facing the given way stands. */
    public BlockPos lectern(Direction facing, int i) {
        double[] at = turned(facing, OFFSETS[i][0], OFFSETS[i][1]);
        // The offsets are whole numbers, so the cast is exact; lecterns sit one level below the
        // center.
        return center.m_7918_((int) at[0], -1, (int) at[1]);
    }

    public void placeLectern(BlockPos pos) {
        level.m_46597_(pos, BlockInit.CITY_CENTER_LECTERN.get().m_49966_());
    }

    /** The center placed by the player, who looks the opposite way of the facing. */
    public CityCenterBlockEntity placeCenter(Direction facing) {
        // This gives the placing click a block to land on, since the floor lies one level lower.
        level.m_46597_(center.m_7495_(), BlockInit.DARK_ANTIQUE_STONE.get().m_49966_());
        // The player looks towards the center's back: yaw 0 looks south, 90 west.
        player.m_146922_(switch (facing) {
            case NORTH -> 0;
            case EAST -> 90;
            case SOUTH -> 180;
            default -> 270;
        });
        // The center is placed by a player's click, so its facing comes from the yaw set above.
        hold(new ItemStack(GeneralItemInit.CITY_CENTER.get()));
        TestHost.use(player, center.m_7495_(), Vec3.m_82512_(center), Direction.UP, InteractionHand.MAIN_HAND);
        return (CityCenterBlockEntity) level.m_7702_(center);
    }

    /** A south-facing center with all eight lecterns. */
    public CityCenterBlockEntity build() {
        for (int i = 0; i < 8; i++) placeLectern(lectern(Direction.SOUTH, i));
        return placeCenter(Direction.SOUTH);
    }

    public static ItemStack note(String artifact) {
        ItemStack note = new ItemStack(GeneralItemInit.NOTE.get());
        // The artifact name stored under Note.ARTIFACT_KEY decides which artifact the note
        // becomes.
        note.m_41784_().m_128359_(Note.ARTIFACT_KEY, artifact);
        return note;
    }

    public void hold(ItemStack stack) {
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
    }

    /** A click on the lectern's book rest with the given stack in hand. */
    public InteractionResult useLectern(BlockPos lectern, ItemStack held) {
        hold(held);
        // The hit point is 13.5 pixels above the block's bottom, so it lands on the book rest.
        return TestHost.use(player, lectern, new Vec3(lectern.m_123341_() + 0.5, lectern.m_123342_() + 13.5 / 16, lectern.m_123343_() + 0.5), Direction.UP, InteractionHand.MAIN_HAND);
    }

    /** A click on candle i of the south-facing center. */
    public InteractionResult clickCandle(int i) {
        return clickCandle(Direction.SOUTH, i);
    }

    /** A click on candle i of a center facing the given way. */
    public InteractionResult clickCandle(Direction facing, int i) {
        hold(ItemStack.f_41583_);
        // Pixels become blocks: candle 0 on a south center, (-2, -5.6), turns to (2, 5.6), which
        // is (0.125, 0.35).
        double[] at = turned(facing, CANDLES[i][0] / 16, CANDLES[i][1] / 16);
        // 7/16 - 0.5 turns a height of 7 pixels from the block's bottom into an offset from its
        // middle.
        return TestHost.use(player, center, Vec3.m_82512_(center).m_82520_(at[0], 7.0 / 16 - 0.5, at[1]), Direction.UP, InteractionHand.MAIN_HAND);
    }

    public boolean lit(int i) {
        return level.m_8055_(center).m_61143_(CityCenter.LIT_LIST[i]);
    }

    /** Notes in all lecterns, then all candles lit: the raid starts. */
    public CityCenterBlockEntity buildAndLight(String artifact) {
        CityCenterBlockEntity be = build();
        // All notes go in before any candle, since a candle lights only over a workable note.
        for (int i = 0; i < 8; i++) useLectern(lectern(Direction.SOUTH, i), note(artifact));
        for (int i = 0; i < 8; i++) clickCandle(i);
        return be;
    }
}
