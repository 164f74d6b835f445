/*
 * Adds this addon's contributions to shared addon registries when setup is called. It makes
 * INFUSED_POTIONS depend on six fire research entries while the FIRE setting is on. It fixes
 * ICHOR's hidden parents to a legacy key list, keeping only keys the catalog holds and enables. It
 * also exposes the Ichor pouch's 117 slots as focus storage, so wand focus selection can read and
 * write pouch contents.
 */
package dorririo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import tc4revival.research.ResearchCatalogs;

import thaumcraft.api.research.ResearchPrerequisites;
import thaumcraft.api.wands.FocusStorageRegistry;

/** Integration contributions supplied to public addon APIs. */
public final class AddonApiBindings {
    public static void setup() {
        for (String aspect : List.of("AER", "IGNIS", "AQUA", "TERRA", "ORDO", "PERDITIO")) {
            // Each pass makes INFUSED_POTIONS depend on one FIRE_ entry under its own id, such as
            // crop_aer for AER. The supplier reads the FIRE setting through the lambda.
            ResearchPrerequisites.conditional(id("crop_" + aspect.toLowerCase(Locale.ROOT)), "thaumic_tinkerer:INFUSED_POTIONS",
                "thaumic_tinkerer:FIRE_" + aspect, () -> TinkererConfig.FIRE.get());
        }
        // Ichor's hidden parents are the fixed legacy set, limited to research enabled by configuration.
        ResearchPrerequisites.register(id("kami"), (entry, catalog, current) -> {
            // Every other entry passes through unchanged.
            if (!entry.key().equals("thaumic_tinkerer:ICHOR")) return current;
            // The linked set keeps the current order and adds no duplicate when a legacy key is
            // already hidden.
            var hidden = new LinkedHashSet<>(current.hidden());
            for (var key : LegacyIchorPrerequisites.KEYS) {
                // A legacy key is added only when the catalog finds it and configuration enables
                // it.
                catalog.find(key).filter(ResearchCatalogs::configuredEnabled).ifPresent(found -> hidden.add(key));
            }
            // Visible parents stay as they were; only the hidden list is rebuilt.
            return new ResearchPrerequisites.Parents(current.visible(), List.copyOf(hidden));
        });
        // Only pouch stacks get a storage view; other stacks map to null.
        FocusStorageRegistry.register(id("ichor_pouch"), stack -> stack.m_41720_() instanceof IchorPouchItem ? new FocusStorageRegistry.Storage() {
            public int slots() { return 117; }
            // The copy keeps callers from changing the pouch without going through set.
            public ItemStack get(int slot) { return IchorPouchItem.contents(stack).get(slot).m_41777_(); }
            @Override
            public boolean accepts(int slot, ItemStack item) {
                // Empty stacks always pass this check, so a slot can be cleared.
                return FocusStorageRegistry.Storage.super.accepts(slot, item) && (item.m_41619_() || IchorPouchItem.accepts(item));
            }
            public void set(int slot, ItemStack item) {
                if (!accepts(slot, item)) throw new IllegalArgumentException("Invalid pouch focus");
                var list = IchorPouchItem.contents(stack);
                // The slot gets a copy, and the whole list is then saved back onto the pouch
                // stack.
                list.set(slot, item.m_41777_());
                IchorPouchItem.save(stack, list);
            }
        } : null);
    }

    private static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("thaumic_tinkerer", path); }
    private AddonApiBindings() {}
}
