// Stand-in for the host mod's wand caps.
package thaumcraft.api.wands;

import java.util.HashMap;
import java.util.Map;

public record WandCap(String id) {
    private static final Map<String, WandCap> REGISTERED = new HashMap<>();

    public static WandCap register(String id) { return REGISTERED.computeIfAbsent(id, WandCap::new); }

    public static WandCap get(String id) {
        var cap = REGISTERED.get(id);
        if (cap == null) throw new IllegalArgumentException("Unknown wand cap " + id);
        return cap;
    }
}
