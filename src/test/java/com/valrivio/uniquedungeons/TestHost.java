package com.valrivio.uniquedungeons;

import example.ModLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** The host's part for tests: the mod loaded once, fresh levels, players and their clicks. */
public final class TestHost {
    private TestHost() {
    }

    /** A new empty server level, with the mod loaded. */
    public static ServerLevel level() {
        // Every test level is made here, so no level exists before the mod is loaded.
        ModLoader.load();
        // Each call builds its own server, so levels from two calls share no blocks or entities.
        return new MinecraftServer(1L).m_129783_();
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level, "player");
        // The player is positioned before it is added, so it enters the level at the given point.
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    /** A right click on the top face of the block, at the given point of the block. */
    public static InteractionResult use(ServerPlayer player, BlockPos pos, Vec3 at, Direction face, InteractionHand hand) {
        BlockHitResult hit = new BlockHitResult(at, face, pos, false);
        ItemStack stack = player.m_21120_(hand);
        // The click uses whatever the hand holds at this moment, so tests set the slot before
        // calling.
        return player.f_8941_.m_7179_(player, player.m_9236_(), stack, hand, hit);
    }

    public static InteractionResult use(ServerPlayer player, BlockPos pos) {
        return use(player, pos, Vec3.m_82512_(pos), Direction.UP, InteractionHand.MAIN_HAND);
    }

    public static void tick(Level level, int ticks) {
        // A count of zero or less runs no tick.
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
