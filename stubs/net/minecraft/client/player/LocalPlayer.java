// Stand-in for the host class net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The player of this client. */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) {
        super(level);
    }
}
