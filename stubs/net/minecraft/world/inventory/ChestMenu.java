// Stand-in for the host class net.minecraft.world.inventory.ChestMenu (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/** A chest screen over a container of rows of nine slots. */
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int rows;

    private ChestMenu(int id, Container container, int rows) {
        super(id);
        if (container.m_6643_() < rows * 9) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + rows * 9);
        this.container = container;
        this.rows = rows;
    }

    /** threeRows */
    public static ChestMenu m_39237_(int id, Inventory inventory, Container container) {
        // The player inventory is ignored and no slots are added, unlike the game.
        return new ChestMenu(id, container, 3);
    }

    /** getContainer */
    public Container m_39261_() {
        return container;
    }

    /** getRowCount */
    public int m_39266_() {
        return rows;
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }
}
