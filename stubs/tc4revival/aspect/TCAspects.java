// Stand-in for the host mod's aspects.
package tc4revival.aspect;

import java.util.Set;

public final class TCAspects {
    public static Set<String> catalog() { return Set.of("aer", "terra", "ignis", "aqua", "ordo", "perditio"); }
}
