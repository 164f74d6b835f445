// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public int m_128451_(String key) { return values.get(key) instanceof Number number ? number.intValue() : 0; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public float m_128457_(String key) { return values.get(key) instanceof Number number ? number.floatValue() : 0; }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public Object get(String key) { return values.get(key); }
    public void put(String key, Object value) { values.put(key, value); }
    public void remove(String key) { values.remove(key); }

    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) { return (List<CompoundTag>) values.getOrDefault(key, List.of()); }

    public CompoundTag copy() {
        var copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy()
                : value instanceof List<?> list ? list.stream().map(tag -> ((CompoundTag) tag).copy()).toList() : value));
        return copy;
    }

    @Override public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }
    @Override public int hashCode() { return values.hashCode(); }
}
