// Stand-in for Forge's registry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    /**
     * Accepts entries at any time; Forge's rejects them once frozen.
     */
    public <T extends V> T register(ResourceLocation id, T value) {
        values.put(id, value);
        return value;
    }

    public V getValue(ResourceLocation id) { return values.get(id); }
    public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }

    public ResourceLocation getKey(V value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
