// Stand-in for the host class net.minecraft.client.resources.model.BakedModel (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.resources.model;

/** A model ready to draw; the stand-in has no geometry to keep. */
public interface BakedModel {
}
