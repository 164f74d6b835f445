// Stand-in for the host mod's focus storage API.
package thaumcraft.api.wands;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class FocusStorageRegistry {
    private static final Map<ResourceLocation, Function<ItemStack, Storage>> PROVIDERS = new LinkedHashMap<>();

    public static void register(ResourceLocation id, Function<ItemStack, Storage> provider) { PROVIDERS.put(id, provider); }

    /** The storage that the first provider in registration order gives for the stack, or null. */
    public static Storage find(ItemStack stack) {
        for (var provider : PROVIDERS.values()) {
            var storage = provider.apply(stack);
            if (storage != null) return storage;
        }
        return null;
    }

    public interface Storage {
        int slots();
        ItemStack get(int slot);
        void set(int slot, ItemStack item);

        default boolean accepts(int slot, ItemStack item) { return slot >= 0 && slot < slots(); }
    }
}
