// Stand-in for the host class net.minecraft.network.chat.Component (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.network.chat;

/** Text: a translation key or a literal, with appended parts; there are no language files, so a key reads as itself. */
public interface Component {
    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    String getString();

    /** copy */
    MutableComponent m_6881_();
}
