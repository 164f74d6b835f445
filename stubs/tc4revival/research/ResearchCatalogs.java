// Stand-in for the host mod's research catalog.
package tc4revival.research;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraftforge.fml.ModLoadingContext;

public final class ResearchCatalogs {
    public record Research(String key, List<String> parents, List<String> hiddenParents, String config) {
    }

    public record Catalog(Map<String, Research> research) {
        public Optional<Research> find(String key) { return Optional.ofNullable(research.get(key)); }

        public Research require(String key) { return find(key).orElseThrow(() -> new IllegalArgumentException("Unknown research " + key)); }
    }

    /** A research naming "config": "<modid>:<path>" is on while that setting of the mod's registered config is; any other is on. */
    public static boolean configuredEnabled(Research research) {
        if (research.config() == null) return true;
        var setting = research.config().split(":", 2);
        return (Boolean) ModLoadingContext.CONFIGS.get(setting[0]).values.get(setting[1]).get();
    }
}
