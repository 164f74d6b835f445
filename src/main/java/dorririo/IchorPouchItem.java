/*
 * Stores wand foci for a pouch item in 117 slots kept in its stack's tag: contents reads the tag
 * into a fresh list, save writes a list back, and accepts lets only wand foci in.
 */
package dorririo;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import tc4revival.content.WandFocusItem;

/** A pouch of 117 slots kept in its stack's tag, that stores wand foci. */
public class IchorPouchItem extends Item {
    public IchorPouchItem(Properties properties) { super(properties); }

    public static NonNullList<ItemStack> contents(ItemStack stack) {
        // Without a tag all 117 slots stay empty; edits to the returned list reach the stack only
        // when passed to save.
        var contents = NonNullList.m_122780_(117, ItemStack.f_41583_);
        if (stack.m_41783_() != null) ContainerHelper.m_18980_(stack.m_41783_(), contents);
        return contents;
    }

    public static void save(ItemStack stack, NonNullList<ItemStack> contents) { ContainerHelper.m_18973_(stack.m_41784_(), contents); }

    public static boolean accepts(ItemStack item) { return item.m_41720_() instanceof WandFocusItem; }
}
