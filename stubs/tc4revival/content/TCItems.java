// Stand-in for the host mod's items.
package tc4revival.content;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class TCItems {
    public static final Supplier<Item> CASTING_WAND = register("casting_wand", new CastingWandItem(new Item.Properties().m_41487_(1)));
    public static final Supplier<Item> ELEMENTAL_AXE = register("elemental_axe", new DiggerItem(new Item.Properties().durability(1500)));

    private static Supplier<Item> register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("thaumcraft", name), item);
        return () -> item;
    }
}
