// Stand-in for Minecraft's enchantment helper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        var id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment));
        if (stack.m_41783_() != null)
            for (var entry : stack.m_41783_().getList("Enchantments")) if (id.equals(entry.get("id"))) return entry.m_128451_("lvl");
        return 0;
    }

    /** The highest level among the items in the enchantment's slots. */
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int level = 0;
        for (var slot : enchantment.slots) level = Math.max(level, m_44843_(enchantment, entity.m_6844_(slot)));
        return level;
    }
}
