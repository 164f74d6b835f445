// Stand-in for Minecraft's container helper.
package net.minecraft.world;

import java.util.ArrayList;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        var list = new ArrayList<CompoundTag>();
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).m_41619_()) continue;
            var item = items.get(slot).save(new CompoundTag());
            // The slot is stored as an int here, while Minecraft stores it as a byte.
            item.m_128405_("Slot", slot);
            list.add(item);
        }
        tag.put("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        for (var item : tag.getList("Items")) {
            int slot = item.m_128451_("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.of(item));
        }
    }
}
