// Stand-in for the host mod's wand rods.
package thaumcraft.api.wands;

import java.util.HashMap;
import java.util.Map;

public record WandRod(String id) {
    private static final Map<String, WandRod> REGISTERED = new HashMap<>();

    public static WandRod register(String id) { return REGISTERED.computeIfAbsent(id, WandRod::new); }

    public static WandRod get(String id) {
        var rod = REGISTERED.get(id);
        if (rod == null) throw new IllegalArgumentException("Unknown wand rod " + id);
        return rod;
    }
}
