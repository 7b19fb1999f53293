// Stand-in for the host class net.minecraft.client.Minecraft (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;

/** The client: the renderers the mod asks for; drawing does nothing. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** level: the client's level, when one is joined. */
    public ClientLevel f_91073_;
    /** player: the client's player, when one is in a level. */
    public LocalPlayer f_91074_;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** getBlockRenderer */
    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }
}
