/*
 * Runs the mod's items and projectiles in a server level and player made by TestHost, and checks
 * what each one does: the knuebbel block, the shockwave hammer, the rage bow and its stacks, the
 * ice and crystal arrows, the climbing hook, artifact tooltips, repair items and note lookups.
 * Each test builds its scene through the two fields and the target helper. Time moves on only
 * through TestHost.tick, so the tick counts in each test mark the exact boundaries being checked.
 */
package com.valrivio.uniquedungeons.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.common.blocks.KnuebbelBlock;
import com.valrivio.uniquedungeons.common.entities.ClimbingHookProjectile;
import com.valrivio.uniquedungeons.common.entities.CrystalArrow;
import com.valrivio.uniquedungeons.common.entities.RageBowArrow;
import com.valrivio.uniquedungeons.common.items.artifacts.RageBow;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.EffectInit;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

class ItemsTest {
    private final ServerLevel level = TestHost.level();
    /**
     * The player stands centred on column 0,0 at y 65, one block above the layer the target helper
     * fills.
     */
    private final ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);

    /**
     * Fills x -1..1 at y 64 from one row behind the player to one row past z, so both players
     * stand on blocks, then adds a second player at z and ticks once so it settles. Example: z 4.5
     * fills rows -1 to 5, and z -4.5 fills rows -5 to 1, because the int cast of -4.5 is -4.
     */
    private ServerPlayer target(double z) {
        for (int x = -1; x <= 1; x++) for (int dz = (int) Math.min(0, z) - 1; dz <= (int) Math.max(0, z) + 1; dz++) level.m_46597_(new BlockPos(x, 64, dz), BlockInit.DARK_ANTIQUE_STONE.get().m_49966_());
        ServerPlayer target = TestHost.player(level, 0.5, 65, z);
        TestHost.tick(level, 1);
        return target;
    }

    /**
     * Counts every entity in the level that is an instance of type, subclasses included.
     */
    private long arrows(Class<? extends AbstractArrow> type) {
        return level.getAllEntities().stream().filter(type::isInstance).count();
    }

    @Test
    void knuebbelBlockFacesThePlacerRefusesWhileIcedAndHandsOutTheHammerOnce() {
        BlockPos wall = new BlockPos(-2, 64, 0);
        level.m_46597_(wall, BlockInit.DARK_ANTIQUE_STONE.get().m_49966_());
        player.m_146922_(90.0F);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(GeneralItemInit.KNUEBBEL_BLOCK.get()));
        // Clicking the east face of the wall at x -1.0 puts the new block in the wall's east
        // neighbour, the position computed on the next line.
        TestHost.use(player, wall, new Vec3(-1.0, 64.5, 0.5), Direction.EAST, InteractionHand.MAIN_HAND);
        BlockPos pos = wall.m_121945_(Direction.EAST);
        BlockState state = level.m_8055_(pos);
        assertEquals(Direction.EAST, state.m_61143_(KnuebbelBlock.FACING));
        assertTrue(state.m_61143_(KnuebbelBlock.ICED));

        // With an empty hand, using the iced block returns CONSUME. Once the test clears ICED, the
        // first use succeeds and sets EMPTY, and a second use is CONSUME again.
        player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        assertEquals(InteractionResult.CONSUME, TestHost.use(player, pos));
        level.m_46597_(pos, state.m_61124_(KnuebbelBlock.ICED, false));
        assertEquals(InteractionResult.SUCCESS, TestHost.use(player, pos));
        assertTrue(level.m_8055_(pos).m_61143_(KnuebbelBlock.EMPTY));
        assertEquals(InteractionResult.CONSUME, TestHost.use(player, pos));
        // Counts the inventory slots holding a shockwave hammer: exactly one, so emptying the
        // block paid out once.
        assertEquals(1, player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(ArtifactInit.SHOCKWAVE_HAMMER.get())).count());
    }

    @Test
    void shockwaveHammerHitsInFrontCostsDurabilityAndPassesDuringItsCooldown() {
        // The target stands four blocks ahead in +z, in front of the player.
        ServerPlayer target = target(4.5);
        ItemStack hammer = new ItemStack(ArtifactInit.SHOCKWAVE_HAMMER.get());
        player.m_8061_(EquipmentSlot.MAINHAND, hammer);
        BlockPos ground = new BlockPos(0, 64, 0);

        assertEquals(InteractionResult.SUCCESS, TestHost.use(player, ground));
        TestHost.tick(level, 5);
        // After one use and five ticks, the target has lost 5 of 20 health and the hammer's damage
        // value reads 20. A second use at once returns PASS because the hammer is cooling down.
        assertEquals(15.0F, target.m_21223_());
        assertEquals(20, hammer.m_41773_());
        assertEquals(InteractionResult.PASS, TestHost.use(player, ground));
    }

    @Test
    void rageBowFiresOnItsOwnWhenDrawnAndChargedChargesFasterWithStacksAndStopsWithoutArrows() {
        ItemStack bow = new ItemStack(ArtifactInit.RAGE_BOW.get());
        player.m_8061_(EquipmentSlot.MAINHAND, bow);
        // The two items added here are all the ammunition the bow can use, which is why firing
        // stops after the second shot.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42412_, 2));
        ItemStack shield = new ItemStack(ArtifactInit.AMETHYST_SHIELD.get());
        player.m_8061_(EquipmentSlot.OFFHAND, shield);
        // Using the shield first shows that 35 ticks holding the bow without drawing it fires
        // nothing, and the shield stays the item in use.
        player.f_8941_.m_6261_(player, level, shield, InteractionHand.OFF_HAND);
        TestHost.tick(level, 35);
        assertEquals(0, arrows(RageBowArrow.class));
        assertSame(shield, player.m_21211_());
        player.m_5810_();
        player.f_8941_.m_6261_(player, level, bow, InteractionHand.MAIN_HAND);
        // Drawn from zero, the bow fires on the 35th tick and not on the 34th, and the player
        // keeps using it afterwards.
        TestHost.tick(level, 34);
        assertEquals(0, arrows(RageBowArrow.class));
        TestHost.tick(level, 1);
        assertEquals(1, arrows(RageBowArrow.class));
        assertTrue(player.m_6117_());

        // With two stacks added, the next shot comes after 20 ticks instead of 35. The 20 ticks
        // after that bring no third arrow because both items have been spent.
        RageBow.addStack(bow);
        RageBow.addStack(bow);
        TestHost.tick(level, 19);
        assertEquals(1, arrows(RageBowArrow.class));
        TestHost.tick(level, 1);
        assertEquals(2, arrows(RageBowArrow.class));
        TestHost.tick(level, 20);
        assertEquals(2, arrows(RageBowArrow.class));
    }

    @Test
    void rageBowHitsBuildStacksThatTheCooldownOrADropClears() {
        // The target stands six blocks ahead. The flag set on the next line but one stays as the
        // test sets it.
        ServerPlayer target = target(6.5);
        ItemStack bow = new ItemStack(ArtifactInit.RAGE_BOW.get());
        player.m_8061_(EquipmentSlot.MAINHAND, bow);
        player.m_150110_().f_35937_ = true;
        player.f_8941_.m_6261_(player, level, bow, InteractionHand.MAIN_HAND);
        // The draw lasts 36 ticks before it is released. Three more ticks let the arrow reach the
        // target, and one hit gives one stack.
        TestHost.tick(level, 36);
        player.m_5810_();
        TestHost.tick(level, 3);
        assertTrue(target.m_21223_() < 20.0F);
        assertEquals(1, RageBow.getStacks(bow));

        // With no further hits, 100 ticks bring the stacks back to 0.
        TestHost.tick(level, 100);
        assertEquals(0, RageBow.getStacks(bow));

        RageBow.addStack(bow);
        // A stack added and then dropped is cleared at once, without waiting for the cooldown.
        bow.m_41720_().onDroppedByPlayer(bow, player);
        assertEquals(0, RageBow.getStacks(bow));
    }

    @Test
    void iceArrowIcesAndFreezesAndIcingStopsItsTarget() {
        ServerPlayer target = target(4.5);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ArtifactInit.SONIC_BOW.get()));
        player.m_150109_().m_36054_(new ItemStack(GeneralItemInit.ICE_ARROW_ITEM.get()));
        // A 20 tick draw with the sonic bow, then release, shoots the ice arrow from the
        // inventory.
        player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
        TestHost.tick(level, 20);
        player.m_21253_();
        TestHost.tick(level, 3);
        assertTrue(target.m_21023_(EffectInit.ICING.get()));
        // The target carries ICING and the value read back is at least 95. The attribute reads
        // 0.0, which is how the test sees that icing stopped the target.
        assertTrue(target.m_146888_() >= 95);
        assertEquals(0.0, target.m_21133_(Attributes.f_22279_));
    }

    @Test
    void crystalArrowHurtsBySpeedTimesOneAndAHalfAndKnocksBack() {
        ServerPlayer target = target(4.5);
        CrystalArrow arrow = new CrystalArrow(level, player);
        // The arrow starts 1.5 blocks in front of the target, moving 1.9 blocks a tick along +z,
        // so it reaches the target within the single tick.
        arrow.m_6034_(0.5, 65.5, 3.0);
        arrow.m_20334_(0.0, 0.0, 1.9);
        arrow.m_36735_(1);
        level.m_7967_(arrow);
        TestHost.tick(level, 1);
        // The target loses 3 health (20 to 17), against a speed of 1.9 times 1.5 = 2.85. It is
        // pushed on along +z, and the arrow is gone after the hit.
        assertEquals(17.0F, target.m_21223_());
        assertTrue(target.m_20184_().f_82481_ > 0.5);
        assertTrue(arrow.m_213877_());
    }

    @Test
    void crystalArrowWithPiercingPassesThroughItsTargetToTheNext() {
        // The two calls lay overlapping floors, and the targets stand two blocks apart along the
        // arrow's path.
        ServerPlayer first = target(4.5), second = target(6.5);
        CrystalArrow arrow = new CrystalArrow(level, player);
        arrow.m_6034_(0.5, 65.5, 3.0);
        arrow.m_20334_(0.0, 0.0, 1.9);
        arrow.m_36767_((byte) 1);
        level.m_7967_(arrow);
        // Two ticks carry the arrow through both targets, and each loses the same 3 health as in
        // the single-target test.
        TestHost.tick(level, 2);
        assertEquals(17.0F, first.m_21223_());
        assertEquals(17.0F, second.m_21223_());
    }

    @Test
    void climbingHookHangsInFrontOfAWallOrDropsWhenItHitsInsideABlock() {
        // Called for its floor, which runs from z -5 to 1 under the second half of this test.
        target(-4.5);
        // A wall column four blocks tall at z 5, the side facing the player being z 4.
        for (int y = 64; y <= 67; y++) level.m_46597_(new BlockPos(0, y, 5), BlockInit.DARK_ANTIQUE_STONE.get().m_49966_());
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ArtifactInit.SONIC_BOW.get()));
        player.m_150109_().m_36054_(new ItemStack(GeneralItemInit.CLIMBING_HOOK_ITEM.get()));
        player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
        TestHost.tick(level, 20);
        player.m_21253_();
        TestHost.tick(level, 5);
        // The hook becomes a climbing hook block in the wall-side cell at z 4, in front of the
        // wall, not inside it.
        assertSame(BlockInit.CLIMBING_HOOK.get(), level.m_8055_(new BlockPos(0, 66, 4)).m_60734_());

        // The hook is spawned inside this block and moves further in. The block survives, and a
        // climbing hook item entity is expected in its place.
        level.m_46597_(new BlockPos(0, 65, -3), Blocks.f_49990_.m_49966_());
        ClimbingHookProjectile hook = new ClimbingHookProjectile(level, player);
        hook.m_6034_(0.5, 65.5, -3.0);
        hook.m_20334_(0.0, 0.0, -1.9);
        level.m_7967_(hook);
        TestHost.tick(level, 1);
        assertSame(Blocks.f_49990_, level.m_8055_(new BlockPos(0, 65, -3)).m_60734_());
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(GeneralItemInit.CLIMBING_HOOK_ITEM.get())));
    }

    @Test
    void artifactsShowTheirLoreAndTakeOnlyTheirRepairItem() {
        ItemStack hammer = new ItemStack(ArtifactInit.SHOCKWAVE_HAMMER.get());
        List<Component> lines = new ArrayList<>();
        // Shift is held only while the tooltip is built so that the lore line is included. It is
        // reset at once so later code sees it released.
        Screen.setShiftDown(true);
        hammer.m_41720_().m_7373_(hammer, level, lines, TooltipFlag.f_256752_);
        Screen.setShiftDown(false);
        assertEquals("lore.item.uniquedungeons.shockwave_hammer.lore", lines.get(0).getString());
        // The hammer accepts the first item as repair material and refuses the second.
        assertTrue(hammer.m_41720_().m_6832_(hammer, new ItemStack(Items.f_41912_)));
        assertFalse(hammer.m_41720_().m_6832_(hammer, new ItemStack(Items.f_42616_)));
    }

    @Test
    void notesNameTheirArtifactAndUnknownNamesFindNone() {
        ItemStack note = new ItemStack(GeneralItemInit.ANCIENT_NOTE.get());
        // The note names its artifact under ARTIFACT_KEY. lookUp turns that name into the rage bow
        // item, an unknown name gives null, and a plain note without the tag names no artifact.
        note.m_41784_().m_128359_(Note.ARTIFACT_KEY, "rage_bow");
        String name = ((Note) note.m_41720_()).getArtifact(note);
        assertSame(ArtifactInit.RAGE_BOW.get(), ArtifactInit.lookUp(name));
        assertNull(ArtifactInit.lookUp("wooden_spoon"));
        assertNull(((Note) GeneralItemInit.NOTE.get()).getArtifact(new ItemStack(GeneralItemInit.NOTE.get())));
    }
}
