// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.functional.itemBoxItemRendererTypes;

/** The item lies flat on the box. */
public class HorizontalFlatItem implements ItemBoxItemRendererType {
}
