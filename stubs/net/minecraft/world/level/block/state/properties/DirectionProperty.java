// Stand-in for the host class net.minecraft.world.level.block.state.properties.DirectionProperty (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, List<Direction> values) {
        super(name, Direction.class, values);
    }

    /** create */
    public static DirectionProperty m_156949_(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }
}
