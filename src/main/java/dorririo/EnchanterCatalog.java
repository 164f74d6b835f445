/*
 * Loads osmotic enchantment costs from datapack JSON under osmotic_enchantments and keeps them in
 * a static map replaced as a whole on each reload. Each entry ties an enchantment to research that
 * unlocks it, an icon and base aspect amounts. Entry.cost scales those amounts by rank. When the
 * thaumicbases mod is loaded, lookups also include that mod's entries, and datapack entries win on
 * a shared enchantment id.
 */
package dorririo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import dorririo.compat.BasesEnchantments;

@Mod.EventBusSubscriber(modid = "thaumic_tinkerer")
public final class EnchanterCatalog extends SimpleJsonResourceReloadListener {
    public record Entry(ResourceLocation enchantment, String research, ResourceLocation icon,
            Map<String, Integer> base, List<String> researchAlternatives) {
        /**
         * Copies make each entry immutable; Map.copyOf and List.copyOf also reject null keys,
         * values and elements.
         */
        public Entry {
            base = Map.copyOf(base);
            researchAlternatives = List.copyOf(researchAlternatives);
        }

        public Entry(ResourceLocation enchantment, String research, ResourceLocation icon, Map<String, Integer> base) {
            this(enchantment, research, icon, base, List.of());
        }

        /**
         * An empty research string means always unlocked; otherwise the main research or any
         * alternative must pass the predicate.
         */
        public boolean unlocked(Predicate<String> complete) {
            return research.isEmpty() || complete.test(research)
                    || researchAlternatives.stream().anyMatch(complete);
        }

        public Map<String, Integer> cost(int level) {
            var enchantment = ForgeRegistries.ENCHANTMENTS.getValue(this.enchantment);
            // Ranks outside the enchantment's own minimum and maximum, or an unregistered id,
            // throw instead of giving a cost.
            if (enchantment == null || level < enchantment.m_44702_() || level > enchantment.m_6586_())
                throw new IllegalArgumentException("Invalid enchantment rank");
            // Each aspect scales with the rank plus a 20% surcharge per rank.
            var result = new TreeMap<String, Integer>();
            // The cast truncates: a base of 10 at rank 3 gives 10 × 3 × 1.6 = 48.
            base.forEach((aspect, amount) -> result.put(aspect, (int) (amount * level * (1 + level * 0.2))));
            return Map.copyOf(result);
        }
    }

    /**
     * Readers always see either the old or the new finished map, since apply swaps in the full map
     * in one write.
     */
    private static volatile Map<ResourceLocation, Entry> entries = Map.of();

    public EnchanterCatalog() {
        super(new Gson(), "osmotic_enchantments");
    }

    public static Map<ResourceLocation, Entry> entries() {
        // Without thaumicbases the datapack map is returned directly.
        if (!ModList.get().isLoaded("thaumicbases")) return entries;
        var result = new LinkedHashMap<ResourceLocation, Entry>(BasesEnchantments.entries());
        // Datapack entries go in after the compat entries, so on an equal id the datapack entry
        // replaces the compat one.
        result.putAll(entries);
        return Collections.unmodifiableMap(result);
    }

    /**
     * Returns null when the enchantment has no entry.
     */
    public static Entry find(Enchantment enchantment) { return entries().get(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)); }

    @SubscribeEvent
    public static void reload(AddReloadListenerEvent event) { event.addListener(new EnchanterCatalog()); }

    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager manager,
            ProfilerFiller profiler) {
        var next = new LinkedHashMap<ResourceLocation, Entry>();
        // Files are processed in id order, so when two files list the same enchantment the later
        // id wins, the same way each reload.
        resources.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(file -> {
            for (var value : file.getValue().getAsJsonObject().getAsJsonArray("entries")) {
                var json = value.getAsJsonObject();
                var enchantment = ResourceLocation.parse(json.get("enchantment").getAsString());
                // Any unknown enchantment, bad amount or empty cost throws, which stops the whole
                // reload before the map is replaced.
                if (!ForgeRegistries.ENCHANTMENTS.containsKey(enchantment))
                    throw new IllegalArgumentException("Unknown osmotic enchantment " + enchantment);
                var amounts = new TreeMap<String, Integer>();
                json.getAsJsonObject("aspects").entrySet().forEach(aspect -> {
                    var amount = aspect.getValue().getAsInt();
                    // Each amount must be between 1 and 100000.
                    if (amount < 1 || amount > 100_000) throw new IllegalArgumentException("Invalid enchantment cost");
                    amounts.put(aspect.getKey(), amount);
                });
                if (amounts.isEmpty()) throw new IllegalArgumentException("Empty enchantment cost");
                // Missing research becomes an empty string, which unlocked treats as always open;
                // missing alternatives become an empty list.
                next.put(enchantment, new Entry(enchantment,
                        json.has("research") ? json.get("research").getAsString() : "",
                        ResourceLocation.parse(json.get("icon").getAsString()), Map.copyOf(amounts),
                        json.has("research_alternatives")
                                ? StreamSupport.stream(json.getAsJsonArray("research_alternatives").spliterator(), false)
                                .map(JsonElement::getAsString).toList()
                                : List.of()));
            }
        });
        entries = Collections.unmodifiableMap(next);
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> resources, ResourceManager manager,
            ProfilerFiller profiler) {
        // Forwards the parent class's reload callback to apply.
        apply(resources, manager, profiler);
    }
}
