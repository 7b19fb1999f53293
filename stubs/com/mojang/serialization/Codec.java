// Stand-in for the host class com.mojang.serialization.Codec (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package com.mojang.serialization;

/** A codec of A; the stand-in reads no data with it, so it only stands for the type. */
public interface Codec<A> {
}
