// Stand-in for the host class net.minecraft.world.level.LevelAccessor (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    /** scheduleTick(block) */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** scheduleTick(fluid) */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    /** getRandom */
    RandomSource m_213780_();

    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** playSound */
    void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source);
}
