// Stand-in for the host class net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A shape as the union of its boxes, in block-relative coordinates. */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    /** toAabbs */
    public List<AABB> m_83299_() {
        // Boxes come back in join order, unmerged and read-only; Minecraft gives a fresh list of
        // merged boxes.
        return boxes;
    }

    /** isEmpty */
    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    /** min(axis) */
    public double m_83288_(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> b.m_82340_(axis)).min().orElse(Double.POSITIVE_INFINITY);
    }

    /** max(axis) */
    public double m_83297_(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> b.m_82374_(axis)).max().orElse(Double.NEGATIVE_INFINITY);
    }

    /** bounds */
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(m_83288_(Direction.Axis.X), m_83288_(Direction.Axis.Y), m_83288_(Direction.Axis.Z),
                m_83297_(Direction.Axis.X), m_83297_(Direction.Axis.Y), m_83297_(Direction.Axis.Z));
    }

    /** move */
    public VoxelShape m_83216_(double x, double y, double z) {
        return new VoxelShape(boxes.stream().map(b -> b.m_82386_(x, y, z)).toList());
    }
}
