// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack of(CompoundTag saved) {
        var stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse((String) saved.get("id"))), saved.m_128451_("Count"));
        if (saved.get("tag") instanceof CompoundTag tag) stack.tag = tag.copy();
        return stack;
    }

    public CompoundTag save(CompoundTag out) {
        out.put("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // The count is written as an int here, while Minecraft writes it as a byte.
        out.m_128405_("Count", count);
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }

    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    public boolean m_150930_(Item other) { return item == other; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    public ItemStack m_41777_() {
        var copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack m_41714_(Component name) {
        var display = new CompoundTag();
        // The name is stored as plain text, whereas Minecraft stores it as a JSON text component.
        display.put("Name", name.getString());
        m_41784_().put("display", display);
        return this;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        var entry = new CompoundTag();
        entry.put("id", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        // The level is stored as an int here, while Minecraft stores it as a short.
        entry.m_128405_("lvl", level);
        var list = new ArrayList<>(m_41784_().getList("Enchantments"));
        list.add(entry);
        tag.put("Enchantments", list);
    }

    public static boolean m_150942_(ItemStack first, ItemStack second) { return first.item == second.item && Objects.equals(first.tag, second.tag); }
}
