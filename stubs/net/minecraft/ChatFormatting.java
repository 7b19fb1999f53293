// Stand-in for the host class net.minecraft.ChatFormatting (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GOLD, GRAY, WHITE
}
