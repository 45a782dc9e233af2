// Stands in for Minecraft's CompoundTag: named values, each read back as it was put.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new TreeMap<>();

    public Tag m_128365_(String key, Tag value) {
        this.values.put(key, value);
        return value;
    }

    public void m_128405_(String key, int value) {
        this.values.put(key, value);
    }

    public void putString(String key, String value) {
        this.values.put(key, value);
    }

    /**
     * Minecraft also reads other number types as an int; here only a stored Integer counts, and
     * anything else gives 0.
     */
    public int m_128451_(String key) {
        return this.values.get(key) instanceof Integer value ? value : 0;
    }

    public String getString(String key) {
        return this.values.get(key) instanceof String value ? value : "";
    }

    public CompoundTag m_128469_(String key) {
        return this.values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public ListTag getList(String key) {
        return this.values.get(key) instanceof ListTag value ? value : new ListTag();
    }

    public Iterable<String> getAllKeys() {
        return this.values.keySet();
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
