// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.functional.itemBoxItemRendererTypes;

/** How an inventory box shows its item; drawing is not done here. */
public interface ItemBoxItemRendererType {
}
