// Stand-in for the host mod's research rules.
package tc4revival.research;

import java.util.stream.Stream;

public record ResearchRules(ResearchCatalogs.Catalog catalog) {
    public boolean prerequisites(PlayerKnowledge knowledge, String key) {
        var research = catalog.require(key);
        return Stream.concat(research.parents().stream(), research.hiddenParents().stream()).allMatch(knowledge::knows);
    }
}
