// Stand-in for the host mod's player knowledge.
package tc4revival.research;

import java.util.HashSet;
import java.util.Set;

public class PlayerKnowledge {
    private final Set<String> research = new HashSet<>();

    public PlayerKnowledge(Set<String> aspects) {
    }

    public void rememberResearch(String key) { research.add(key); }
    public boolean knows(String key) { return research.contains(key); }
}
