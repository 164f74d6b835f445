/*
 * Constructs the mod: it attaches the item and enchantment registers to the mod event bus,
 * subscribes this instance to that bus and registers the server config spec. At common setup it
 * runs the addon API bindings and registers the ichorcloth rod and ichor cap ids. The pouch and
 * flight focus are created only when the item register is filled through the bus, so their
 * RegistryObject fields can't be read with get() before that.
 */
package dorririo;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tc4revival.content.WandFocusItem;

import thaumcraft.api.wands.WandCap;
import thaumcraft.api.wands.WandRod;

/** The mod's start: its items, enchantments and server config, and the host API bindings at common setup. */
@Mod("thaumic_tinkerer")
public final class Tinkerer {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumic_tinkerer");
    public static final RegistryObject<Item> ICHOR_POUCH = ITEMS.register("ichor_pouch", () -> new IchorPouchItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FLIGHT_FOCUS = ITEMS.register("focus_flight", () -> new WandFocusItem(new Item.Properties().m_41487_(1)));

    public Tinkerer() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(bus);
        TinkererEnchantments.ENCHANTMENTS.register(bus);
        // The instance is registered, not the class, because setup is not static and could not
        // otherwise receive the common setup event.
        bus.register(this);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, TinkererConfig.SPEC);
    }

    @SubscribeEvent
    public void setup(FMLCommonSetupEvent event) {
        AddonApiBindings.setup();
        WandRod.register("thaumic_tinkerer:ichorcloth");
        WandCap.register("thaumic_tinkerer:ichor");
    }
}
