// Stand-in for the host mod's research definition.
package tc4revival.research;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "thaumcraft")
public record ResearchDefinitions(JsonObject json, ResearchCatalogs.Catalog catalog) {
    private static ResearchDefinitions server;

    public static ResearchDefinitions server() { return server; }

    public static ResearchDefinitions decode(JsonObject json) {
        var research = new LinkedHashMap<String, ResearchCatalogs.Research>();
        for (var category : json.getAsJsonArray("categories")) {
            for (var element : category.getAsJsonObject().getAsJsonArray("research")) {
                var row = element.getAsJsonObject();
                var key = row.get("key").getAsString();
                research.put(key, new ResearchCatalogs.Research(key, keys(row, "parents"), keys(row, "parentsHidden"),
                        row.has("config") ? row.get("config").getAsString() : null));
            }
        }
        return new ResearchDefinitions(json, new ResearchCatalogs.Catalog(research));
    }

    private static List<String> keys(JsonObject row, String name) {
        return row.has(name) ? row.getAsJsonArray(name).asList().stream().map(JsonElement::getAsString).toList() : List.of();
    }

    @SubscribeEvent
    public static void reload(AddReloadListenerEvent event) {
        event.addListener(new SimpleJsonResourceReloadListener(new Gson(), "research_catalog") {
            @Override
            protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
                // Categories with the same key are joined, in file id order.
                var categories = new LinkedHashMap<String, JsonObject>();
                var pages = new JsonArray();
                files.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(file -> {
                    var json = file.getValue().getAsJsonObject();
                    for (var category : json.getAsJsonArray("categories")) {
                        categories.merge(category.getAsJsonObject().get("key").getAsString(), category.getAsJsonObject().deepCopy(), (joined, more) -> {
                            joined.getAsJsonArray("research").addAll(more.getAsJsonArray("research"));
                            return joined;
                        });
                    }
                    pages.addAll(json.getAsJsonArray("pages"));
                });
                var json = new JsonObject();
                json.add("categories", new Gson().toJsonTree(categories.values()));
                json.add("pages", pages);
                server = decode(json);
            }
        });
    }
}
