// Stand-in for the host class net.minecraft.nbt.CompoundTag (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** A map of keys to tags; numbers, booleans and UUIDs are kept as typed value tags. */
public class CompoundTag implements Tag {
    /**
     * A LinkedHashMap keeps insertion order, where Minecraft's compound uses a plain hash map with
     * no set key order, so text output and iteration order can differ.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** A number, boolean or UUID under its NBT type number. */
    private record Value(byte id, Object value) implements Tag {
        @Override
        public byte m_7060_() {
            return id;
        }

        @Override
        public Tag m_6426_() {
            return this;
        }

        @Override
        public String m_7916_() {
            // A UUID value reads as its dashed UUID text here, not as the int-array text Minecraft
            // gives for a UUID.
            return String.valueOf(value);
        }

        Number number() {
            return value instanceof Number n ? n : 0;
        }
    }

    private Number number(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n : 0;
    }

    /** put */
    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        tags.put(key, new Value((byte) 3, value));
    }

    /** putLong */
    public void m_128356_(String key, long value) {
        tags.put(key, new Value((byte) 4, value));
    }

    /** putFloat */
    public void m_128350_(String key, float value) {
        tags.put(key, new Value((byte) 5, value));
    }

    /** putDouble */
    public void m_128347_(String key, double value) {
        tags.put(key, new Value((byte) 6, value));
    }

    /** putByte */
    public void m_128344_(String key, byte value) {
        tags.put(key, new Value((byte) 1, value));
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        m_128344_(key, (byte) (value ? 1 : 0));
    }

    /** putString */
    public void m_128359_(String key, String value) {
        tags.put(key, StringTag.m_129297_(value));
    }

    /** putUUID */
    public void m_128362_(String key, UUID value) {
        // Keeps the UUID object itself under type number 11. Minecraft stores a tag holding an
        // array of four ints instead. Type checks still see 11, but m_128423_ hands back this
        // private record rather than an array tag.
        tags.put(key, new Value((byte) 11, value));
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        // True only for a value stored by m_128362_, since no array tag can be put here.
        return tags.get(key) instanceof Value v && v.value() instanceof UUID;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        if (tags.get(key) instanceof Value v && v.value() instanceof UUID u) return u;
        throw new IllegalArgumentException("Expected UUID-Tag under " + key);
    }

    /** get */
    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    /** getTagType */
    public byte m_128435_(String key) {
        Tag t = tags.get(key);
        return t == null ? 0 : t.m_7060_();
    }

    /** contains */
    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** contains(key, type): 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        byte id = m_128435_(key);
        if (id == type) return true;
        return type == 99 && id >= 1 && id <= 6;
    }

    /** getInt */
    public int m_128451_(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long m_128454_(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    /** getDouble */
    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    /** getString: "" when missing or not a string. */
    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
    }

    /** getCompound: an empty compound when missing. */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList: an empty list when missing or of other elements. */
    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType)) return l;
        return new ListTag();
    }

    /** remove */
    public void m_128473_(String key) {
        tags.remove(key);
    }

    /** isEmpty */
    public boolean m_128456_() {
        return tags.isEmpty();
    }

    @Override
    public byte m_7060_() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public String m_7916_() {
        // Gives Java map text, not SNBT. A number shows as its record, so an int 3 under "a"
        // prints as {a=Value[id=3, value=3]}.
        return tags.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return m_7916_();
    }
}
