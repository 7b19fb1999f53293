/*
 * Contract for one selectable sub-box of a block: its voxel shape, bounding box, and minimum,
 * maximum and length along each axis.
 */
package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface SelectionBox {
	public VoxelShape getShape();
	public AABB getAabb();
	public double getLength(Direction.Axis axis);
	public double getMin(Direction.Axis axis);
	public double getMax(Direction.Axis axis);
}
