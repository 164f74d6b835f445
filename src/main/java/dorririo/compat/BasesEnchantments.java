/*
 * Builds, on each call, a map from five thaumicbases enchantment ids to osmotic enchanter entries,
 * each with an icon under thaumicbases enchant/ and its own aspect costs.
 */
package dorririo.compat;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import dorririo.EnchanterCatalog;

/** Osmotic entries for the enchantments of the thaumicbases mod, used while it is loaded. */
public final class BasesEnchantments {
    public static Map<ResourceLocation, EnchanterCatalog.Entry> entries() {
        // The LinkedHashMap keeps the order of the add calls, which the test relies on when it
        // checks that these ids open the catalog.
        var entries = new LinkedHashMap<ResourceLocation, EnchanterCatalog.Entry>();
        add(entries, "elder_knowledge", Map.of("cognitio", 12, "praecantatio", 6));
        add(entries, "eldritch_bane", Map.of("alienis", 10, "telum", 8));
        add(entries, "magic_touch", Map.of("praecantatio", 8, "perfodio", 8));
        add(entries, "tainted", Map.of("vitium", 12, "telum", 6));
        add(entries, "vaporising", Map.of("ignis", 10, "perfodio", 6));
        return entries;
    }

    private static void add(Map<ResourceLocation, EnchanterCatalog.Entry> entries, String name, Map<String, Integer> aspects) {
        var id = ResourceLocation.fromNamespaceAndPath("thaumicbases", name);
        entries.put(id, new EnchanterCatalog.Entry(id, "", ResourceLocation.fromNamespaceAndPath("thaumicbases", "enchant/" + name), aspects));
    }
}
