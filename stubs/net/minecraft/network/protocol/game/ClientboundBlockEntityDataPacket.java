// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<Object> {
    private final BlockPos pos;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    /** create: carries the block entity's update tag. */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
        CompoundTag tag = be.m_5995_();
        // Stores no block entity type, which the game's packet also carries.
        return new ClientboundBlockEntityDataPacket(be.m_58899_(), tag.m_128456_() ? null : tag);
    }

    /** getTag */
    public CompoundTag m_131708_() {
        return tag;
    }
}
