// Stand-in for the host mod's focus selector.
package tc4revival.content;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import thaumcraft.api.wands.FocusStorageRegistry;

import top.theillusivec4.curios.api.CuriosApi;

public record FocusSelection(SortedMap<String, ItemStack> foci) {
    public static FocusSelection available(Player player) {
        var foci = new TreeMap<String, ItemStack>();
        storages(player).forEach((key, storage) -> {
            for (int slot = 0; slot < storage.slots(); slot++) {
                var stack = storage.get(slot);
                if (stack.m_41720_() instanceof WandFocusItem) foci.put(key + "/" + slot, stack);
            }
        });
        return new FocusSelection(foci);
    }

    /** Puts the focus under the key into the wand ("REMOVE": none); the former focus goes to a free storage slot, else the inventory. */
    public static void change(Player player, InteractionHand hand, String key) {
        var wand = player.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        var former = WandFocusItem.attached(wand);
        var storages = storages(player);
        var focus = ItemStack.f_41583_;
        if (!key.equals("REMOVE")) {
            var storage = storages.get(key.substring(0, key.lastIndexOf('/')));
            int slot = Integer.parseInt(key.substring(key.lastIndexOf('/') + 1));
            focus = storage.get(slot);
            storage.set(slot, ItemStack.f_41583_);
        }
        WandFocusItem.attach(wand, focus);
        if (former.m_41619_()) return;
        for (var storage : storages.values())
            for (int slot = 0; slot < storage.slots(); slot++)
                if (storage.get(slot).m_41619_() && storage.accepts(slot, former)) {
                    storage.set(slot, former);
                    return;
                }
        player.m_150109_().add(former);
    }

    private static Map<String, FocusStorageRegistry.Storage> storages(Player player) {
        var stacks = new LinkedHashMap<String, ItemStack>();
        var items = player.m_150109_().items;
        for (int slot = 0; slot < items.size(); slot++) stacks.put("inventory/" + slot, items.get(slot));
        CuriosApi.getCuriosInventory(player).resolve().ifPresent(curios -> curios.getCurios().forEach((id, handler) -> {
            for (int slot = 0; slot < handler.getStacks().getSlots(); slot++) stacks.put("curios/" + id + "/" + slot, handler.getStacks().getStackInSlot(slot));
        }));
        var result = new LinkedHashMap<String, FocusStorageRegistry.Storage>();
        stacks.forEach((key, stack) -> {
            var storage = FocusStorageRegistry.find(stack);
            if (storage != null) result.put(key, storage);
        });
        return result;
    }
}
