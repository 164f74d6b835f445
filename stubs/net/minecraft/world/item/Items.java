// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(new Item.Properties().durability(1561)));
    public static final Item f_42390_ = register("diamond_pickaxe", new DiggerItem(new Item.Properties().durability(1561)));
    public static final Item f_42474_ = register("diamond_leggings", new ArmorItem(EquipmentSlot.LEGS, new Item.Properties().durability(495)));
    public static final Item f_42475_ = register("diamond_boots", new ArmorItem(EquipmentSlot.FEET, new Item.Properties().durability(429)));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().durability(384)));

    private static Item register(String name, Item item) { return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item); }
}
