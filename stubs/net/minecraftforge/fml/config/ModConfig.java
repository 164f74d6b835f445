// Stand-in for Forge's config kinds.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Only SERVER here, while Forge also has COMMON and CLIENT.
     */
    public enum Type { SERVER }
}
