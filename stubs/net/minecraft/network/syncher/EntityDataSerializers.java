// Stand-in for the host class net.minecraft.network.syncher.EntityDataSerializers (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.network.syncher;

import org.joml.Vector3f;

import net.minecraft.core.BlockPos;

public class EntityDataSerializers {
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
    };
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
    };
    /** BLOCK_POS */
    public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>() {
    };
    /** VECTOR3 */
    public static final EntityDataSerializer<Vector3f> f_268676_ = new EntityDataSerializer<>() {
    };
}
