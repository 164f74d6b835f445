// Stand-in for Forge's mod loading context.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static final Map<String, ForgeConfigSpec> CONFIGS = new LinkedHashMap<>();
    public static String activeMod;
    public static IEventBus activeBus;

    public static ModLoadingContext get() { return INSTANCE; }

    /**
     * Type is ignored; a later spec from one mod replaces earlier.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { CONFIGS.put(activeMod, spec); }
}
