// Stand-in for Minecraft's enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment f_44979_ = register("bane_of_arthropods", 5, EnchantmentCategory.WEAPON);
    public static final Enchantment f_44989_ = register("punch", 2, EnchantmentCategory.BOW);

    static {
        for (var row : ("protection 4 ARMOR,fire_protection 4 ARMOR,feather_falling 4 ARMOR_FEET,blast_protection 4 ARMOR,"
                + "projectile_protection 4 ARMOR,respiration 3 ARMOR_HEAD,aqua_affinity 1 ARMOR_HEAD,thorns 3 ARMOR_CHEST,"
                + "depth_strider 3 ARMOR_FEET,sharpness 5 WEAPON,smite 5 WEAPON,knockback 2 WEAPON,fire_aspect 2 WEAPON,"
                + "looting 3 WEAPON,sweeping 3 WEAPON,efficiency 5 DIGGER,silk_touch 1 DIGGER,unbreaking 3 BREAKABLE,"
                + "fortune 3 DIGGER,power 5 BOW,flame 1 BOW,infinity 1 BOW,luck_of_the_sea 3 FISHING_ROD,lure 3 FISHING_ROD,mending 1 BREAKABLE,frost_walker 2 ARMOR_FEET").split(",")) {
            var column = row.split(" ");
            register(column[0], Integer.parseInt(column[1]), EnchantmentCategory.valueOf(column[2]));
        }
    }

    private static Enchantment register(String name, int maxLevel, EnchantmentCategory category) {
        return ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", name),
                new Enchantment(Enchantment.Rarity.COMMON, category, EquipmentSlot.values()) {
                    @Override public int m_6586_() { return maxLevel; }
                });
    }
}
