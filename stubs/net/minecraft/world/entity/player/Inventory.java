// Stand-in for Minecraft's player inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);

    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    /** Puts the stack in the first empty slot; false when there is none. */
    public boolean add(ItemStack stack) {
        // Only the shared empty instance counts as free, and stacks never merge, unlike Minecraft.
        int slot = items.indexOf(ItemStack.f_41583_);
        if (slot >= 0) items.set(slot, stack);
        return slot >= 0;
    }
}
