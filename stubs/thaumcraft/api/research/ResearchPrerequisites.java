// Stand-in for the host mod's research prerequisite API.
package thaumcraft.api.research;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

import tc4revival.research.ResearchCatalogs;
import tc4revival.research.ResearchDefinitions;

public final class ResearchPrerequisites {
    private static final Map<ResourceLocation, Resolver> RESOLVERS = new LinkedHashMap<>();

    public record Parents(List<String> visible, List<String> hidden) {
    }

    public interface Resolver {
        Parents resolve(ResearchCatalogs.Research entry, ResearchCatalogs.Catalog catalog, Parents current);
    }

    public static void register(ResourceLocation id, Resolver resolver) { RESOLVERS.put(id, resolver); }

    /** Makes parent a visible parent of target while the condition holds. */
    public static void conditional(ResourceLocation id, String target, String parent, BooleanSupplier condition) {
        register(id, (entry, catalog, current) -> !entry.key().equals(target) || !condition.getAsBoolean() || current.visible().contains(parent)
                ? current : new Parents(Stream.concat(current.visible().stream(), Stream.of(parent)).toList(), current.hidden()));
    }

    /** A copy of the definition with every research's parents resolved, and the keys switched off as "disabledResearch". */
    public static JsonObject materialize(JsonObject raw) {
        var result = raw.deepCopy();
        var catalog = ResearchDefinitions.decode(raw).catalog();
        var gson = new Gson();
        var disabled = new JsonArray();
        for (var category : result.getAsJsonArray("categories")) {
            for (var element : category.getAsJsonObject().getAsJsonArray("research")) {
                var row = element.getAsJsonObject();
                var entry = catalog.require(row.get("key").getAsString());
                var parents = new Parents(entry.parents(), entry.hiddenParents());
                for (var resolver : RESOLVERS.values()) parents = resolver.resolve(entry, catalog, parents);
                row.add("parents", gson.toJsonTree(parents.visible()));
                row.add("parentsHidden", gson.toJsonTree(parents.hidden()));
                if (!ResearchCatalogs.configuredEnabled(entry)) disabled.add(entry.key());
            }
        }
        result.add("disabledResearch", disabled);
        return result;
    }
}
