// Stand-in for the host class net.minecraft.client.renderer.block.BlockRenderDispatcher (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    /** getBlockModel: a model for the state, with nothing to draw. */
    public BakedModel m_110910_(BlockState state) {
        // Ignores the state, unlike Minecraft, which returns that state's model.
        return new BakedModel() {
        };
    }
}
