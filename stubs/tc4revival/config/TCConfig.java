// Stand-in for the host mod's server config.
package tc4revival.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class TCConfig {
    public static final ForgeConfigSpec SPEC;
    public static final TCConfig SERVER;
    public final ForgeConfigSpec.BooleanValue allowMirrors;

    static {
        var builder = new ForgeConfigSpec.Builder();
        SERVER = new TCConfig(builder);
        SPEC = builder.build();
    }

    private TCConfig(ForgeConfigSpec.Builder builder) { allowMirrors = builder.define("allowMirrors", true); }
}
