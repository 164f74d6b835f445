// Stand-in for Minecraft's enchantment categories.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * There are only ten categories here; Minecraft also has trident, crossbow, wearable and
 * vanishable ones.
 */
public enum EnchantmentCategory {
    ARMOR(item -> item instanceof ArmorItem),
    ARMOR_FEET(item -> item instanceof ArmorItem armor && armor.slot == EquipmentSlot.FEET),
    ARMOR_LEGS(item -> item instanceof ArmorItem armor && armor.slot == EquipmentSlot.LEGS),
    ARMOR_CHEST(item -> item instanceof ArmorItem armor && armor.slot == EquipmentSlot.CHEST),
    ARMOR_HEAD(item -> item instanceof ArmorItem armor && armor.slot == EquipmentSlot.HEAD),
    WEAPON(item -> item instanceof SwordItem),
    DIGGER(item -> item instanceof DiggerItem),
    FISHING_ROD(item -> item instanceof FishingRodItem),
    BREAKABLE(item -> item != null && item.durability > 0),
    BOW(item -> item instanceof BowItem);

    private final Predicate<Item> accepts;

    EnchantmentCategory(Predicate<Item> accepts) { this.accepts = accepts; }

    public boolean m_7454_(Item item) { return accepts.test(item); }
}
