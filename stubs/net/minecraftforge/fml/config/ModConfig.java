// Stand-in for Forge's config kinds: the game test server loads server configs.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { SERVER }
}
